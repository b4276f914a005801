package it.ralrotia.android.adapter.support

/**
 * Callback for asking that more items be loaded.
 */
interface OnLoadMoreListener {
    fun onLoadMore()
}
