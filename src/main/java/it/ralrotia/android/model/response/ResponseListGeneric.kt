package it.ralrotia.android.model.response

/**
 * A server answer carrying a list in its data field; data is null when the body has none.
 */
class ResponseListGeneric<T>(val data: ArrayList<T>?) : ResponseGeneric
