/*
 * Robolectric tests of the recipes tab, the recipe list screen and its filter screen, run against
 * a server the tests can stop. Content arrives asynchronously, so each check waits with idleUntil
 * on the adapter's ids, which are read by reflection from the adapter's elements list. The search
 * tests go through opening the search, typing a query, then closing it or pressing back, and after
 * each step they check which of the categories, search results, overlay and empty state is
 * visible. The filter helper hands the filter screen's result back to the list by hand, so each
 * filter round goes open, choose, apply or cancel, then wait for the reloaded list.
 */
package it.ralrotia.android.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import it.ralrotia.android.R
import it.ralrotia.android.activity.BecomeProActivity
import it.ralrotia.android.activity.recipe.RecipeCategoryActivity
import it.ralrotia.android.activity.recipe.RecipeDetailActivity
import it.ralrotia.android.activity.recipe.RecipeFilterActivity
import it.ralrotia.android.activity.recipe.RecipeListActivity
import it.ralrotia.android.bindingOf
import it.ralrotia.android.databinding.ActivityRecipeFilterBinding
import it.ralrotia.android.databinding.ActivityRecipeListBinding
import it.ralrotia.android.databinding.FragmentRecipeBinding
import it.ralrotia.android.follow
import it.ralrotia.android.fromJson
import it.ralrotia.android.idleUntil
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import it.ralrotia.android.model.recipe.RecipeCategory
import it.ralrotia.android.relayout
import it.ralrotia.android.service.UserService
import it.ralrotia.android.showTab
import it.ralrotia.android.startOnTab
import it.ralrotia.android.shown
import it.ralrotia.android.tap
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import it.ralrotia.android.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecipesTest : AppTest() {

    /**
     * A category made from JSON with only an id and a name; list() passes it in the intent under
     * "KeyCategory".
     */
    private val desserts: RecipeCategory = fromJson("""{"id":"rc-desserts","name":"Desserts"}""")

    /**
     * Reads the adapter's private "elements" list by reflection and maps each element to its id if
     * it is a content cell or a RecipeCategory. Any other element maps to null, so a test can
     * check that no extra row is left.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ids(list: RecyclerView): List<String?> =
        (list.adapter!!.javaClass.getDeclaredField("elements").apply { isAccessible = true }.get(list.adapter) as List<Any?>)
            .map { (it as? ContentCellRepresentable)?.id ?: (it as? RecipeCategory)?.id }

    @Test
    fun recipesTab_categoriesSubCategoriesAndSearch_noOverlayWithoutASearch() {
        val (main, fragment) = startOnTab<RecipeFragment>(1)
        val tab = bindingOf<FragmentRecipeBinding>(fragment, "_binding")
        idleUntil { ids(tab.rclCategories).isNotEmpty() }
        // Only top-level categories appear on the tab, in the order asserted here.
        assertEquals(listOf("rc-desserts", "rc-first"), ids(tab.rclCategories))
        // The elements list holds two categories, but adapter position 0 is the row that holds the
        // search view, so category n sits at position n and tapping 2 opens rc-first.
        tab.rclCategories.tap(2)
        // rc-first has children, so it opens RecipeCategoryActivity, whose fragment lists only
        // rc-pasta and rc-soup.
        val first = follow(main, RecipeCategoryActivity::class.java)
        val sub = bindingOf<FragmentRecipeBinding>(first.supportFragmentManager.fragments.first(), "_binding")
        idleUntil { ids(sub.rclCategories).isNotEmpty() }
        assertEquals(listOf("rc-pasta", "rc-soup"), ids(sub.rclCategories))
        // rc-desserts at position 1 opens the recipe list instead.
        tab.rclCategories.tap(1)
        follow(main, RecipeListActivity::class.java)

        // Expanding the search view in the header row must open the search container over the tab.
        tab.rclCategories.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<SearchView>(R.id.search_view).isIconified = false
        assertEquals(View.VISIBLE, tab.containerSearch.visibility)
        tab.searchView.setQuery("trofie", false)
        // The results list fills once the query reaches the server; "trofie" matches only r-pesto.
        idleUntil { ids(tab.rclSearchRecipes) == listOf("r-pesto") }
        assertEquals(View.VISIBLE, tab.rclSearchRecipes.visibility)

        // Closing the search clears the query, so the categories return and the results hide. The
        // search view stays open, so the overlay stays.
        tab.searchView.findViewById<View>(R.id.search_close_btn).performClick()
        assertEquals(View.VISIBLE, tab.rclCategories.visibility)
        assertEquals(View.INVISIBLE, tab.rclSearchRecipes.visibility)
        assertEquals("an open search with no query keeps the overlay", View.VISIBLE, tab.viewOver.visibility)
        // A query with no match shows the search empty state, and back then closes the whole
        // search container.
        tab.searchView.setQuery("zzzz", false)
        idleUntil { tab.emptyState.shown() }
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, tab.containerSearch.visibility)

        // The pager drops the tab's view two tabs away and makes it again, restoring an empty query.
        main.showTab(3)
        main.showTab(1)
        val again = bindingOf<FragmentRecipeBinding>(fragment, "_binding")
        // A binding that differs from the first one means the view was remade; it must show the
        // categories with no overlay.
        assertTrue(again !== tab && again.rclCategories.isShown && !again.viewOver.isShown)
    }

    @Test
    fun recipesSearch_anAnswerToAQueryClearedMeanwhileIsDropped() {
        val (_, fragment) = startOnTab<RecipeFragment>(1)
        val tab = bindingOf<FragmentRecipeBinding>(fragment, "_binding")
        idleUntil { ids(tab.rclCategories).isNotEmpty() }
        tab.rclCategories.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<SearchView>(R.id.search_view).isIconified = false
        tab.searchView.setQuery("zzzz", false)
        Thread.sleep(2000) // the search starts after 500 ms; its answer, no recipes, waits on the main looper
        tab.searchView.findViewById<View>(R.id.search_close_btn).performClick()
        // Running the queued tasks delivers the stale empty answer after the close, and the tab
        // must ignore it rather than show the empty state over the categories.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tab.rclCategories.isShown)
        assertFalse("no empty search over the categories", tab.emptyState.shown())
    }

    /**
     * Starts a RecipeListActivity for the category and waits until it shows either recipe ids or
     * its empty state, then returns the activity and its binding.
     */
    private fun list(category: RecipeCategory = desserts): Pair<RecipeListActivity, ActivityRecipeListBinding> {
        val intent = Intent().putExtra("KeyCategory", category)
        val activity = Robolectric.buildActivity(RecipeListActivity::class.java, intent).setup().get()
        val view = bindingOf<ActivityRecipeListBinding>(activity)
        idleUntil { ids(view.rclRecipes).isNotEmpty() || view.emptyState.shown() }
        return activity to view
    }

    @Test
    fun recipeList_pagesWhileScrolling_tapOpensDetailOrPaywall_filterButtonOpensFilters() {
        val (activity, view) = list()
        // The first page holds 40 desserts.
        assertEquals(40, ids(view.rclRecipes).size)
        activity.relayout()
        // A scroll far past the end asks for the next page. The wait ends at 45 ids with no null,
        // meaning 5 more desserts arrived and no non-content row is left.
        view.rclRecipes.scrollBy(0, 100_000)
        idleUntil { ids(view.rclRecipes).size == 45 && null !in ids(view.rclRecipes) }
        assertEquals((1..45).map { "r-dessert-$it" }, ids(view.rclRecipes))

        // Position 2 opens the recipe detail, while position 10 opens BecomeProActivity for this
        // user, who is not pro.
        view.rclRecipes.tap(2)
        follow(activity, RecipeDetailActivity::class.java)
        view.rclRecipes.tap(10)
        follow(activity, BecomeProActivity::class.java)

        view.rclRecipes.scrollToPosition(0)
        activity.relayout()
        view.rclRecipes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_filter).performClick()
        // The filter button sits in the row at position 0 and starts RecipeFilterActivity for a
        // result.
        assertEquals(RecipeFilterActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun recipeList_aLaterPageThatFailsLeavesNoLoadingRow() {
        val (activity, view) = list()
        // With the server stopped, the next page fails. Once endOfContent is set, the list must
        // hold exactly the first 40 ids with no null entry.
        server.stop()
        activity.relayout()
        view.rclRecipes.scrollBy(0, 100_000)
        idleUntil { activity.endOfContent }
        assertEquals((1..40).map { "r-dessert-$it" }, ids(view.rclRecipes))
    }

    @Test
    fun recipeList_ofACategoryWithoutRecipes_saysThereIsNothingYet() {
        // rc-none has no recipes, so the empty state shows with its generic body text.
        val (_, view) = list(fromJson("""{"id":"rc-none","name":"Nothing"}"""))
        assertTrue(view.emptyState.shown())
        assertEquals("There is nothing to show here yet.", view.emptyState.findViewById<android.widget.TextView>(R.id.txt_body).text.toString())
    }

    /** Applies the filter screen's answer to the list, as the platform does when the screen closes. */
    private fun filter(list: Activity, choose: (ActivityRecipeFilterBinding) -> Unit) {
        // The filter button lives in the row at position 0, so the list is laid out before that
        // row is looked up.
        list.relayout()
        list.findViewById<RecyclerView>(R.id.rcl_recipes).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_filter).performClick()
        // The filter screen is built from the intent the list started, and its result code and
        // intent are handed back to the list through receiveResult.
        val request = shadowOf(list).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(RecipeFilterActivity::class.java, request.intent).setup().get()
        choose(bindingOf(screen))
        shadowOf(list).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun recipeFilters_timeNarrows_nutritionIsForPro_cancelKeepsTheCategory_emptyResultShowsItsState() {
        val (activity, view) = list()
        filter(activity) { screen ->
            assertEquals(View.GONE, screen.containerProFilter.visibility)
            assertEquals(View.VISIBLE, screen.containerBecomePro.visibility)
            // The third preparation-time choice narrows the desserts to the first 10.
            screen.segmentedPreparationTime.getChildAt(2).performClick()
            screen.btnApply.performClick()
        }
        idleUntil { ids(view.rclRecipes).size == 10 }
        assertEquals((1..10).map { "r-dessert-$it" }, ids(view.rclRecipes))

        filter(activity) { screen ->
            screen.segmentedPreparationTime.getChildAt(0).performClick()
            screen.btnApply.performClick()
        }
        idleUntil { view.emptyState.shown() }
        assertEquals(activity.getString(R.string.emptyState_filter_title), view.emptyState.findViewById<android.widget.TextView>(R.id.txt_title).text.toString())

        // Cancel restores the 40 unfiltered desserts of the category.
        filter(activity) { screen -> screen.btnCancel.performClick() }
        idleUntil { ids(view.rclRecipes).size == 40 }

        // After becomePro, the same screen shows the pro filters and hides the become-pro
        // container.
        UserService.becomePro {}
        filter(activity) { screen ->
            assertEquals(View.VISIBLE, screen.containerProFilter.visibility)
            assertEquals(View.GONE, screen.containerBecomePro.visibility)
            // Setting the calorie slider twice keeps only the last pair, 30 to 40.
            screen.sliderCalories.setCurrentValue(0, 20)
            screen.sliderCalories.setCurrentValue(30, 40)
            assertEquals(30 to 40, screen.sliderCalories.getCurrentValues())
            screen.btnCancel.performClick()
        }
    }
}
