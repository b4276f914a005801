/* Stand-in for the SegmentedControl library (see ../SegmentedControl.kt): the view of one segment. */
package segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column

import android.view.View

abstract class SegmentViewHolder<D>(val itemView: View) {
    var isSelected = false
        private set

    abstract fun onSegmentBind(segmentData: D?)

    open fun onSegmentSelected(isSelected: Boolean, isReselected: Boolean) {
        this.isSelected = isSelected
    }
}
