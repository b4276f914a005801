package it.ralrotia.android.model.interfaces

/**
 * Items whose id is null are dropped, so the result can be shorter than the input list.
 */
fun <T : BaseCellRepresentable> List<T>.idList(): List<String> =
    this.mapNotNull { it?.id }
