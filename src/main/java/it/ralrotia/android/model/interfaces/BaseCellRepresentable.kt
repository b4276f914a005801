/*
 * Common cell contract for recipes and categories; idList gathers ids, skipping any that are null.
 */
package it.ralrotia.android.model.interfaces

import java.io.Serializable

interface BaseCellRepresentable : Serializable {

    val id: String?
    val coverURL: String?
    val name: String
    val contentType: ContentType
}

fun <T : BaseCellRepresentable> List<T>.idList(): List<String> =
    this.mapNotNull { it.id }
