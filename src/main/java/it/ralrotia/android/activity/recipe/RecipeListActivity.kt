/*
 * Shows a paged grid of recipes, optionally limited to a category passed in the launching intent,
 * and restarts from an empty list whenever the filter screen returns. onCreate reads the category
 * extra, builds the grid and adapter, seeds the filters from that category and then asks for the
 * first page. loadContent requests pageSize items from APIService at an offset of recipes.size.
 * The scroll listener asks for more pages until a short or failed page sets endOfContent. The
 * loadingContent flag keeps requests from overlapping.
 */
package it.ralrotia.android.activity.recipe

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import it.ralrotia.android.adapter.GridCellTitleLoaderAdapter
import it.ralrotia.android.adapter.support.RecyclerViewLoadMoreScroll
import it.ralrotia.android.core.Constants
import it.ralrotia.android.core.support.ViewName
import it.ralrotia.android.databinding.ActivityRecipeListBinding
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import it.ralrotia.android.model.recipe.RecipeCategory
import it.ralrotia.android.model.recipe.RecipeFilters
import it.ralrotia.android.service.setScreenAnalytics
import it.ralrotia.android.service.api.APIService
import it.ralrotia.android.util.ContentCellUtility
import it.ralrotia.android.util.DeviceSizeUtility
import it.ralrotia.android.view.EmptyStateCallBack
import it.ralrotia.android.view.EmptyStateType

class RecipeListActivity : AppCompatActivity(), EmptyStateCallBack {
    var adapter: GridCellTitleLoaderAdapter? = null
    /**
     * Set when a page returns fewer than pageSize items or a later page fails. It is cleared only
     * when the filter screen returns.
     */
    var endOfContent = false
    /**
     * True from the moment a request starts until its callback finishes, so scroll events and
     * empty-state retries during a request are ignored.
     */
    private var loadingContent = false
    private var scrollListener: RecyclerViewLoadMoreScroll? = null
    /**
     * The setter runs only when the property is reassigned. The in-place addAll and clear calls
     * below do not run it.
     */
    private var recipes: ArrayList<ContentCellRepresentable?> = arrayListOf()
        set(value) {
            field = value

            viewBinding.emptyState.setup(
                if (activeFilters) EmptyStateType.Filter else EmptyStateType.NoContent,
                this,
                recipes.isEmpty()
            )

            adapter?.addContents(value)
            adapter?.notifyDataSetChanged()
        }

    // Filters
    private var filters: RecipeFilters? = null
    /**
     * Chooses the Filter empty state over NoContent or Generic. It is true only after the filter
     * screen has come back with non-null filters.
     */
    private var activeFilters = false

    // Load More
    private val pageSize: Int = 40
    /**
     * A value of 1 sends the next successful response down the first-page path. It goes up only on
     * success.
     */
    private var currentPage: Int = 1

    // Extras
    private var category: RecipeCategory? = null

    // Binding
    private lateinit var viewBinding: ActivityRecipeListBinding

    // Override Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityRecipeListBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        supportActionBar?.hide()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // The category must be loaded before initWidgets, which hands its name to the adapter.
        // setupFilter must run before loadContent so the first request is already limited to that
        // category.
        loadExtra()
        initWidgets()
        setupFilter()
        loadContent()

        setScreenAnalytics(ViewName.RecipeCategoriesList)
    }

    // Widget
    private fun initWidgets() {
        // On a tablet spanCount is 4, so a header or loading row spans 4 cells and each recipe
        // takes 1.
        val numberOfColumns = if (DeviceSizeUtility.isTablet(this)) 4 else 2
        val gridLayout = GridLayoutManager(this, numberOfColumns)
        viewBinding.rclRecipes.layoutManager = gridLayout
        viewBinding.rclRecipes.setHasFixedSize(true)

        adapter = GridCellTitleLoaderAdapter(
            recipes,
            category?.name,
            { searchable, _ -> searchable?.let { ContentCellUtility.openContentCell(this, it) } },
            {
                val intent = Intent(this, RecipeFilterActivity::class.java)
                intent.putExtra(Constants.KEY_EXTRA_RECIPE_FILTER, filters)
                intent.putExtra(Constants.KEY_EXTRA_RECIPE_CATEGORY, category)
                startActivityForResult(intent, Constants.KEY_CODE_RECIPE_FILTER)
            }
        )
        viewBinding.rclRecipes.adapter = adapter
        // Header and loading rows span the full row, an item takes a single cell
        gridLayout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Any other view type yields -1.
            override fun getSpanSize(position: Int): Int = when (adapter?.getItemViewType(position)) {
                Constants.VIEW_TYPE_HEADER -> gridLayout.spanCount
                Constants.VIEW_TYPE_ITEM -> 1
                Constants.VIEW_TYPE_LOADING -> gridLayout.spanCount
                else -> -1
            }
        }

        scrollListener = RecyclerViewLoadMoreScroll(gridLayout)
        scrollListener?.setOnLoadMoreListener {
            // This is checked before adding a loading row because loadContent would return early
            // and leave that row showing with no request behind it.
            if (endOfContent) return@setOnLoadMoreListener
            adapter?.addLoadingView()
            loadContent()
        }
        viewBinding.rclRecipes.addOnScrollListener(scrollListener!!)
    }

    private fun setupFilter() {
        // Filters that came back from the filter screen are kept. The category is used only when
        // there are no filters at all.
        if (filters != null) return

        category?.let {
            filters = RecipeFilters(categories = arrayListOf(it))
        }
    }

    // Extra
    private fun loadExtra() {
        val extras = intent.extras
        // The safe cast yields null when the extra is missing or of another type, and then no
        // category filter is created.
        category = extras?.getSerializable(Constants.KEY_CATEGORY) as? RecipeCategory
    }

    // Loading
    private fun startLoading() = run { viewBinding.loader.visibility = View.VISIBLE }
    private fun stopLoading() = run { viewBinding.loader.visibility = View.GONE }

    // API
    private fun loadContent() {
        if (endOfContent || loadingContent) return
        loadingContent = true
        viewBinding.emptyState.setVisibility(false)

        // The full-screen loader shows only when nothing is listed yet. Later pages rely on the
        // adapter's loading row.
        if (recipes.isEmpty()) startLoading()

        APIService.getRecipes(pageSize, recipes.size, filters) { apiResult ->
            if (apiResult.isSuccess) {
                val content = apiResult.getOrNull() as ArrayList<ContentCellRepresentable>
                // With pageSize 40, a page of 23 ends paging. A last page of exactly 40 costs one
                // more request, which returns 0 items.
                endOfContent = content.size < pageSize

                if (currentPage == 1) {
                    // For 1st page load without loading view
                    recipes.addAll(content)
                    adapter?.notifyDataSetChanged()
                    viewBinding.emptyState.setup(if (activeFilters) EmptyStateType.Filter else EmptyStateType.NoContent, this, recipes.isEmpty())
                } else {
                    // For load more pages
                    adapter?.removeLoadingView()
                    adapter?.addContents(content)
                    scrollListener?.setLoaded()

                    // Posting delays the full refresh until the RecyclerView's next message-loop
                    // turn, after the loading row was removed and items added.
                    viewBinding.rclRecipes.post { adapter?.notifyDataSetChanged() }
                }

                currentPage += 1
            }

            if (apiResult.isFailure) {
                if (recipes.isEmpty()) {
                    // Nothing loaded yet
                    viewBinding.emptyState.setup(
                        if (activeFilters) EmptyStateType.Filter else EmptyStateType.Generic, this, true
                    )
                } else {
                    // A later page failed: its loading row goes and paging stops
                    adapter?.removeLoadingView()
                    scrollListener?.setLoaded()
                    endOfContent = true
                    adapter?.notifyDataSetChanged()
                }
            }

            // The flag is cleared after both success and failure, so a retry or scroll can start a
            // new request.
            loadingContent = false
            stopLoading()
        }
    }

    // Filter
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result also resets and reloads. When data is null the previous filters stay.
        if (requestCode == Constants.KEY_CODE_RECIPE_FILTER &&
            (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)
        ) {
            if (data != null) {
                filters = data.getSerializableExtra(Constants.KEY_EXTRA_RECIPE_FILTER) as? RecipeFilters
            }
            activeFilters = filters != null

            recipes.clear()
            adapter?.notifyDataSetChanged()

            // Paging state must be reset before loadContent, because a true endOfContent left from
            // the old list would make it return at once.
            currentPage = 1
            setupFilter()
            endOfContent = false
            loadContent()
        }
    }

    // EmptyStateCallBack
    override fun buttonPressed() = loadContent()
}
