/*
 * Shows one exercise category as a paged grid, loaded 40 items at a time from APIService, with a
 * header that opens a filter screen. onCreate reads the category, builds the grid and its
 * load-more scroll listener, seeds the filters with that category, then requests the first page.
 * Each page is appended to the shared exercises list, and currentPage, endOfContent and
 * loadingContent decide how the next request and the UI update behave. A result from the filter
 * screen clears the list, resets paging and reloads from offset zero.
 */
package it.ralrotia.android.activity.exercise

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import it.ralrotia.android.adapter.GridCellTitleLoaderAdapter
import it.ralrotia.android.adapter.support.OnLoadMoreListener
import it.ralrotia.android.adapter.support.RecyclerViewLoadMoreScroll
import it.ralrotia.android.core.Constants
import it.ralrotia.android.core.support.ViewName
import it.ralrotia.android.databinding.ActivityExerciseListBinding
import it.ralrotia.android.model.exercise.ExerciseCategory
import it.ralrotia.android.model.exercise.ExerciseFilters
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import it.ralrotia.android.service.setScreenAnalytics
import it.ralrotia.android.service.api.APIService
import it.ralrotia.android.util.ContentCellUtility
import it.ralrotia.android.util.DeviceSizeUtility
import it.ralrotia.android.view.EmptyStateCallBack
import it.ralrotia.android.view.EmptyStateType

class ExerciseListActivity : AppCompatActivity(), EmptyStateCallBack {

    private lateinit var viewBinding: ActivityExerciseListBinding

    private var category: ExerciseCategory? = null
    /**
     * The setter runs only when the property is reassigned; in-place calls such as addAll and
     * clear do not trigger it, so those paths refresh the adapter and empty state themselves.
     */
    private var exercises: ArrayList<ContentCellRepresentable?> = arrayListOf()
        set(value) {
            field = value
            viewBinding.emptyState.setup(
                if (activeFilters) EmptyStateType.Filter else EmptyStateType.NoContent,
                this,
                exercises.isEmpty()
            )
            adapter?.addContents(value)
            adapter?.notifyDataSetChanged()
        }
    private var loadingContent: Boolean = false
    /**
     * Page size sent as the request limit and used to detect the last page.
     */
    private val pageSize = 40
    /**
     * Page 1 fills the list directly, while later pages also remove the loading row and re-arm the
     * scroll listener.
     */
    private var currentPage = 1
    private var filters: ExerciseFilters? = null
    private var activeFilters: Boolean = false
    /**
     * Set once a page returns fewer than pageSize items; while true, loadContent and onLoadMore do
     * nothing.
     */
    var endOfContent: Boolean = false
    var adapter: GridCellTitleLoaderAdapter? = null
    private var scrollListener: RecyclerViewLoadMoreScroll? = null

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityExerciseListBinding.inflate(this.layoutInflater)
        setContentView(viewBinding.root)
        supportActionBar?.hide()
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // loadExtra runs before initWidgets because the adapter title reads category, and
        // setupFilter runs before loadContent so the first request already carries the category
        // filter.
        loadExtra()
        initWidgets()
        setupFilter()
        loadContent()
        setScreenAnalytics(ViewName.ExerciseCategoriesList)
    }

    private fun initWidgets() {
        // A tablet gets 4 columns, anything else 2.
        val columns = if (DeviceSizeUtility.isTablet(this)) {
            4
        } else {
            2
        }
        val layout = GridLayoutManager(this, columns)
        viewBinding.rclExercises.layoutManager = layout
        viewBinding.rclExercises.setHasFixedSize(true)
        adapter = GridCellTitleLoaderAdapter(
            elements = exercises,
            title = category?.name,
            adapterOnClick = { content: ContentCellRepresentable?, _ ->
                if (content != null) {
                    ContentCellUtility.openContentCell(this, content)
                }
            },
            onFilterSearch = {
                val intent = Intent(this, ExerciseFilterActivity::class.java)
                intent.putExtra(Constants.KEY_EXTRA_EXERCISE_FILTER, filters)
                intent.putExtra(Constants.KEY_EXTRA_EXERCISE_CATEGORY, category)
                startActivityForResult(intent, Constants.KEY_CODE_EXERCISE_FILTER)
            }
        )
        viewBinding.rclExercises.adapter = adapter

        // Grid cells take one column, header and loading rows take the full width
        layout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Header and loading rows span every column (2 on a phone), and each exercise cell
            // takes one.
            override fun getSpanSize(position: Int): Int {
                return when (adapter?.getItemViewType(position)) {
                    Constants.VIEW_TYPE_HEADER -> {
                        layout.spanCount
                    }

                    Constants.VIEW_TYPE_ITEM -> {
                        1
                    }

                    Constants.VIEW_TYPE_LOADING -> {
                        layout.spanCount
                    }

                    else -> {
                        -1
                    }
                }
            }
        }
        scrollListener = RecyclerViewLoadMoreScroll(layout)
        scrollListener?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                if (endOfContent) { return }
                // The loading row is added before the request, and loadContent removes it when the
                // page arrives or fails.
                adapter?.addLoadingView()
                this@ExerciseListActivity.loadContent()
            }
        })
        viewBinding.rclExercises.addOnScrollListener(scrollListener!!)
    }

    private fun setupFilter() {
        // Existing filters, including those returned by the filter screen, are kept; a filter is
        // seeded only when none exists and a category was passed.
        if (filters != null) { return }

        this.category?.let {
            this.filters = ExerciseFilters(
                categories = arrayListOf(it)
            )
        }
    }

    private fun loadExtra() {
        // The cast yields null if the extra is missing or of another type, leaving no title and no
        // category filter.
        category = intent.extras?.getSerializable(Constants.KEY_CATEGORY) as? ExerciseCategory
    }

    private fun startLoading() {
        viewBinding.loader.visibility = View.VISIBLE
    }

    private fun stopLoading() {
        viewBinding.loader.visibility = View.GONE
    }

    private fun loadContent() {
        if (endOfContent) { return }
        // Together with the flag set on the next line, this blocks overlapping requests from
        // repeated scroll events; the callback clears it.
        if (loadingContent) { return }
        loadingContent = true
        viewBinding.emptyState.setVisibility(false)
        // The full-screen loader appears only for the first page, because later pages show the
        // in-list loading row instead.
        if (this.exercises.isEmpty()) {
            this.startLoading()
        }
        APIService.getExercises(
            limit = pageSize,
            start = this.exercises.count(),
            filters = this.filters
        ) { res ->
            res.onSuccess { list ->
                // Update end of content var
                endOfContent = list.size < pageSize

                // Update Exercise list
                if (currentPage == 1) {
                    exercises.addAll(list)
                    adapter?.notifyDataSetChanged()
                    viewBinding.emptyState.setup(if (activeFilters) EmptyStateType.Filter else EmptyStateType.NoContent, this, exercises.isEmpty())
                } else {
                    adapter?.removeLoadingView()
                    adapter?.addContents(list)
                    this.scrollListener?.setLoaded()
                    // Posting defers the refresh until after the current layout or scroll pass of
                    // the RecyclerView.
                    viewBinding.rclExercises.post {
                        adapter?.notifyDataSetChanged()
                    }
                }
                // Advances only on success, so a failed first page stays on the page-1 path when
                // retried.
                currentPage += 1
            }
            if (res.exceptionOrNull() != null) {
                // With nothing loaded, a failure shows a retryable empty state, which is Filter if
                // filters are active and Generic otherwise; endOfContent is left false so the
                // retry can run.
                if (this.exercises.isEmpty()) {
                    viewBinding.emptyState.setup(
                        type = if (activeFilters) EmptyStateType.Filter else EmptyStateType.Generic,
                        callback = this,
                        visible = true
                    )
                } else {
                    // A failed later page stops further paging so the scroll listener does not
                    // retry on every scroll; its loading row goes.
                    adapter?.removeLoadingView()
                    this.scrollListener?.setLoaded()
                    this.endOfContent = true
                    adapter?.notifyDataSetChanged()
                }
            }
            // Runs on both success and failure, so the guard always opens again.
            loadingContent = false
            this.stopLoading()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both confirming and cancelling the filter screen trigger a full reload, and null data
        // keeps the previous filters.
        if (requestCode == Constants.KEY_CODE_EXERCISE_FILTER && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)) {
            if (data != null) {
                filters = data.getSerializableExtra(Constants.KEY_EXTRA_EXERCISE_FILTER) as? ExerciseFilters
            }
            activeFilters = (filters != null)
            // The list is emptied in place, so start restarts at 0 and page 1 handling applies.
            exercises.clear()
            adapter?.notifyDataSetChanged()
            currentPage = 1
            // If the filter screen returned no filters, this re-seeds the category filter.
            setupFilter()
            endOfContent = false
            loadContent()
        }
    }

    override fun buttonPressed() {
        // Retry from the empty-state button, subject to the same endOfContent and loadingContent
        // guards.
        loadContent()
    }
}
