/*
 * Shows a grid of recipe categories, optionally limited to the children of a parent category, with
 * a search overlay that shows matching recipes in a second grid. onCreateView inflates the
 * binding, fetches the categories through APIService and wires both lists in initWidget. Typing
 * sets searchText, whose setter swaps which list is visible and restarts a 500 ms timer; when it
 * fires, loadSearchContent queries on the timer thread and posts the results to the UI thread. The
 * binding exists only between onCreateView and onDestroyView, so every asynchronous callback
 * checks _binding before touching views. While search is open, back closes the search instead of
 * leaving the screen.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package it.ralrotia.android.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import it.ralrotia.android.R
import it.ralrotia.android.activity.recipe.RecipeCategoryActivity
import it.ralrotia.android.activity.recipe.RecipeListActivity
import it.ralrotia.android.adapter.CategoryCellAdapter
import it.ralrotia.android.adapter.GridCellAdapter
import it.ralrotia.android.core.Constants
import it.ralrotia.android.core.support.ViewName
import it.ralrotia.android.databinding.FragmentRecipeBinding
import it.ralrotia.android.model.recipe.RecipeCategory
import it.ralrotia.android.model.recipe.RecipeFilters
import it.ralrotia.android.model.recipe.filtered
import it.ralrotia.android.service.setScreenAnalytics
import it.ralrotia.android.service.api.APIService
import it.ralrotia.android.util.ContentCellUtility
import it.ralrotia.android.util.DeviceSizeUtility
import it.ralrotia.android.util.ResourceUtility
import it.ralrotia.android.view.EmptyStateCallBack
import it.ralrotia.android.view.EmptyStateType
import java.util.Timer
import java.util.TimerTask

class RecipeFragment : Fragment(), EmptyStateCallBack {
    private var _binding: FragmentRecipeBinding? = null
    /**
     * Throws if read outside the view's lifetime, so asynchronous code tests _binding for null
     * instead of using this.
     */
    private val binding get() = _binding!!

    /**
     * Passed to getRecipes as the page size; only one page of results is requested here.
     */
    private val pageSize = 40

    /**
     * True only between showSearch and hideSearch; it decides what back does, which empty-state
     * type is shown and which load the retry button repeats.
     */
    private var searchEnable: Boolean = false

    // Recipe List
    private var adapterSearch: GridCellAdapter? = null

    // Category List
    var adapter: CategoryCellAdapter? = null

    /**
     * The field is stored before startSearch runs, so the timer and the stale-result check in
     * loadSearchContent see the new text. For example, typing "pa" hides the categories and shows
     * the search grid, while clearing to "" shows the categories again and shows the overlay only
     * if search is still open. The setter uses binding, so it must only be assigned while the view
     * exists.
     */
    private var searchText: String? = null
        set(value) {
            field = value
            binding.rclCategories.visibility = if (value.isNullOrEmpty()) VISIBLE else INVISIBLE
            binding.viewOver.visibility = if (value.isNullOrEmpty() && searchEnable) VISIBLE else INVISIBLE
            binding.rclSearchRecipes.visibility = if (value.isNullOrEmpty()) INVISIBLE else VISIBLE
            startSearch()
        }

    /**
     * At most one pending search; each new query cancels the previous timer.
     */
    private var timer: Timer? = null
    /**
     * Written on the timer thread just before loadSearchContent reads it; a retry reuses the last
     * value.
     */
    private var filters: RecipeFilters? = null

    /**
     * Makes the search-results analytics screen log only once per fragment instance.
     */
    private var loggedSearch: Boolean = false

    // Parent Category
    var parentCategory: RecipeCategory? = null

    // Categories
    var allCategories: ArrayList<RecipeCategory> = ArrayList()
    /**
     * The list is shown only when the new value differs from the old one, but the empty state is
     * updated on every assignment. An empty list shows the Search or NoContent empty state,
     * depending on whether search is open.
     */
    var categories: ArrayList<RecipeCategory> = ArrayList()
        set(value) {
            if (field != value) {
                field = value
                showContent()
            }
            binding.emptyState.setup(
                if (searchEnable) EmptyStateType.Search else EmptyStateType.NoContent,
                this,
                categories.isEmpty()
            )
        }

    override fun onResume() {
        super.onResume()

        setScreenAnalytics(ViewName.RecipeCategories)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle, so the callback stops receiving back presses once the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (searchEnable) {
                    hideSearch()
                } else {
                    // Disable this callback so that onBackPressed works as usual:
                    isEnabled = false
                    // The callback is disabled first; otherwise this call would dispatch straight
                    // back into handleOnBackPressed and loop.
                    activity?.onBackPressed()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRecipeBinding.inflate(inflater, container, false)

        // The category adapter is created in initWidget, so the response can fill the list only if
        // it arrives after initWidget has returned.
        loadContent()
        initWidget()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A pending search would run against views that are gone; the binding is let go with them.
        timer?.cancel()
        _binding = null
    }

    private fun startLoading() {
        binding.loader.visibility = VISIBLE
    }

    private fun stopLoading() {
        binding.loader.visibility = GONE
    }

    private fun loadContent() {
        binding.emptyState.setVisibility(false)

        // The spinner appears only on the first load; a retry with categories already present
        // keeps them visible while it reloads.
        if (categories.isEmpty()) {
            startLoading()
        }

        APIService.getRecipeCategories { result ->
            // A response arriving after the view was destroyed is dropped; a new view loads again.
            if (_binding == null) return@getRecipeCategories
            if (result.isSuccess) {
                val response = result.getOrNull()!!

                allCategories = response
                // Keep only the children of the current parent category
                categories = response.filtered(parentCategory?.id)

                // The adapter's list is replaced as a whole and fully redrawn; it holds only the
                // filtered children, not allCategories.
                adapter?.elements?.clear()
                adapter?.elements?.addAll(categories)
                adapter?.notifyDataSetChanged()
            }

            // A failure shows the Generic empty state with this fragment as its callback, so its
            // button comes back through buttonPressed.
            result.exceptionOrNull()?.let {
                it.printStackTrace()
                binding.emptyState.setup(EmptyStateType.Generic, this, true)
            }

            stopLoading()
        }
    }

    private fun startSearch() {
        timer?.cancel()

        // An empty query only cancels the pending search; any results already in adapterSearch
        // stay until they are cleared elsewhere.
        if (searchText.isNullOrEmpty()) {
            return
        }

        // A new timer is created for each change. Keystrokes less than 500 ms apart keep
        // cancelling it, so quickly typing "pasta" sends a single request, for "pasta".
        timer = Timer("Search", false)
        timer?.schedule(
            object : TimerTask() {
                override fun run() {
                    // searchText is read when the timer fires, not when it was scheduled, so the
                    // request uses the latest text.
                    filters = RecipeFilters(searchText)
                    loadSearchContent()
                }
            }, 500
        )
    }

    /**
     * Called from the timer thread, so every view access here is posted with runOnUiThread, and
     * skipped once the view is gone. A response to a query the user has since changed or cleared is
     * dropped, so it can't overwrite newer results.
     */
    private fun loadSearchContent() {
        // The query is captured before the request, so the callbacks can compare it with the
        // current searchText and drop answers to an older query.
        val query = filters?.search
        activity?.runOnUiThread {
            if (_binding == null) return@runOnUiThread
            binding.emptyState.setVisibility(false)
            startLoading()
        }

        APIService.getRecipes(pageSize, null, filters) {
            if (it.isSuccess) {
                val recipes = it.getOrNull()!!

                activity?.runOnUiThread {
                    if (_binding == null || query != searchText) return@runOnUiThread
                    adapterSearch?.elements?.clear()
                    adapterSearch?.elements?.addAll(recipes)
                    adapterSearch?.notifyDataSetChanged()

                    // Checked after the list is refilled, so an empty response shows the Search
                    // empty state over the empty grid.
                    val noResults = adapterSearch?.elements?.isEmpty() == true
                    binding.emptyState.setup(EmptyStateType.Search, this, noResults)
                }
            }

            it.exceptionOrNull()?.let {
                it.printStackTrace()
                activity?.runOnUiThread {
                    if (_binding == null || query != searchText) return@runOnUiThread
                    binding.emptyState.setup(EmptyStateType.Generic, this, true)
                }
            }

            // The loader is hidden even for dropped, stale responses, because it was shown for
            // every request.
            activity?.runOnUiThread {
                if (_binding != null) stopLoading()
            }
        }
    }

    private fun initWidget() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchText = query
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                searchText = newText
                return true
            }
        })
        binding.searchView.findViewById<AppCompatImageView>(R.id.search_close_btn).setOnClickListener {
            // The close button has two steps: the first tap clears the text and the results, and a
            // tap on an empty query closes the search.
            if (binding.searchView.query.isEmpty()) {
                hideSearch()
            } else {
                binding.searchView.setQuery("", false)
                binding.emptyState.setVisibility(false)
                searchText = null
                adapterSearch?.elements?.clear()
                adapterSearch?.notifyDataSetChanged()
            }
        }

        // Recycler view
        val searchGridColumnCount = when {
            DeviceSizeUtility.isTablet(context) -> 4
            else -> 2
        }
        // The context is present here because initWidget runs from onCreateView while the fragment
        // is attached.
        val managerSearch = GridLayoutManager(context!!, searchGridColumnCount)
        binding.rclSearchRecipes.layoutManager = managerSearch
        binding.rclSearchRecipes.setHasFixedSize(true)
        adapterSearch = GridCellAdapter(ArrayList(), { element, _ ->
            element?.let {
                ContentCellUtility.openContentCell(context!!, it)
            }
        })
        binding.rclSearchRecipes.adapter = adapterSearch

        // Category list
        val manager = if (DeviceSizeUtility.isTablet(context)) GridLayoutManager(context!!, 2) else GridLayoutManager(context!!, 1)
        // On a phone spanCount is 1, so every type fills the row; on a tablet item cells sit two
        // per row. Unknown types return -1.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // An item takes a single span, the loading and header rows the full row
                return when (adapter?.getItemViewType(position)) {
                    Constants.VIEW_TYPE_ITEM -> 1
                    // On a tablet spanCount is 2: an item takes 1 span and pairs with its
                    // neighbour, while a header or loading row takes 2 and sits alone.
                    Constants.VIEW_TYPE_LOADING -> manager.spanCount
                    Constants.VIEW_TYPE_HEADER -> manager.spanCount
                    else -> -1
                }
            }
        }
        binding.rclCategories.layoutManager = manager
        // The top level uses the generic title and offers the search button; a child screen shows
        // its parent's name and no search button.
        val title = if (parentCategory == null) getString(R.string.recipes_title) else parentCategory?.name
        val showSearchButton = parentCategory == null
        adapter = CategoryCellAdapter(ArrayList(), title, showSearchButton, { category, _ ->
            // Click on list
            if (category is RecipeCategory) {
                // The destination depends on whether the tapped category has children in
                // allCategories, the full unfiltered list, not in the filtered one.
                if (allCategories.filtered(category.id).isEmpty()) {
                    // No subcategories
                    val intent = Intent(context!!, RecipeListActivity::class.java)
                    // Both screens read the category from the KEY_CATEGORY extra, so the key must
                    // match on the receiving side.
                    intent.putExtra(Constants.KEY_CATEGORY, category)
                    startActivity(intent)
                } else {
                    // Show recipes and sub categories
                    val intent = Intent(context!!, RecipeCategoryActivity::class.java)
                    intent.putExtra(Constants.KEY_CATEGORY, category)
                    startActivity(intent)
                }
            }
        }, { // Search button
            showSearch()
        })
        binding.rclCategories.adapter = adapter
    }

    private fun showSearch() {
        searchEnable = true
        // Setting isIconified to false expands the search field; together with requestFocus it
        // puts the cursor in the field.
        binding.searchView.isIconified = false
        binding.searchView.requestFocus()
        binding.containerSearch.visibility = VISIBLE
        adapterSearch?.elements?.clear()
        adapterSearch?.notifyDataSetChanged()

        // Change color
        binding.searchView.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        binding.searchView.setBackgroundColor(ResourceUtility.getColor(R.color.colorCottoWhite))
        binding.searchView.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
            ?.setTextColor(ResourceUtility.getColor(R.color.colorCottoTextAlwaysBlack))
        binding.searchView.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
            ?.setHintTextColor(ResourceUtility.getColor(R.color.colorCottoGreenGray))
        binding.searchView.findViewById<AppCompatImageView>(R.id.search_close_btn)
            ?.setColorFilter(ResourceUtility.getColor(R.color.colorCottoTextAlwaysBlack))

        binding.viewOver.visibility = VISIBLE
        binding.rclSearchRecipes.visibility = VISIBLE
        binding.emptyState.setVisibility(false)

        if (!loggedSearch) {
            setScreenAnalytics(ViewName.RecipeSearchResult)
            loggedSearch = true
        }
    }

    private fun hideSearch() {
        searchEnable = false
        binding.containerSearch.visibility = GONE

        // The header title is always reset to recipes_title. Reassigning the adapter and notifying
        // it redraws the header with that title.
        adapter?.title = getString(R.string.recipes_title)
        binding.rclCategories.adapter = adapter
        adapter?.notifyDataSetChanged()

        // Reset color
        binding.searchView.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        binding.searchView.setBackgroundColor(ResourceUtility.getColor(android.R.color.transparent))
        // Collapsing the SearchView closes the field.
        binding.searchView.isIconified = true

        binding.rclCategories.visibility = VISIBLE

        binding.viewOver.visibility = INVISIBLE
        binding.rclSearchRecipes.visibility = INVISIBLE
        binding.emptyState.setVisibility(false)
    }

    /**
     * Only makes the category list visible; its contents come from the adapter filled in
     * loadContent.
     */
    private fun showContent() {
        binding.rclCategories.visibility = VISIBLE
    }

    /**
     * Called by the empty state's retry button; it repeats whichever load fits the current mode,
     * and a search retry reuses the last filters.
     */
    override fun buttonPressed() {
        if (searchEnable) {
            loadSearchContent()
        } else {
            loadContent()
        }
    }

    companion object {
        /**
         * The parent is stored in a plain field, not in the arguments bundle, so a fragment
         * recreated by the system starts with parentCategory null.
         */
        fun newInstance(category: RecipeCategory? = null): RecipeFragment {
            val fragment = RecipeFragment()
            fragment.parentCategory = category
            return fragment
        }
    }
}
