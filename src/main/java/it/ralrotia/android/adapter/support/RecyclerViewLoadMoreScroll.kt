package it.ralrotia.android.adapter.support

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore once when the list is scrolled down to its last visible threshold, then waits
 * for setLoaded before calling it again.
 */
class RecyclerViewLoadMoreScroll(private val layoutManager: GridLayoutManager) : RecyclerView.OnScrollListener() {

    private var onLoadMoreListener: OnLoadMoreListener? = null
    private var isLoading = false
    // Rows left below the last visible one when the next page is asked for.
    private val visibleThreshold = 2 * layoutManager.spanCount

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener
    }

    fun setLoaded() {
        isLoading = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Upward scrolls, and the zero dy sent after a layout, never ask for a page.
        if (dy <= 0) return
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        // Example: spanCount 2 gives a threshold of 4; with 20 items the load starts once item 16
        // is the last visible. isLoading then blocks further calls until setLoaded.
        if (!isLoading && layoutManager.itemCount <= lastVisibleItem + visibleThreshold) {
            isLoading = true
            onLoadMoreListener?.onLoadMore()
        }
    }
}
