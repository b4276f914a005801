/*
 * Shows a list of ContentCellRepresentable items in RecyclerView rows whose drawing is delegated
 * to an AdventCalendarDayCellView found inside each inflated row. The adapter only inflates rows,
 * picks the element for a position and forwards taps, with the item and the position, to the
 * constructor callback.
 */
package it.ralrotia.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.ralrotia.android.R
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import it.ralrotia.android.view.AdventCalendarDayCellView

class AdventCalendarDayCellAdapter(
    private var elements: List<ContentCellRepresentable>,
    val adapterOnClick: (ContentCellRepresentable?, Int) -> Unit
) : RecyclerView.Adapter<AdventCalendarDayCellAdapter.AdventCalendarDayCellHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdventCalendarDayCellHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_advent_calendar_day_cell_adapter, parent, false)
        return AdventCalendarDayCellHolder(view)
    }

    override fun getItemCount(): Int = elements.size

    override fun onBindViewHolder(holder: AdventCalendarDayCellHolder, position: Int) {
        holder.bindContentCell(elements.get(position))
    }

    inner class AdventCalendarDayCellHolder(v: View) : RecyclerView.ViewHolder(v) {
        private var view: View = v

        fun bindContentCell(contentCell: ContentCellRepresentable?) {
            // The cell view is looked up on each bind rather than cached in the holder, and setup
            // receives the nullable item as is.
            view.findViewById<AdventCalendarDayCellView>(R.id.cell).setup(contentCell)
            view.setOnClickListener {
                // The listener is replaced on every bind, so a recycled row reports its newest
                // item rather than an older one.
                adapterOnClick(contentCell, adapterPosition)
            }
        }
    }
}
