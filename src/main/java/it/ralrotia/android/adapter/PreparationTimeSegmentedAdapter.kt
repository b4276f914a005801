/*
 * Supplies a segmented control with one segment view per preparation-time string. The adapter
 * inflates the segment layout, and each holder writes the string plus a fixed "min" label into its
 * two text views when bound. It then swaps the segment background between a drawable and
 * transparent as the selection changes.
 */
package it.ralrotia.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import it.ralrotia.android.R
import it.ralrotia.android.util.ResourceUtility

import kotlinx.android.extensions.LayoutContainer

import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentAdapter
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder

class PreparationTimeSegmentedAdapter : SegmentAdapter<String, PreparationTimeSegmentedAdapter.PreparationTimeSegmentedHolder>() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup?, viewType: Int): PreparationTimeSegmentedHolder {
        // Inflated with a null root, so the root element's layout params are not resolved against
        // a parent here.
        val view: View = layoutInflater.inflate(R.layout.segmented_item_preparation_time, null)
        return PreparationTimeSegmentedHolder(view)
    }

    class PreparationTimeSegmentedHolder(segmentView: View) : SegmentViewHolder<String>(segmentView), LayoutContainer {
        override val containerView: View? = segmentView
        var time: AppCompatTextView? = containerView?.findViewById(R.id.txt_time)
        var unit: AppCompatTextView? = containerView?.findViewById(R.id.txt_unit)

        override fun onSegmentBind(segmentData: String?) {
            time?.text = segmentData
            unit?.text = "min"
        }

        override fun onSegmentSelected(isSelected: Boolean, isReselected: Boolean) {
            super.onSegmentSelected(isSelected, isReselected)

            // Selected segments get the highlight drawable, and every other state falls back to
            // transparent rather than the layout's own background.
            if (isSelected) {
                containerView?.setBackgroundResource(R.drawable.segmented_selected_item_background)
            } else {
                containerView?.setBackgroundColor(ResourceUtility.getColor(android.R.color.transparent))
            }
        }
    }

}
