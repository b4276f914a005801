/*
 * Stand-in for the SegmentedControl library, which no registry here serves: a row of segments,
 * each a view made by the adapter's holder; a tap selects one segment and deselects the others.
 */
package segmented_control.widget.custom.android.com.segmentedcontrol

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentAdapter
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder

class SegmentedControl<D>(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var adapter: SegmentAdapter<D, out SegmentViewHolder<D>>? = null
    private val holders = ArrayList<SegmentViewHolder<D>>()

    /** The selected segment's position, -1 while none is selected. */
    var lastSelectedAbsolutePosition = -1
        private set

    init {
        orientation = HORIZONTAL
    }

    fun setAdapter(adapter: SegmentAdapter<D, out SegmentViewHolder<D>>) {
        this.adapter = adapter
    }

    fun addSegments(segments: List<D>) {
        val adapter = adapter ?: throw IllegalStateException("Set the adapter first")
        segments.forEach { segment ->
            val holder = adapter.onCreateViewHolder(LayoutInflater.from(context), this, 0)
            val position = holders.size
            holders.add(holder)
            holder.onSegmentBind(segment)
            holder.itemView.setOnClickListener { setSelectedSegment(position) }
            addView(holder.itemView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /** Selects the segment at [position]; a position out of range leaves none selected. */
    fun setSelectedSegment(position: Int) {
        val previous = lastSelectedAbsolutePosition
        lastSelectedAbsolutePosition = if (position in holders.indices) position else -1
        holders.forEachIndexed { index, holder ->
            holder.onSegmentSelected(index == lastSelectedAbsolutePosition, index == previous && index == position)
        }
    }
}
