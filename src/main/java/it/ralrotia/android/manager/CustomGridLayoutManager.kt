/*
 * Grid layout manager for a RecyclerView whose span count is recomputed from the current screen
 * orientation on each layout pass.
 */
package it.ralrotia.android.manager

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomGridLayoutManager : GridLayoutManager {
    private lateinit var context: Context

    constructor(context: Context) : super(context, 1) {
        this.context = context
    }

    constructor(context: Context, spanCount: Int) : super(context, spanCount) {
        this.context = context
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.context = context
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Set before the superclass lays out, so this pass already uses the new count; any span
        // count given to a constructor is overwritten here.
        this.spanCount = if (this.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 4 else 2
        super.onLayoutChildren(recycler, state)
    }
}
