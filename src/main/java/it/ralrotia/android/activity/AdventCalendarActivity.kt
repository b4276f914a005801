/*
 * Shows one advent calendar day, which arrives as a serialized intent extra. It sets the title
 * from the day's date and fetches the day's recipe and exercise in parallel. A DispatchGroup waits
 * for both requests, then the results appear in a horizontal list, or an empty state shows if
 * neither came back. loadExtraData must run before initWidgets and loadElements because both read
 * day.
 */
package it.ralrotia.android.activity

import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import it.ralrotia.android.adapter.AdventCalendarDayCellAdapter
import it.ralrotia.android.core.support.DispatchGroup
import it.ralrotia.android.core.support.ViewName
import it.ralrotia.android.databinding.ActivityAdventCalendarBinding
import it.ralrotia.android.extension.toStringDate
import it.ralrotia.android.model.adventcalendar.AdventCalendarDay
import it.ralrotia.android.model.exercise.Exercise
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import it.ralrotia.android.model.recipe.Recipe
import it.ralrotia.android.service.setScreenAnalytics
import it.ralrotia.android.service.api.APIService
import it.ralrotia.android.util.ContentCellUtility
import it.ralrotia.android.view.EmptyStateType

/**
 * The value under this key must be a Serializable AdventCalendarDay, otherwise day stays null.
 */
const val EXTRA_CALENDAR_ADVENT_DAY = "AdventDay"

class AdventCalendarActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAdventCalendarBinding
    private var day: AdventCalendarDay? = null
    private val contents = arrayListOf<ContentCellRepresentable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdventCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadExtraData()
        initWidgets()
        loadElements()

        setScreenAnalytics(ViewName.AdventCalendarDay)
    }

    private fun loadExtraData() {
        // `as?` yields null for a missing or differently typed extra. In that case the title is
        // left unset, both fetches are skipped and the empty state shows.
        day = intent.getSerializableExtra(EXTRA_CALENDAR_ADVENT_DAY) as? AdventCalendarDay
    }

    private fun initWidgets() {
        day?.let {
            binding.adventTitle.text = it.date?.toStringDate("d MMMM")
        }
        binding.emptyState.setup(EmptyStateType.NoContent)
        // The list stays hidden until showElements knows whether there is anything to show.
        binding.containerAdvent.visibility = GONE
    }

    private fun startLoading() {
        binding.loader.visibility = VISIBLE
    }

    private fun stopLoading() {
        binding.loader.visibility = GONE
    }

    private fun loadElements() {
        startLoading()

        var recipe: Recipe? = null
        var exercise: Exercise? = null

        val group = DispatchGroup()
        // Every enter is matched by a leave, either in the API callback or right away through `?:`
        // when day or the id is null. For example, with recipeId null and exerciseId 7, the first
        // leave happens immediately and notify fires only after the exercise callback.
        group.enter()
        day?.recipeId?.let {
            APIService.getRecipe(it) { result ->
                result.onSuccess { res ->
                    recipe = res
                }
                // leave is called on failure too, so a failed request does not block notify. It
                // just leaves that variable null.
                group.leave()
            }
        } ?: group.leave()

        group.enter()
        day?.exerciseId?.let {
            APIService.getExercise(it) { result ->
                result.onSuccess { res ->
                    exercise = res
                }
                group.leave()
            }
        } ?: group.leave()

        // This runs after both branches have left. The recipe is added before the exercise, so the
        // list order is fixed.
        group.notify {
            stopLoading()
            recipe?.let { rec ->
                contents.add(rec)
            }
            exercise?.let { exe ->
                contents.add(exe)
            }
            showElements()
        }
    }

    private fun showElements() {
        // contents is empty when both ids were missing or both requests failed.
        if (contents.isNotEmpty()) {
            binding.containerAdvent.visibility = VISIBLE
            binding.rclAdvent.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            // The adapter's second callback argument is ignored, and taps on a null cell do
            // nothing.
            binding.rclAdvent.adapter = AdventCalendarDayCellAdapter(contents) { suggestion: ContentCellRepresentable?, _ ->
                suggestion?.let {
                    ContentCellUtility.openContentCell(this, it)
                }
            }
        } else {
            binding.emptyState.setVisibility(true)
        }
    }
}
