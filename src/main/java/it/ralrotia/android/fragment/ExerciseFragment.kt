/*
 * Shows the exercise categories under an optional parent category, plus an exercise search that
 * opens over them. onCreateView creates the binding, starts loadContent (the categories request)
 * and then runs initWidget to build both recyclers. Each change to the search text toggles the two
 * lists and arms a 500 ms timer. When the timer fires it runs loadSearchContent on the timer
 * thread, and that method sends all its view work to the UI thread. searchEnable decides what back
 * presses, empty-state retries and the empty-state type do. The binding, and every view access, is
 * valid only between onCreateView and onDestroyView.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package it.ralrotia.android.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import it.ralrotia.android.R
import it.ralrotia.android.activity.exercise.ExerciseCategoryActivity
import it.ralrotia.android.activity.exercise.ExerciseListActivity
import it.ralrotia.android.adapter.CategoryCellAdapter
import it.ralrotia.android.adapter.GridCellAdapter
import it.ralrotia.android.core.Constants
import it.ralrotia.android.core.support.ViewName
import it.ralrotia.android.databinding.FragmentExerciseBinding
import it.ralrotia.android.model.exercise.ExerciseCategory
import it.ralrotia.android.model.exercise.ExerciseFilters
import it.ralrotia.android.model.exercise.filtered
import it.ralrotia.android.model.interfaces.BaseCellRepresentable
import it.ralrotia.android.service.setScreenAnalytics
import it.ralrotia.android.service.api.APIService
import it.ralrotia.android.util.ContentCellUtility
import it.ralrotia.android.util.DeviceSizeUtility
import it.ralrotia.android.util.ResourceUtility
import it.ralrotia.android.view.EmptyStateCallBack
import it.ralrotia.android.view.EmptyStateType
import java.util.Timer
import java.util.TimerTask

class ExerciseFragment : Fragment(), EmptyStateCallBack {

    //region Variables

    private var _binding: FragmentExerciseBinding? = null
    /**
     * Throws when _binding is null, that is before onCreateView or after onDestroyView, which is
     * why the asynchronous callbacks check _binding first.
     */
    private val binding get() = _binding!!

    /**
     * True while the search panel is open, from showSearch until hideSearch.
     */
    private var searchEnable: Boolean = false
    /**
     * Makes sure the search-result screen is logged at most once per fragment instance, however
     * often search is reopened.
     */
    private var loggedSearch = false
    /**
     * Null means the root level; newInstance assigns it before the view exists, so the title,
     * search button and category filter can read it.
     */
    var parentCategory: ExerciseCategory? = null
    var adapter: CategoryCellAdapter? = null
    private var adapterSearch: GridCellAdapter? = null

    /**
     * Written on the timer thread just before loadSearchContent reads it.
     */
    private var filters: ExerciseFilters? = null
    var allCategories = arrayListOf<ExerciseCategory>()
    /**
     * ArrayList equality compares contents, so showContent runs only when the list actually
     * differs. The empty state is refreshed on every assignment: an empty list shows the Search
     * type while search is open and NoContent otherwise. The setter touches the binding, so assign
     * it only while the view exists.
     */
    var categories = arrayListOf<ExerciseCategory>()
        set(value) {
            if (field != value) {
                field = value
                showContent()
            }
            binding.emptyState.setup(if (searchEnable) EmptyStateType.Search else EmptyStateType.NoContent, this, field.isEmpty())
        }
    /**
     * The search asks for one page of at most 40 exercises.
     */
    private val pageSize = 40
    /**
     * With text such as "ab", the category list and overlay hide and the results list shows. With
     * null or "", the categories come back, and the overlay shows only if search is still enabled.
     * Every assignment restarts the debounce.
     */
    private var searchText: String? = null
        set(value) {
            field = value
            binding.rclCategories.isInvisible = !value.isNullOrEmpty()
            binding.viewOver.isInvisible = !value.isNullOrEmpty() || !searchEnable
            binding.rclSearchExercises.isInvisible = value.isNullOrEmpty()
            startSearch()
        }
    /**
     * Holds the one pending debounce; it is cancelled on each text change and when the view is
     * destroyed.
     */
    private var timer: Timer? = null
    //endregion

    //region Override
    override fun onResume() {
        super.onResume()
        // Logged on each resume, so returning from a child activity logs the screen again.
        setScreenAnalytics(ViewName.ExerciseCategories)
    }
    //endregion

    //region Overrides

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as owner, so the callback is removed when the fragment is
        // destroyed. With search open, back only closes search. Otherwise the callback disables
        // itself before calling onBackPressed, so the dispatcher skips it and performs the normal
        // back action. It is never enabled again.
        activity?.onBackPressedDispatcher?.addCallback(this,  object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (searchEnable) {
                    hideSearch()
                } else {
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding has to exist before loadContent and initWidget, since both use it.
        _binding = FragmentExerciseBinding.inflate(inflater, container, false)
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
    //endregion

    //region Private Functions

    companion object {
        fun newInstance(category: ExerciseCategory? = null): ExerciseFragment {
            val fragment = ExerciseFragment()
            fragment.parentCategory = category
            return fragment
        }
    }

    private fun startLoading() {
        binding.loader.isVisible = true
    }

    private fun stopLoading() {
        binding.loader.isGone = true
    }

    /**
     * The loader is shown only when no categories are held yet, so reloading over existing content
     * does not flash it. On success the full list is kept, narrowed with
     * filtered(parentCategory?.id) and copied into the adapter. On failure a Generic empty state
     * is shown, whose retry comes back here through buttonPressed.
     */
    private fun loadContent() {
        binding.emptyState.setVisibility(false)
        if (categories.isEmpty()) {
            startLoading()
        }
        APIService.getExerciseCategories { result ->
            // A response arriving after the view was destroyed is dropped; a new view loads again.
            if (_binding == null) return@getExerciseCategories
            result.onSuccess {
                // allCategories keeps every category so the click handler can test any category
                // for children.
                this.allCategories = it
                categories = this.allCategories.filtered(parentCategory?.id)
                adapter?.elements?.clear()
                adapter?.elements?.addAll(categories)
                adapter?.notifyDataSetChanged()
            }
            result.onFailure {
                it.printStackTrace()
                binding.emptyState.setup(EmptyStateType.Generic, this, true)
            }
            // Reached on both success and failure.
            stopLoading()
        }
    }

    /**
     * Example: typing "p", "pu", "push" within 500 ms cancels the first two timers and sends a
     * single request for "push". Empty text cancels the pending timer without scheduling another,
     * so clearing the field stops a search that has not started.
     */
    private fun startSearch() {
        timer?.cancel()
        if (searchText.isNullOrEmpty()) {
            return
        }
        // Debounce: the search starts 500 ms after the last change
        timer = Timer("Search", false).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Reads searchText when the timer fires, not when it was scheduled, so the
                    // latest text is used.
                    filters = ExerciseFilters(searchText)
                    loadSearchContent()
                }
            }, 500)
        }
    }

    /**
     * Called from the timer thread and, through buttonPressed, from the main thread. The query is
     * captured before the request so the reply can be matched to it.
     */
    private fun loadSearchContent() {
        // runOnUiThread is skipped when the fragment is detached, and each block checks the view is
        // still there, so no view is touched after it leaves. A response to a query the user has
        // since changed or cleared is dropped.
        val query = filters?.search
        activity?.runOnUiThread {
            if (_binding == null) return@runOnUiThread
            binding.emptyState.setVisibility(false)
            startLoading()
        }
        APIService.getExercises(pageSize, null, filters) {
            it.onSuccess {
                activity?.runOnUiThread {
                    // Example: the request was for "push" but the field now reads "pull", so this
                    // reply is ignored.
                    if (_binding == null || query != searchText) return@runOnUiThread
                    adapterSearch?.elements?.clear()
                    adapterSearch?.elements?.addAll(it)
                    adapterSearch?.notifyDataSetChanged()
                    // A successful but empty result shows the Search empty state.
                    binding.emptyState.setup(EmptyStateType.Search, this, adapterSearch?.elements?.isEmpty() ?: false)
                }
            }
            it.onFailure {
                it.printStackTrace()
                activity?.runOnUiThread {
                    if (_binding == null || query != searchText) return@runOnUiThread
                    binding.emptyState.setup(EmptyStateType.Generic, this, true)
                }
            }
            // The loader stops after either outcome, even when a stale reply was dropped.
            activity?.runOnUiThread {
                if (_binding != null) stopLoading()
            }
        }
    }

    private fun initWidget() {

        // Submitting and typing both go through the searchText setter, so they share the same
        // debounce.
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

        binding.searchView.findViewById<AppCompatImageView>(R.id.search_close_btn)
            .apply {
                // With an empty query the close button leaves search. Otherwise it clears the text
                // and the results but keeps the panel open.
                setOnClickListener {
                    val query = binding.searchView.query
                    if (query.isEmpty()) {
                        hideSearch()
                    } else {
                        binding.searchView.setQuery("", false)
                        binding.emptyState.setVisibility(false)
                        searchText = null
                        adapterSearch?.elements?.clear()
                        adapterSearch?.notifyDataSetChanged()
                    }
                }
            }

        // Recycler - Search
        adapterSearch = GridCellAdapter(arrayListOf(), { item, _ ->
            item?.run {
                ContentCellUtility.openContentCell(context!!, item)
            }
        })
        // Search results use 4 columns on tablets and 2 on phones. The category list below uses 2
        // and 1.
        val columnSearch = if (DeviceSizeUtility.isTablet(context)) 4 else 2
        binding.rclSearchExercises.layoutManager = GridLayoutManager(context!!, columnSearch)
        binding.rclSearchExercises.setHasFixedSize(true)
        binding.rclSearchExercises.adapter = adapterSearch
        // Recycler - List
        val isPhone = !DeviceSizeUtility.isTablet(context)
        val columns = if (isPhone) 1 else 2
        val gridLayout = GridLayoutManager(context!!, columns)
        // Looks up the adapter field on every call, so it follows whatever adapter is currently
        // assigned.
        gridLayout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // An item takes one span; the loading and header rows fill the row. Any other type
                // yields -1.
                return when (adapter?.getItemViewType(position)) {
                    Constants.VIEW_TYPE_ITEM -> 1
                    Constants.VIEW_TYPE_LOADING -> gridLayout.spanCount
                    Constants.VIEW_TYPE_HEADER -> gridLayout.spanCount
                    else -> -1
                }
            }
        }
        binding.rclCategories.layoutManager = gridLayout

        // Starts empty; loadContent fills this through adapter.elements.
        val cells = arrayListOf<BaseCellRepresentable>()
        // The tab title is used only at the root; inside a category its name is the title, and
        // only the root gets the search button.
        val title = if (this.parentCategory == null) getString(R.string.exercises_tab_title) else parentCategory?.name
        val showSearchButton = this.parentCategory == null
        // Clicking an ExerciseCategory with no children in allCategories opens
        // ExerciseListActivity; any other category opens ExerciseCategoryActivity one level
        // deeper. Other item types are ignored. The last lambda is the search button action.
        adapter = CategoryCellAdapter(cells, title, showSearchButton, { item, _ ->
            item?.run {
                    (item as? ExerciseCategory)?.let { category ->
                    // Categories without subcategories open the exercise list directly
                    if (allCategories.filtered(category.id).isEmpty()) {
                        val intent = Intent(context!!, ExerciseListActivity::class.java)
                        intent.putExtra(Constants.KEY_CATEGORY, category)
                        startActivity(intent)
                    } else {
                        val intent = Intent(context!!, ExerciseCategoryActivity::class.java)
                        intent.putExtra(Constants.KEY_CATEGORY, category)
                        startActivity(intent)
                    }
                }
            }}, { -> showSearch() }
        )
        binding.rclCategories.adapter = adapter

    }

    /**
     * Widens the search view to full width and recolours its text, hint and close icon for the
     * open panel. It also clears results from a previous session.
     */
    private fun showSearch() {
        this.searchEnable = true
        binding.searchView.isIconified = false
        binding.searchView.requestFocus()
        binding.containerSearch.visibility = View.VISIBLE
        adapterSearch?.elements?.clear()
        adapterSearch?.notifyDataSetChanged()
        binding.searchView.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        binding.searchView.setBackgroundColor(ResourceUtility.getColor(R.color.colorCottoWhite))
        binding.searchView.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text).also {
            it?.setTextColor(ResourceUtility.getColor(R.color.colorCottoTextAlwaysBlack))
            it?.setHintTextColor(ResourceUtility.getColor(R.color.colorCottoGreenGray))
        }
        binding.searchView.findViewById<AppCompatImageView>(R.id.search_close_btn)?.also {
            it.setColorFilter(ResourceUtility.getColor(R.color.colorCottoTextAlwaysBlack))
        }
        binding.viewOver.visibility = View.VISIBLE
        binding.rclSearchExercises.visibility = View.VISIBLE
        binding.emptyState.setVisibility(false)
        if (!loggedSearch) {
            setScreenAnalytics(ViewName.ExerciseSearchResult)
            loggedSearch = true
        }
    }

    /**
     * Restores the collapsed, transparent search view and reattaches the category adapter. It sets
     * the title from exercises_title, which is a different resource from the root's tab title.
     */
    private fun hideSearch() {
        this.searchEnable = false
        binding.containerSearch.visibility = View.GONE
        adapter?.title = getString(R.string.exercises_title)
        binding.rclCategories.adapter = adapter
        adapter?.notifyDataSetChanged()
        binding.searchView.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        binding.searchView.setBackgroundColor(ResourceUtility.getColor(android.R.color.transparent))
        binding.searchView.isIconified = true
        binding.rclCategories.visibility = View.VISIBLE
        binding.viewOver.visibility = View.INVISIBLE
        binding.rclSearchExercises.visibility = View.INVISIBLE
        binding.emptyState.setVisibility(false)
    }

    /**
     * Called from the categories setter when the list changes.
     */
    private fun showContent() {
        binding.rclCategories.visibility = View.VISIBLE
    }
    //endregion

    //region Override
    override fun buttonPressed() {
        // Empty-state retry repeats the load that matches the current mode: the search while
        // search is open, the categories otherwise.
        if (searchEnable) {
            loadSearchContent()
        } else {
            loadContent()
        }
    }
    //endregion

}
