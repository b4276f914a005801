package it.ralrotia.android.model.interfaces

import java.io.Serializable

/**
 * Sealed, so the when blocks over it need no else branch and a new type forces each one to be
 * updated.
 */
sealed class ContentType : Serializable {

    object Recipe : ContentType()
    object Exercise : ContentType()

}
