/*
 * Shows a grid of favorites that are given only as id strings. Each bind shows a shimmer
 * placeholder and asks APIService for the recipe or exercise with that id; on success it fills the
 * GridCellView and enables taps. The adapter's contentType picks both the placeholder background
 * and which fetch is made, so one adapter shows a single kind of content. Each holder keeps the id
 * it was last bound to, and fetch callbacks check it before touching the views.
 */
package it.ralrotia.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import it.ralrotia.android.R
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import it.ralrotia.android.model.interfaces.ContentType
import it.ralrotia.android.service.api.APIService
import it.ralrotia.android.view.GridCellView
import java.util.ArrayList

/**
 * elements holds ids rather than loaded content; adapterOnClick gets the fetched object and the
 * holder's adapter position at tap time.
 */
class FavoritesCellAdapter(
    var elements: ArrayList<String>,
    val contentType: ContentType,
    val adapterOnClick: (ContentCellRepresentable, position: Int) -> Unit
) : RecyclerView.Adapter<FavoritesCellAdapter.GridCellHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridCellHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_favorite_grid_cell_adapter, parent, false)
        return GridCellHolder(view)
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    override fun onBindViewHolder(holder: GridCellHolder, position: Int) {

        // Every bind starts a new fetch, including a rebind of the same id after scrolling, and
        // nothing here caches results.
        holder.bindContentCell(elements[position])

    }

    inner class GridCellHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val view = v
        private val gridCellView: GridCellView = view.findViewById(R.id.cell)
        private val placeHolderView: ShimmerFrameLayout = view.findViewById(R.id.view_placeholder)
        /**
         * Null until the first bind; after that it is the id of the most recent bindContentCell
         * call.
         */
        private var boundId: String? = null

        fun bindContentCell(id: String) {

            // Placeholder setup
            if (contentType == ContentType.Recipe) {
                placeHolderView.setBackgroundResource(R.drawable.shimmer_recipe_background)
            } else {
                placeHolderView.setBackgroundResource(R.drawable.shimmer_exercise_background)
            }

            // Placeholder start; a tap does nothing until this bind's content has come
            boundId = id
            view.setOnClickListener(null)
            gridCellView.visibility = View.INVISIBLE
            placeHolderView.visibility = View.VISIBLE
            // bringToFront moves the placeholder above the cell in its parent's drawing order, and
            // the recipe success path reverses this.
            placeHolderView.bringToFront()
            placeHolderView.startShimmer()

            if (contentType == ContentType.Recipe) {
                // The callback captures this holder, not the id's position, so a result for an id
                // the holder no longer shows is dropped.
                APIService.getRecipe(id) { result ->
                    if (boundId != id) return@getRecipe
                    if (result.isSuccess) {
                        // A success result is expected to carry a non-null recipe; the !! throws
                        // if it does not.
                        val recipe = result.getOrThrow()!!
                        // Loading End
                        gridCellView.setup(recipe)
                        gridCellView.visibility = View.VISIBLE
                        placeHolderView.stopShimmer()
                        placeHolderView.visibility = View.GONE
                        gridCellView.bringToFront()
                        // adapterPosition is read when the row is tapped, not when it is bound, so
                        // it follows later moves of this row.
                        view.setOnClickListener { adapterOnClick(recipe, adapterPosition) }
                    }
                    // On failure the shimmer stops but the placeholder stays visible and a tap does
                    // nothing.
                    if (result.exceptionOrNull() != null) {
                        placeHolderView.stopShimmer()
                    }
                }
            } else {
                // Same placeholder-to-cell flow as the recipe branch, using the exercise fetch.
                APIService.getExercise(id) { result ->
                    if (boundId != id) return@getExercise
                    if (result.isSuccess) {
                        val exercise = result.getOrThrow()!!
                        // Loading End
                        gridCellView.setup(exercise)
                        gridCellView.visibility = View.VISIBLE
                        placeHolderView.stopShimmer()
                        placeHolderView.visibility = View.GONE
                        view.setOnClickListener { adapterOnClick(exercise, adapterPosition) }
                    }
                    if (result.exceptionOrNull() != null) {
                        placeHolderView.stopShimmer()
                    }
                }
            }
        }
    }
}
