package it.ralrotia.android.model.interfaces

import java.io.Serializable

/**
 * Common fields for any item shown as a cell; Serializable so cells can be passed whole.
 */
interface BaseCellRepresentable : Serializable {

    val id: String?
    val coverURL: String?
    val name: String
    val contentType: ContentType
}
