/*
 * Shows a title header at position 0, then loaded content rows, with a loading row marked by a
 * null entry in elements. Every adapter position is one more than its index in elements, and
 * getItemViewType maps it back, choosing item or loader by whether the entry is null.
 * addLoadingView appends the null marker, removeLoadingView drops the last entry, and addContents
 * appends results after whatever is last.
 */
package it.ralrotia.android.adapter

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import it.ralrotia.android.R
import it.ralrotia.android.core.Constants
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import it.ralrotia.android.view.GridCellView
import java.util.ArrayList

class GridCellTitleLoaderAdapter(
    var elements: ArrayList<ContentCellRepresentable?>,
    var title: String? = null,
    val adapterOnClick: (ContentCellRepresentable?, position: Int) -> Unit,
    val onFilterSearch: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == Constants.VIEW_TYPE_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_grid_cell_adapter, parent, false)
            // Cell fills the full width
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return GridCellHolder(view)
        } else if (viewType == Constants.VIEW_TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.category_title_label, parent, false)
            return HeaderCellHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.infinity_loader, parent, false)
            return LoadingViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the header, so an empty list still shows the title.
        return elements.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Header and loading holders need no binding, because the header is filled once when it is
        // created.
        if (holder.itemViewType == Constants.VIEW_TYPE_ITEM) {
            (holder as? GridCellHolder)?.bindContentCell(elements[position - 1])
        }
    }

    override fun getItemViewType(position: Int): Int {

        // For example, elements [a, b, null] gives position 0 header, 1 a, 2 b and 3 loader.
        return if (position == 0) Constants.VIEW_TYPE_HEADER
        else if (elements[position - 1] != null) Constants.VIEW_TYPE_ITEM
        else Constants.VIEW_TYPE_LOADING
    }

    fun addContents(contents: List<ContentCellRepresentable?>) {
        this.elements.addAll(contents)
        notifyDataSetChanged()
    }

    fun addLoadingView() {
        // Handler() binds to the calling thread's looper, so the insert runs on a later pass of
        // that looper rather than inside the caller. With two entries, the null goes to index 2
        // and position 3 is announced.
        Handler().post {
            elements.add(null)
            // The loader's adapter position is one higher than its index because of the title row.
            notifyItemInserted(elements.size)
        }
    }

    fun removeLoadingView() {
        if (elements.size != 0) {
            //Remove last value
            elements.removeAt(elements.size - 1)
            // For example, with three entries index 2 is removed and position 3 is reported, since
            // the size is now 2.
            notifyItemRemoved(elements.size + 1)
        }
    }

    inner class GridCellHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val view = v

        fun bindContentCell(contentCell: ContentCellRepresentable?) {

            val cellView: GridCellView = view.findViewById(R.id.cell)

            cellView.setup(contentCell)

            // Subtracts the header row so the callback gets the item's index in elements; for
            // example, position 1 gives 0.
            view.setOnClickListener { adapterOnClick(contentCell, adapterPosition - 1) }
        }
    }

    inner class HeaderCellHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val view = v
        private val txtTitle: AppCompatTextView? = v.findViewById(R.id.title_label)
        private val btnFilter: AppCompatImageButton? = view.findViewById(R.id.btn_filter)

        init {

            // title is read only here, when the holder is created, so later changes to it reach
            // only newly created header holders.
            if (title == null) {
                // hide header
                view.visibility = View.GONE
            } else {
                txtTitle?.text = title
            }

            btnFilter?.setOnClickListener { onFilterSearch() }
        }
    }

    inner class LoadingViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
