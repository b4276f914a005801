/*
 * Covers the exercises tab, the category and list screens it leads to, and the filter screen of a
 * list, all against the stub server. ids reads the private element list of a RecyclerView adapter,
 * so tests compare what is loaded and not only what is laid out. Rows that are not content, such
 * as a loading row, show up as null. filter runs the list's for-result round trip by hand: it
 * builds the filter screen from the list's own request, lets the test pick chips, and hands that
 * screen's result code and intent back to the list.
 */
package it.ralrotia.android.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import it.ralrotia.android.R
import it.ralrotia.android.activity.BecomeProActivity
import it.ralrotia.android.activity.exercise.ExerciseCategoryActivity
import it.ralrotia.android.activity.exercise.ExerciseDetailActivity
import it.ralrotia.android.activity.exercise.ExerciseFilterActivity
import it.ralrotia.android.activity.exercise.ExerciseListActivity
import it.ralrotia.android.bindingOf
import it.ralrotia.android.databinding.ActivityExerciseFilterBinding
import it.ralrotia.android.databinding.ActivityExerciseListBinding
import it.ralrotia.android.databinding.FragmentExerciseBinding
import it.ralrotia.android.follow
import it.ralrotia.android.fromJson
import it.ralrotia.android.idleUntil
import it.ralrotia.android.model.exercise.ExerciseCategory
import it.ralrotia.android.model.interfaces.BaseCellRepresentable
import it.ralrotia.android.relayout
import it.ralrotia.android.showTab
import it.ralrotia.android.startOnTab
import it.ralrotia.android.shown
import it.ralrotia.android.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import it.ralrotia.android.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExercisesTest : AppTest() {

    /**
     * The stretching category is built from JSON shaped like the server's. Its list holds 45
     * exercises in these tests.
     */
    private val stretching: ExerciseCategory = fromJson("""{"id":"ec-stretch","name":"Stretching"}""")

    @Suppress("UNCHECKED_CAST")
    private fun ids(list: RecyclerView): List<String?> =
        (list.adapter!!.javaClass.getDeclaredField("elements").apply { isAccessible = true }.get(list.adapter) as List<Any?>)
            .map { (it as? BaseCellRepresentable)?.id }

    @Test
    fun exercisesTab_categoriesSubCategoriesListAndSearch_noOverlayWithoutASearch() {
        val (main, fragment) = startOnTab<ExerciseFragment>(2)
        val tab = bindingOf<FragmentExerciseBinding>(fragment, "_binding")
        // Categories arrive asynchronously, so the test waits for the first ones before reading
        // them.
        idleUntil { ids(tab.rclCategories).isNotEmpty() }
        assertEquals(listOf("ec-cardio", "ec-body", "ec-stretch"), ids(tab.rclCategories))
        // Adapter position 0 holds the search header, so position 1 is cardio, which has a
        // subcategory and opens a category screen. Position 3 is stretching, which opens a list.
        tab.rclCategories.tap(1)
        val cardio = follow(main, ExerciseCategoryActivity::class.java)
        val sub = bindingOf<FragmentExerciseBinding>(cardio.supportFragmentManager.fragments.first(), "_binding")
        idleUntil { ids(sub.rclCategories).isNotEmpty() }
        assertEquals(listOf("ec-hiit"), ids(sub.rclCategories))
        tab.rclCategories.tap(3)
        follow(main, ExerciseListActivity::class.java)

        // Opening the search view in the header starts a search, and the query then goes into the
        // tab's own search view.
        tab.rclCategories.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<SearchView>(R.id.search_view).isIconified = false
        tab.searchView.setQuery("burpees", false)
        idleUntil { ids(tab.rclSearchExercises) == listOf("e-burpees") }
        // Closing the search shows the categories again. A query with no match then shows the
        // empty state, and back hides the search container.
        tab.searchView.findViewById<View>(R.id.search_close_btn).performClick()
        assertEquals(View.VISIBLE, tab.rclCategories.visibility)
        tab.searchView.setQuery("zzzz", false)
        idleUntil { tab.emptyState.shown() }
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, tab.containerSearch.visibility)

        // The pager drops the tab's view two tabs away and makes it again, restoring an empty query.
        main.showTab(0)
        main.showTab(2)
        val again = bindingOf<FragmentExerciseBinding>(fragment, "_binding")
        assertTrue(again !== tab && again.rclCategories.isShown && !again.viewOver.isShown)
    }

    /**
     * Opens the stretching list and waits until its first page is loaded.
     */
    private fun list(): Pair<ExerciseListActivity, ActivityExerciseListBinding> {
        val activity = Robolectric.buildActivity(ExerciseListActivity::class.java, Intent().putExtra("KeyCategory", stretching)).setup().get()
        val view = bindingOf<ActivityExerciseListBinding>(activity)
        idleUntil { ids(view.rclExercises).isNotEmpty() }
        return activity to view
    }

    @Test
    fun exerciseList_pagesWhileScrolling_tapOpensDetailOrPaywall() {
        val (activity, view) = list()
        // The first page holds 40 exercises.
        assertEquals(40, ids(view.rclExercises).size)
        activity.relayout()
        // Scrolling far past the end asks for the next page. The wait ends when all 45 are loaded
        // and the loading row is gone.
        view.rclExercises.scrollBy(0, 100_000)
        idleUntil { ids(view.rclExercises).size == 45 && null !in ids(view.rclExercises) }
        assertEquals((1..45).map { "e-stretch-$it" }, ids(view.rclExercises))
        // Position 0 is the filter header, so tap(1) is the first stretch, which opens its detail.
        // tap(10) is the tenth, which sends this non-pro user to the paywall.
        view.rclExercises.tap(1)
        follow(activity, ExerciseDetailActivity::class.java)
        view.rclExercises.tap(10)
        follow(activity, BecomeProActivity::class.java)
    }

    @Test
    fun exerciseList_aLaterPageThatFailsLeavesNoLoadingRow() {
        val (activity, view) = list()
        // With the server down, the next page fails. The list must still end up marked finished,
        // holding only the first 40 and no null loading row.
        server.stop()
        activity.relayout()
        view.rclExercises.scrollBy(0, 100_000)
        idleUntil { activity.endOfContent }
        assertEquals((1..40).map { "e-stretch-$it" }, ids(view.rclExercises))
    }

    /** Opens the filter screen from the list, lets [choose] act on it and hands its answer back. */
    private fun filter(list: Activity, choose: (ActivityExerciseFilterBinding) -> Unit) {
        // The filter button sits in the header at position 0. That header must be laid out again
        // after scrolling to the top before its view holder exists.
        list.relayout()
        list.findViewById<RecyclerView>(R.id.rcl_exercises).let { it.scrollToPosition(0); list.relayout(); it }
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_filter).performClick()
        val request = shadowOf(list).nextStartedActivityForResult
        // The filter screen is built from the list's own request intent, which is how it sees the
        // filters already applied.
        val screen = Robolectric.buildActivity(ExerciseFilterActivity::class.java, request.intent).setup().get()
        val view = bindingOf<ActivityExerciseFilterBinding>(screen)
        // The five chip groups load asynchronously.
        idleUntil { view.containerFilter.childCount == 5 }
        choose(view)
        // Whatever the filter screen set as its result goes back to the list as if the system had
        // delivered it.
        shadowOf(list).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /**
     * The group index picks a child of the filter container, and the chip index picks a chip
     * within that group's chip group.
     */
    private fun chipAt(view: ActivityExerciseFilterBinding, group: Int, chip: Int) =
        ((view.containerFilter.getChildAt(group) as ViewGroup).findViewById<ChipGroup>(R.id.chip_group)).getChildAt(chip) as Chip

    private fun chip(view: ActivityExerciseFilterBinding, group: Int, chip: Int) = chipAt(view, group, chip).performClick()

    @Test
    fun exerciseFilters_timeAndFocusNarrowTheList_cancelAndClose() {
        val (activity, view) = list()
        // Chip 0 of group 0 together with chip 0 of group 3 leaves five exercises: every third one
        // from 3 to 15.
        filter(activity) { screen ->
            chip(screen, 0, 0)
            chip(screen, 3, 0)
            screen.btnApply.performClick()
        }
        idleUntil { ids(view.rclExercises).size == 5 }
        assertEquals(listOf(3, 6, 9, 12, 15).map { "e-stretch-$it" }, ids(view.rclExercises))

        filter(activity) { screen ->
            assertTrue(chipAt(screen, 0, 0).isChecked && chipAt(screen, 3, 0).isChecked && !chipAt(screen, 0, 1).isChecked)
            (screen.root.context as Activity).relayout()
            assertTrue(chipAt(screen, 4, 2).isShown && chipAt(screen, 4, 2).width > 0)
            val time = screen.containerFilter.getChildAt(0)
            assertTrue("a group's title above its chips", time.findViewById<View>(R.id.txt_title).bottom <= time.findViewById<View>(R.id.chip_group).top)
            // Close leaves the list as filtered. Cancel clears the filters, and the list goes back
            // to its first 40.
            screen.btnClose.performClick()
        }
        assertEquals(5, ids(view.rclExercises).size)
        filter(activity) { screen -> screen.btnCancel.performClick() }
        idleUntil { ids(view.rclExercises).size == 40 }
    }

    @Test
    fun exerciseFilters_moreThan20MinutesKeepsOnlyTheLongerOnes_noMatchShowsTheEmptyState() {
        val (activity, view) = list()
        filter(activity) { screen ->
            chip(screen, 0, 1)
            screen.btnApply.performClick()
        }
        idleUntil { ids(view.rclExercises).size == 30 }
        assertEquals((16..45).map { "e-stretch-$it" }, ids(view.rclExercises))

        filter(activity) { screen ->
            chip(screen, 1, 0) // to tone: every stretch relaxes
            screen.btnApply.performClick()
        }
        // The extra chip leaves no exercise, so the list shows its empty state.
        idleUntil { view.emptyState.shown() }
    }
}
