package it.ralrotia.android.model.response

/**
 * A server answer carrying one item in its data field; data is null when the body has none.
 */
class ResponseDetailGeneric<T>(val data: T?) : ResponseGeneric
