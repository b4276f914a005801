/*
 * Lists categories under a single header row: adapter position 0 is the title and search header,
 * and every later position shows elements[position - 1]. The header reads the adapter's mutable
 * title and searchVisible, and tapping its search icon clears the title, hides the icon and then
 * calls onClickSearch. Category rows show the item's name and either its cover loaded by Picasso
 * or a placeholder color for its content type, and a tap reports the item with its index in
 * elements.
 */
package it.ralrotia.android.adapter

import it.ralrotia.android.util.ResourceUtility
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import it.ralrotia.android.R
import it.ralrotia.android.core.Constants
import it.ralrotia.android.model.interfaces.BaseCellRepresentable
import it.ralrotia.android.model.interfaces.placeHolderColor

class CategoryCellAdapter(
    var elements: ArrayList<BaseCellRepresentable>,
    var title: String? = null,
    val searchVisible: Boolean,
    val adapterOnClick: (BaseCellRepresentable?, Int) -> Unit,
    val onClickSearch: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == Constants.VIEW_TYPE_HEADER) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.title_label, parent, false)
            viewHolder = HeaderCellHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_category_cell_adapter, parent, false)
            viewHolder = CategoryCellHolder(view)
        }
        return viewHolder
    }

    /**
     * The extra row is the header, so an empty list still shows one row.
     */
    override fun getItemCount(): Int = elements.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == Constants.VIEW_TYPE_ITEM) {
            (holder as? CategoryCellHolder)?.bindContentCell(elements[position - 1])
        } else if (holder.itemViewType == Constants.VIEW_TYPE_HEADER) {
            (holder as? HeaderCellHolder)?.bindContent()
        }
    }

    /**
     * Only position 0 is the header; position 3, for example, is an item bound to elements[2].
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            Constants.VIEW_TYPE_HEADER
        } else {
            Constants.VIEW_TYPE_ITEM
        }
    }

    inner class HeaderCellHolder(v: View) : RecyclerView.ViewHolder(v) {
        private var view: View = v
        private var txtTitle: AppCompatTextView
        private var searchView: SearchView

        /**
         * The header is filled once here as well as in onBindViewHolder, so it shows the title as
         * soon as it is created.
         */
        init {
            txtTitle = view.findViewById(R.id.title_label)
            searchView = view.findViewById(R.id.search_view)
            bindContent()
            // The title is cleared before bindContent runs, so the search icon hides itself before
            // the search callback fires.
            searchView.setOnSearchClickListener {
                title = null
                bindContent()
                onClickSearch()
            }
        }

        /**
         * The search icon is shown only when searchVisible is true and title is non-empty; it is
         * made INVISIBLE, not GONE, so it keeps its space in the layout.
         */
        fun bindContent() {
            txtTitle.text = title
            if (searchVisible) {
                if (title.isNullOrEmpty()) {
                    searchView.visibility = View.INVISIBLE
                } else {
                    searchView.visibility = View.VISIBLE
                }
            } else {
                searchView.visibility = View.INVISIBLE
            }
        }
    }

    inner class CategoryCellHolder(v: View) : RecyclerView.ViewHolder(v) {
        private var view: View = v
        private var image: AppCompatImageView
        private var title: AppCompatTextView

        init {
            image = view.findViewById(R.id.image)
            title = view.findViewById(R.id.title)
        }

        fun bindContentCell(content: BaseCellRepresentable?) {

            title.text = content?.name

            // Without a cover URL, the content type picks a placeholder background color, and a
            // recycled row drops its old picture and any load still pending for it.
            content?.coverURL
                ?.let {
                    Picasso.get()
                        .load(it)
                        .into(image)
                } ?: run {
                Picasso.get().cancelRequest(image)
                image.setImageDrawable(null)
                content?.contentType?.let {
                    val color = ResourceUtility.getColor(it.placeHolderColor())
                    image.setBackgroundColor(color)
                }
            }

            view.setOnClickListener {
                // Subtracting one removes the header offset: a tap on adapter position 1 reports
                // index 0 of elements.
                adapterOnClick(content, adapterPosition - 1)
            }
        }
    }
}
