/*
 * Shows content cells in a RecyclerView. Each row's WhatsNewCellView is set up with the element at
 * its position, and taps go to the click callback with that element and position.
 */
package it.ralrotia.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import it.ralrotia.android.R
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import it.ralrotia.android.view.WhatsNewCellView

class WhatsNewCellAdapter(private var elements: List<ContentCellRepresentable>, val adapterOnClick: (ContentCellRepresentable?, Int) -> Unit)
    : RecyclerView.Adapter<WhatsNewCellAdapter.WhatsNewCellHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhatsNewCellHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_whats_new_cell_adapter, parent, false)
        return WhatsNewCellHolder(view)
    }

    override fun getItemCount(): Int = elements.size

    override fun onBindViewHolder(holder: WhatsNewCellHolder, position: Int) {
        holder.bindContentCell(elements[position])
    }

    inner class WhatsNewCellHolder(v: View) : RecyclerView.ViewHolder(v) {
        private var view: View = v

        fun bindContentCell(contentCell: ContentCellRepresentable?) {
            view.findViewById<WhatsNewCellView>(R.id.cell).setup(contentCell)
            // The listener is replaced on each bind, so a recycled row reports its current
            // element. The position is read when the tap happens, not when the row is bound.
            view.setOnClickListener {
                adapterOnClick(contentCell, adapterPosition)
            }
        }
    }
}
