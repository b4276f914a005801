/*
 * Response contract whose getError returns null unless an implementer overrides it.
 */
package it.ralrotia.android.model.response

interface ResponseGeneric {

    fun getError(): String? {
        return null
    }
}
