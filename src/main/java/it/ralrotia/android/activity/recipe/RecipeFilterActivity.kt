/*
 * Lets the user edit recipe filters and hands them back to the caller as an activity result.
 * loadData reads the previous filters and category from the intent. initWidgets then builds the
 * preparation-time segments, restores the previous values and wires the buttons. Apply and Cancel
 * both rebuild filters through setupFilters, so each result starts from the category alone.
 * Nutrient sliders are restored and read only when UserService.isPro() is true.
 */
package it.ralrotia.android.activity.recipe

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import it.ralrotia.android.activity.BecomeProActivity
import it.ralrotia.android.adapter.PreparationTimeSegmentedAdapter
import it.ralrotia.android.core.Constants
import it.ralrotia.android.core.support.ViewName
import it.ralrotia.android.databinding.ActivityRecipeFilterBinding
import it.ralrotia.android.model.recipe.RecipeCategory
import it.ralrotia.android.model.recipe.RecipeFilters
import it.ralrotia.android.service.setScreenAnalytics
import it.ralrotia.android.service.UserService

class RecipeFilterActivity: AppCompatActivity() {
    // -- Variables
    private lateinit var viewBinding: ActivityRecipeFilterBinding
    /**
     * A segment's position matches its index in this list, which maps saved times to positions and
     * back; every entry must parse with toInt in readData.
     */
    private var preparationTimes = mutableListOf("10", "15", "20", "30", "40")
    private var category: RecipeCategory? = null
    /**
     * Holds the incoming filters until Cancel or Apply replaces them with a new object built by
     * setupFilters.
     */
    private var filters: RecipeFilters? = null

    // -- Life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // - Setup ViewBinding
        viewBinding = ActivityRecipeFilterBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        supportActionBar?.hide()
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // loadData must run first, because initWidgets restores the widgets from filters.
        loadData()
        initWidgets()

        setScreenAnalytics(ViewName.RecipeFilters)
    }

    private fun loadData() {
        intent.extras?.let {
            // as? gives null when the extra is missing or of another type, so no previous filters
            // are restored.
            filters = it.getSerializable(Constants.KEY_EXTRA_RECIPE_FILTER) as? RecipeFilters
            category = it.getSerializable(Constants.KEY_EXTRA_RECIPE_CATEGORY) as? RecipeCategory
        }
    }

    private fun initWidgets() {
        // - Setup Segmented
        val segmentedAdapter = PreparationTimeSegmentedAdapter()
        viewBinding.segmentedPreparationTime.setAdapter(segmentedAdapter)
        viewBinding.segmentedPreparationTime.addSegments(preparationTimes)

        viewBinding.containerBecomePro.visibility = if (UserService.isPro()) View.VISIBLE else View.GONE
        viewBinding.containerProFilter.visibility = if (UserService.isPro()) View.GONE else View.VISIBLE

        viewBinding.btnClose.setOnClickListener {
            // Returns a result code distinct from RESULT_OK and RESULT_CANCELED, with no data
            // intent.
            this.setResult(9999)
            this.finish()
        }
        viewBinding.btnCancel.setOnClickListener {
            // Cancel discards the loaded filters and returns a filters object holding only the
            // category.
            setupFilters()

            val resultIntent = Intent()
            resultIntent.putExtra(Constants.KEY_EXTRA_RECIPE_FILTER, filters)
            this.setResult(RESULT_CANCELED, resultIntent)
            this.finish()
        }
        viewBinding.btnApply.setOnClickListener {
            readData()

            val resultIntent = Intent()
            resultIntent.putExtra(Constants.KEY_EXTRA_RECIPE_FILTER, filters)
            this.setResult(RESULT_OK, resultIntent)
            this.finish()
        }

        // These assignments overwrite the ones made above, so pro users see containerProFilter and
        // everyone else sees containerBecomePro.
        viewBinding.containerProFilter.visibility = if (UserService.isPro()) View.VISIBLE else View.GONE
        viewBinding.containerBecomePro.visibility = if (UserService.isPro()) View.GONE else View.VISIBLE
        viewBinding.btnBecomePro.setOnClickListener {
            val intent = Intent(this, BecomeProActivity::class.java)
            this.startActivity(intent)
        }

        // - Load old filters
        filters?.let { filtersLoaded ->
            // - Execution time filter
            filtersLoaded.executionTime?.let { executionTime ->
                val position = preparationTimes.indexOf(executionTime.second.toString())
                // For executionTime Pair(0, 20), "20" is at index 2. A value not in the list, such
                // as 25, gives -1.
                viewBinding.segmentedPreparationTime.setSelectedSegment(position)
            }
            // - Pro filter
            if (UserService.isPro()) {
                // Non-pro users never get their sliders restored, matching readData, which skips
                // them.
                viewBinding.sliderProteins.setCurrentValue(currentValue = filtersLoaded.protein)
                viewBinding.sliderFat.setCurrentValue(currentValue = filtersLoaded.fat)
                viewBinding.sliderCarbohydrate.setCurrentValue(currentValue = filtersLoaded.carbohydrate)
                viewBinding.sliderSugar.setCurrentValue(currentValue = filtersLoaded.sugar)
                viewBinding.sliderCalories.setCurrentValue(currentValue = filtersLoaded.calories)
            }
        }
    }

    private fun setupFilters() {
        // With no category, categories is null rather than an empty list.
        val categories = category?.let { arrayListOf(it) }
        filters = RecipeFilters(categories = categories)
    }

    private fun readData() {
        // - Reset filters with current selected category
        setupFilters()

        // - Execution time filter
        val executionTimeString = preparationTimes.getOrNull(viewBinding.segmentedPreparationTime.lastSelectedAbsolutePosition)
        // getOrNull leaves executionTime unset when the position is outside the list. Position 3
        // gives "30", stored as Pair(0, 30).
        executionTimeString?.let { filters?.executionTime = Pair(0, executionTimeString.toInt()) }

        // For non-pro users the nutrient fields keep whatever RecipeFilters' constructor sets.
        if (!UserService.isPro()) return
        // - Pro filter
        filters?.protein = viewBinding.sliderProteins.getCurrentValues()
        filters?.fat = viewBinding.sliderFat.getCurrentValues()
        filters?.carbohydrate = viewBinding.sliderCarbohydrate.getCurrentValues()
        filters?.sugar = viewBinding.sliderSugar.getCurrentValues()
        filters?.calories = viewBinding.sliderCalories.getCurrentValues()
    }
}
