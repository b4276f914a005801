/*
 * Shows already loaded content items in a grid, binds each one to a GridCellView and forwards taps
 * with the item and its position.
 */
package it.ralrotia.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.ralrotia.android.R
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import it.ralrotia.android.view.GridCellView
import java.util.ArrayList

class GridCellAdapter(
    var elements: ArrayList<ContentCellRepresentable>,
    val adapterOnClick: (ContentCellRepresentable?, position: Int) -> Unit
) : RecyclerView.Adapter<GridCellAdapter.GridCellHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridCellHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_grid_cell_adapter, parent, false)
        return GridCellHolder(view)
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    override fun onBindViewHolder(holder: GridCellHolder, position: Int) {

        holder.bindContentCell(elements[position])

    }

    inner class GridCellHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val view = v

        fun bindContentCell(contentCell: ContentCellRepresentable?) {

            // The cell is looked up on every bind rather than kept in the holder.
            val cellView: GridCellView = view.findViewById(R.id.cell)

            cellView.setup(contentCell)

            // The listener captures this bind's item, and adapterPosition is read at tap time;
            // replacing the listener on each rebind keeps a recycled row from reporting its old
            // item.
            view.setOnClickListener { adapterOnClick(contentCell, adapterPosition) }
        }
    }
}
