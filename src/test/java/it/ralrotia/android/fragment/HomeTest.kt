/*
 * Checks the home tab and the advent calendar day screen against the stub server. home starts the
 * main screen on tab 0 and waits until either content sections or the empty state show, so each
 * test begins from a loaded or a failed home. Tests change server.data before loading to shape the
 * answers, and switch tabs to make the fragment drop and recreate its view. They also turn the
 * user pro through UserService to see the screen update in place. Adapter contents are read by
 * reflection where the laid-out rows are not enough.
 */
package it.ralrotia.android.fragment

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import it.ralrotia.android.R
import it.ralrotia.android.activity.AdventCalendarActivity
import it.ralrotia.android.activity.BecomeProActivity
import it.ralrotia.android.activity.exercise.ExerciseDetailActivity
import it.ralrotia.android.activity.recipe.RecipeDetailActivity
import it.ralrotia.android.model.interfaces.ContentType
import it.ralrotia.android.badgesAt
import it.ralrotia.android.bindingOf
import it.ralrotia.android.dp
import it.ralrotia.android.relayout
import it.ralrotia.android.daysFromNow
import it.ralrotia.android.databinding.ActivityAdventCalendarBinding
import it.ralrotia.android.databinding.FragmentHomeBinding
import it.ralrotia.android.extension.toHumanDate
import it.ralrotia.android.follow
import it.ralrotia.android.idleUntil
import it.ralrotia.android.model.interfaces.ContentCellRepresentable
import it.ralrotia.android.model.user.Gender
import it.ralrotia.android.serverDate
import it.ralrotia.android.service.UserService
import it.ralrotia.android.showTab
import it.ralrotia.android.userChangeCallbacks
import it.ralrotia.android.startOnTab
import it.ralrotia.android.startStubServer
import it.ralrotia.android.shown
import it.ralrotia.android.tap
import it.ralrotia.android.view.HomeContentView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import it.ralrotia.android.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {

    private fun home(): Pair<FragmentActivity, FragmentHomeBinding> {
        val (main, fragment) = startOnTab<HomeFragment>(0)
        val binding = bindingOf<FragmentHomeBinding>(fragment, "_binding")
        // Loading is asynchronous. Either outcome ends the wait, so the failed-load test can use
        // this helper too.
        idleUntil { binding.containerTag.childCount > 0 || binding.emptyState.shown() }
        return main to binding
    }

    @Test
    fun home_greetingWhatsNewCalendarSectionsAndCards() {
        // Replaces the server's calendar with one that runs from two days ago to two days ahead.
        // It has one day tomorrow and one day yesterday.
        server.data.add("advent-calendar", JsonParser.parseString("""{"id":"a","active_from":"${serverDate(daysFromNow(-2))}",
            "active_to":"${serverDate(daysFromNow(2))}","content":{"days":[
            {"date":"${daysFromNow(1).toHumanDate()}","exercise_id":"e-burpees"},
            {"date":"${daysFromNow(-1).toHumanDate()}","recipe_id":"r-carbonara"}]}}"""))
        val (main, home) = home()
        assertEquals("Hi Anna!", home.titleLabel.text.toString())

        val whatsNew = home.rclWhatsNew.adapter!!
        // What's new holds 20 items.
        assertEquals(20, whatsNew.itemCount)

        assertEquals(View.VISIBLE, home.containerAdventCalendar.visibility)
        // Row 1 is the future day and row 0 the past one, although the JSON lists them the other
        // way round. The locked day shows a lock and starts nothing.
        home.rclAdventCalendar.tap(1)
        assertNull("a locked day doesn't open", shadowOf(main).nextStartedActivity)
        fun shown(row: Int, id: Int) = home.rclAdventCalendar.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id).isShown
        assertEquals(listOf(true, false, false, true), listOf(shown(1, R.id.ic_lock), shown(1, R.id.day_unlocked_title), shown(0, R.id.ic_lock), shown(0, R.id.day_unlocked_title)))
        home.rclAdventCalendar.tap(0)
        follow(main, AdventCalendarActivity::class.java)

        main.relayout()
        // Each of the three cards shows a placeholder logo at 48 dp once it is laid out.
        listOf(home.containerWho, home.containerBook, home.containerBecomePro).map { it.findViewById<ImageView>(R.id.img_logo) }
            .forEach { assertTrue("a placeholder logo at an icon's size", it.drawable != null && it.width == it.dp(48)) }
        assertEquals(View.VISIBLE, home.containerBecomePro.visibility)
        // Becoming pro hides the pro card at once, with no reload.
        UserService.becomePro {}
        assertEquals(View.GONE, home.containerBecomePro.visibility)

        val sections = (0 until home.containerTag.childCount).map { home.containerTag.getChildAt(it) as HomeContentView }
        assertEquals(listOf("Healthy", "Quick"), sections.map { it.title!!.text.toString() })
        val healthy = sections[0].content!!.contents
        // The first premium item of the first section shows the premium badge, a video badge that
        // matches its hasVideo, and not the third badge.
        val premium = healthy.indexOfFirst { it.premium }
        assertEquals(listOf(true, healthy[premium].hasVideo, false), sections[0].recycler!!.badgesAt(premium))
        // Each section's title has a width and ends above its list.
        sections.forEach { assertTrue("a section's title, readable, above its list", it.title!!.width > 0 && it.title!!.bottom <= it.recycler!!.top) }
        assertEquals(View.VISIBLE, home.containerWho.visibility)
        assertEquals(View.VISIBLE, home.containerBook.visibility)
    }

    @Test
    fun home_calendarHiddenWhenNotActive_proBannerCloses() {
        // A calendar that ended yesterday is not active, so its title stays hidden.
        server.data.getAsJsonObject("advent-calendar").addProperty("active_to", serverDate(daysFromNow(-1)))
        val (_, home) = home()
        assertFalse(home.sectionAdventCalendarTitle.isShown)
        assertEquals(View.VISIBLE, home.containerBecomePro.visibility)
        home.containerBecomePro.findViewById<View>(R.id.btn_close).performClick()
        assertEquals(View.GONE, home.containerBecomePro.visibility)
    }

    @Test
    fun home_eachViewHasOneUserCallback_noneWhileThereIsNoView() {
        val (main, _) = startOnTab<HomeFragment>(0)
        // Counts the callbacks while Home's view is alive. Tab 3 is far enough away for the view
        // to go, the user change then reaches no view, and coming back must bring the count back
        // to the same number.
        val callbacks = userChangeCallbacks().size
        main.showTab(3)
        UserService.createUser("Bea", Gender.Female) {} // while Home has no view
        main.showTab(0)
        assertEquals("a view's callback goes with it", callbacks, userChangeCallbacks().size)
    }

    @Test
    fun home_failedLoadShowsTheEmptyState_itsButtonLoadsAgain() {
        // With the server down, the load fails and only the empty state shows.
        server.stop()
        val (_, home) = home()
        assertTrue(home.emptyState.shown())
        assertFalse(home.sectionWhatsNewTitle.isShown || home.sectionAdventCalendarTitle.isShown)
        // A fresh server takes the place of the stopped one, and the reload button fetches again.
        server = startStubServer()
        home.emptyState.findViewById<View>(R.id.btn_reload).performClick()
        idleUntil { home.containerTag.childCount > 0 }
        assertTrue(home.sectionWhatsNewTitle.isShown)
    }

    @Test
    fun openingContent_premiumOpensThePaywallForNonPro_theDetailForPro() {
        val (main, home) = home()
        // The adapter's private element list gives the items with their premium and type fields,
        // which the rows alone don't expose.
        @Suppress("UNCHECKED_CAST")
        val items = home.rclWhatsNew.adapter!!.javaClass.getDeclaredField("elements").apply { isAccessible = true }
            .get(home.rclWhatsNew.adapter) as List<ContentCellRepresentable>
        val premium = items.indexOfFirst { it.premium }
        assertEquals(listOf(true, items[premium].hasVideo, false), home.rclWhatsNew.badgesAt(premium))
        // For a non-pro user, a premium item opens the paywall. After becoming pro, the same tap
        // opens the detail screen for the item's type and carries the item itself.
        home.rclWhatsNew.tap(premium)
        follow(main, BecomeProActivity::class.java)
        UserService.becomePro {}
        home.rclWhatsNew.tap(premium)
        val detail = if (items[premium].contentType == ContentType.Recipe) RecipeDetailActivity::class.java else ExerciseDetailActivity::class.java
        assertEquals(items[premium].id, (follow(main, detail).intent
            .getSerializableExtra("INTENT_EXTRA_CONTENT_CELL_KEY") as ContentCellRepresentable).id)
    }

    @Test
    fun adventCalendarDay_listsItsRecipeAndExercise_aDayWithNeitherShowsTheEmptyState() {
        // Builds the day screen from JSON shaped like the server's advent day.
        fun day(json: String) = Robolectric.buildActivity(AdventCalendarActivity::class.java,
            android.content.Intent().putExtra("AdventDay", it.ralrotia.android.fromJson<it.ralrotia.android.model.adventcalendar.AdventCalendarDay>(json))).setup().get()
        val full = day("""{"date":"03/12/2026","recipe_id":"r-minestrone","exercise_id":"e-core"}""")
        // This screen keeps its binding in a field named binding, not _binding.
        val view = bindingOf<ActivityAdventCalendarBinding>(full, "binding")
        idleUntil { view.rclAdvent.adapter != null }
        // A day with both a recipe and an exercise lists two rows, with the recipe at position 0.
        assertEquals(2, view.rclAdvent.adapter!!.itemCount)
        assertEquals("a premium workout with a video", listOf(true, true, false), view.rclAdvent.badgesAt(1))
        UserService.becomePro {}
        view.rclAdvent.tap(0)
        follow(full, RecipeDetailActivity::class.java)

        // A day with neither id shows the empty state instead of the list.
        val empty = day("""{"date":"04/12/2026"}""")
        val emptyView = bindingOf<ActivityAdventCalendarBinding>(empty, "binding")
        idleUntil { emptyView.emptyState.shown() }
        assertFalse(emptyView.rclAdvent.isShown)
    }
}
