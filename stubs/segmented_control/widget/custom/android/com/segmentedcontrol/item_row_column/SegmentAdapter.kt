/* Stand-in for the SegmentedControl library (see ../SegmentedControl.kt): makes a segment's holder. */
package segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column

import android.view.LayoutInflater
import android.view.ViewGroup

abstract class SegmentAdapter<D, VH : SegmentViewHolder<D>> {
    abstract fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup?, viewType: Int): VH
}
