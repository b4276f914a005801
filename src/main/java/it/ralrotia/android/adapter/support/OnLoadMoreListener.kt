package it.ralrotia.android.adapter.support

/**
 * Single-method callback for loading more items, so callers can pass a lambda.
 */
fun interface OnLoadMoreListener {
    fun onLoadMore()
}
