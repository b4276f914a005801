/*
 * Shows ContentCellRepresentable items in RecyclerView rows, each drawn by a ContentCellView
 * inside the inflated row. Binding passes the item to that view, and a tap sends the item and the
 * row's adapter position at that moment to the constructor callback.
 */
package it.ralrotia.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.ralrotia.android.R
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import it.ralrotia.android.view.ContentCellView

class ContentCellAdapter(
    var elements: List<ContentCellRepresentable>,
    val adapterOnClick: (ContentCellRepresentable?, Int) -> Unit
) : RecyclerView.Adapter<ContentCellAdapter.ContentCellHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentCellHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_content_cell_adapter, parent, false)
        return ContentCellHolder(view)
    }

    override fun getItemCount(): Int = elements.size

    override fun onBindViewHolder(holder: ContentCellHolder, position: Int) {
        holder.bindContentCell(elements.get(position))
    }

    inner class ContentCellHolder(v: View) : RecyclerView.ViewHolder(v) {
        private var view: View = v

        fun bindContentCell(contentCell: ContentCellRepresentable?) {
            // The inner view renders the cell; the holder only finds it by id on each bind.
            view.findViewById<ContentCellView>(R.id.cell).setup(contentCell)
            view.setOnClickListener {
                // The position is read when the tap happens, so it matches the current list even
                // after moves since the bind.
                adapterOnClick(contentCell, adapterPosition)
            }
        }
    }
}
