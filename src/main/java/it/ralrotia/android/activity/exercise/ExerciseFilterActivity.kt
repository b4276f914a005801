/*
 * Lets the user pick exercise filters and returns them to the caller as an activity result. The
 * incoming filters and category are read from the intent extras first, so both the time group
 * built in initWidgets and the groups built later in showData can preselect the current choices.
 * The time group is added at once, while the other groups are added only after the APIService
 * request calls back, so they appear below it. On Apply, readData builds a fresh ExerciseFilters
 * from the chip selections. Cancel returns filters that hold only the category, and Close returns
 * code 9999 with no data.
 */
package it.ralrotia.android.activity.exercise

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import it.ralrotia.android.R
import it.ralrotia.android.core.Constants
import it.ralrotia.android.core.support.ViewName
import it.ralrotia.android.databinding.ActivityExerciseFilterBinding
import it.ralrotia.android.model.exercise.ExerciseCategory
import it.ralrotia.android.model.exercise.ExerciseFilters
import it.ralrotia.android.service.ExerciseFiltersService
import it.ralrotia.android.service.api.APIService
import it.ralrotia.android.service.setScreenAnalytics
import it.ralrotia.android.view.ChipGroupView

class ExerciseFilterActivity : AppCompatActivity() {

    private lateinit var viewBinding: ActivityExerciseFilterBinding

    /**
     * Carried into every filters object built by setupFilters as a one-item categories list, or
     * left null when the extra is absent.
     */
    private var category: ExerciseCategory? = null
    /**
     * Holds the incoming filters until a button replaces it, and is read for preselection in
     * initWidgets and showData.
     */
    private var filters: ExerciseFilters? = null
    /**
     * Each of these chip groups stays null when its list is empty, and readData then treats that
     * group as having no selection.
     */
    private var objectiveChip: ChipGroupView? = null
    private var equipmentChip: ChipGroupView? = null
    private var focusChip: ChipGroupView? = null
    private var levelChip: ChipGroupView? = null
    private var timeChip: ChipGroupView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityExerciseFilterBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        supportActionBar?.hide()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Must run before initWidgets, because the time group's preselection reads filters.
        loadData()

        initWidgets()

        // The loader stays visible until the filters request calls back.
        startLoading()
        loadFilters()

        setScreenAnalytics(ViewName.ExerciseFilters)
    }

    private fun startLoading() {
        viewBinding.loader.isVisible = true
    }

    private fun stopLoading() {
        viewBinding.loader.isVisible = false
    }

    private fun loadData() {
        intent.extras?.let {
            filters = it.getSerializable(Constants.KEY_EXTRA_EXERCISE_FILTER) as? ExerciseFilters
            category = it.getSerializable(Constants.KEY_EXTRA_EXERCISE_CATEGORY) as? ExerciseCategory
        }
    }

    private fun loadFilters() {
        APIService.getExerciseFilters {
            // runOnUiThread posts the view changes to the main thread, or runs them at once if
            // already on it. showData reads its lists from ExerciseFiltersService, not from the
            // callback.
            runOnUiThread {
                stopLoading()
                showData()
            }
        }
    }

    private fun showData() {
        // A group is added only when its list has entries. If a group is skipped, its chip stays
        // null and readData leaves that field null.
        // Groups are added in a fixed order: objectives, equipment, focus, then level.
        if (ExerciseFiltersService.objectives.count() > 0) {
            val title = getString(R.string.exerciseFilters_objectiveTitle)
            val values = ExerciseFiltersService.objectives.map { Pair(it.id, it.name) }
            // Incoming objects are reduced to their ids, which match the first element of each
            // values pair. With no incoming list, nothing is preselected.
            val selectedValues = filters?.objectives?.map { it.id } ?: ArrayList()

            objectiveChip = ChipGroupView(this).also { chip ->
                chip.setup(
                        context = this,
                        title = title,
                        values = values,
                        selectedValues = selectedValues,
                        containsOverviewChip = true
                )
                viewBinding.containerFilter.addView(chip)
            }
        }

        if (ExerciseFiltersService.equipments.count() > 0) {
            val title = getString(R.string.exerciseFilters_equipmentTitle)
            val values = ExerciseFiltersService.equipments.map { Pair(it.id, it.name) }
            val selectedValues = filters?.equipments?.map { it.id } ?: ArrayList()

            equipmentChip = ChipGroupView(this).also { chip ->
                chip.setup(
                        context = this,
                        title = title,
                        values = values,
                        selectedValues = selectedValues,
                        containsOverviewChip = true
                )
                viewBinding.containerFilter.addView(chip)
            }
        }

        if (ExerciseFiltersService.focus.count() > 0) {
            val title = getString(R.string.exerciseFilters_focusTitle)
            val values = ExerciseFiltersService.focus.map { Pair(it.id, it.name) }
            val selectedValues = filters?.focuses?.map { it.id } ?: ArrayList()

            focusChip = ChipGroupView(this).also { chip ->
                chip.setup(
                        context = this,
                        title = title,
                        values = values,
                        selectedValues = selectedValues,
                        containsOverviewChip = true
                )
                viewBinding.containerFilter.addView(chip)
            }
        }

        if (ExerciseFiltersService.difficulties.count() > 0) {
            val title = getString(R.string.exerciseFilters_levelTitle)
            val values = ExerciseFiltersService.difficulties.map { Pair(it.id, it.name) }
            val selectedValues = filters?.difficulties?.map { it.id } ?: ArrayList()

            levelChip = ChipGroupView(this).also { chip ->
                chip.setup(
                        context = this,
                        title = title,
                        values = values,
                        selectedValues = selectedValues,
                        containsOverviewChip = true
                )
                viewBinding.containerFilter.addView(chip)
            }
        }
    }

    private fun initWidgets() {
        // Close
        viewBinding.btnClose.setOnClickListener {
            // Closes with result code 9999 and no data intent, so the caller can tell it apart
            // from RESULT_OK and RESULT_CANCELED.
            setResult(9999)
            finish()
        }

        // Cancel
        viewBinding.btnCancel.setOnClickListener {
            // Cancel discards every selection and returns filters holding only the category, or a
            // null categories list when there is none.
            setupFilters()
            val data = Intent()
            data.putExtra(Constants.KEY_EXTRA_EXERCISE_FILTER, filters)
            setResult(RESULT_CANCELED, data)
            finish()
        }

        // Apply
        viewBinding.btnApply.setOnClickListener {
            // readData replaces filters before it is put in the result, so the new selections are
            // not merged with the incoming ones.
            readData()
            val data = Intent()
            data.putExtra(Constants.KEY_EXTRA_EXERCISE_FILTER, filters)
            setResult(RESULT_OK, data)
            finish()
        }

        // Time
        timeChip = ChipGroupView(this).also { chip ->
            val selectedValues: MutableList<String> = mutableListOf()
            // Example: an incoming executionTime of Pair(0, 20) has a second value of 20, which is
            // at most 20, so "0" is preselected; Pair(21, 600) preselects "1". These are the two
            // pairs that readData writes.
            if (filters?.executionTime != null) {
                if (filters?.executionTime?.second!! <= 20) {
                    selectedValues.add("0")
                } else {
                    selectedValues.add("1")
                }
            }

            // Unlike the groups built in showData, this group is set up without
            // containsOverviewChip and offers exactly two fixed values.
            chip.setup(
                    context = this,
                    title = getString(R.string.exerciseFilters_timeTitle),
                    values = arrayListOf(
                            Pair("0", getString(R.string.exerciseFilters_lessThan20)),
                            Pair("1", getString(R.string.exerciseFilters_moreThan20))
                    ),
                    selectedValues = selectedValues
            )
            viewBinding.containerFilter.addView(chip)
        }
    }

    /**
     * Each call creates a new object, so any earlier filters, including those from the intent, are
     * dropped.
     */
    private fun setupFilters() {
        filters = ExerciseFilters(
                categories = category?.let { arrayListOf(it) }
        )
    }

    private fun readData() {
        setupFilters()

        // "0" keeps what lasts 20 minutes or less and "1" what lasts more than 20; with no
        // selection executionTime stays null, so the time does not filter.
        if (timeChip?.selectedValue.equals("0")) {
            filters?.executionTime = Pair(0, 20)
        } else if (timeChip?.selectedValue.equals("1")) {
            filters?.executionTime = Pair(21, 600)
        }

        // Each selected id is looked up in the same service list that supplied the chip values.
        // The list is created on the first match, so a group with no selection stays null rather
        // than empty.
        objectiveChip?.selectedValues?.forEach { selectedValue ->
            val value = ExerciseFiltersService.objectives.first { it.id == selectedValue }
            if (filters?.objectives == null) {
                filters?.objectives = ArrayList()
            }
            filters?.objectives?.add(value)
        }

        equipmentChip?.selectedValues?.forEach { selectedValue ->
            val value = ExerciseFiltersService.equipments.first { it.id == selectedValue }
            if (filters?.equipments == null) {
                filters?.equipments = ArrayList()
            }
            filters?.equipments?.add(value)
        }

        focusChip?.selectedValues?.forEach { selectedValue ->
            val value = ExerciseFiltersService.focus.first { it.id == selectedValue }
            if (filters?.focuses == null) {
                filters?.focuses = ArrayList()
            }
            filters?.focuses?.add(value)
        }

        levelChip?.selectedValues?.forEach { selectedValue ->
            val value = ExerciseFiltersService.difficulties.first { it.id == selectedValue }
            if (filters?.difficulties == null) {
                filters?.difficulties = ArrayList()
            }
            filters?.difficulties?.add(value)
        }
    }
}
