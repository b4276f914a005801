/*
 * Robolectric tests of the profile tab. Each test seeds state through UserService, opens the main
 * screen on tab 3 and reads the fragment's "_binding" field. Because rows fill asynchronously, the
 * tests wait until a row has content before checking titles, badges and which views are visible.
 * Other tests switch away from the tab and back so the fragment builds its view again, then check
 * that the chosen list survives and that the number of user-change callbacks stays the same. One
 * test binds an adapter holder twice, to check that a late answer for the first item is dropped.
 */
package it.ralrotia.android.fragment

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import com.facebook.shimmer.ShimmerFrameLayout
import it.ralrotia.android.adapter.FavoritesCellAdapter
import it.ralrotia.android.model.interfaces.ContentType
import it.ralrotia.android.R
import it.ralrotia.android.activity.SettingsActivity
import it.ralrotia.android.badgesAt
import it.ralrotia.android.bindingOf
import it.ralrotia.android.dp
import it.ralrotia.android.databinding.FragmentProfileBinding
import it.ralrotia.android.follow
import it.ralrotia.android.rowAt
import it.ralrotia.android.shown
import it.ralrotia.android.fromJson
import it.ralrotia.android.idleUntil
import it.ralrotia.android.model.exercise.Exercise
import it.ralrotia.android.model.recipe.Recipe
import it.ralrotia.android.service.UserService
import it.ralrotia.android.showTab
import it.ralrotia.android.userChangeCallbacks
import it.ralrotia.android.startOnTab
import it.ralrotia.android.view.GridCellView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import it.ralrotia.android.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {

    @Test
    fun favourites_loadedFromTheServerById_theSelectorSwitchesBetweenThem_cellsShowTheirBadges() {
        // Favourites are stored by id alone, yet a full title is asserted below, so the rows get
        // their content from the server's answer for these ids.
        UserService.add(fromJson<Recipe>("""{"id":"r-carbonara"}"""))
        UserService.add(fromJson<Exercise>("""{"id":"e-core"}"""))
        UserService.setExerciseDone("e-core")
        val (_, fragment) = startOnTab<ProfileFragment>(3)
        val profile = bindingOf<FragmentProfileBinding>(fragment, "_binding")
        fun titleOfFirstRow(list: androidx.recyclerview.widget.RecyclerView) =
            list.rowAt(0).findViewById<GridCellView>(R.id.cell).title!!.text.toString()
        // Binding is asynchronous, so the first row's title is polled until it is not empty before
        // anything is asserted.
        idleUntil { titleOfFirstRow(profile.rclRecipes).isNotEmpty() }
        assertEquals("Spaghetti carbonara", titleOfFirstRow(profile.rclRecipes))
        // The badge flags come in the order the messages name them, pro, video and done: a recipe
        // with only a video gives false, true, false.
        assertEquals("a recipe with a video: no pro or done badge", listOf(false, true, false), profile.rclRecipes.badgesAt(0))
        // Both the settings button and the segmented selector must be shown, and their bottoms
        // must be at or above the top of the recipes list.
        assertTrue("the selector and settings stand above the lists",
            listOf(profile.settingsButton, profile.segmented).all { it.isShown && it.bottom <= profile.rclRecipes.top })
        // Recipes is the default selection, so the exercises list starts hidden.
        assertEquals(View.GONE, profile.rclExercises.visibility)

        // The selector's second child switches to exercises and must make that list visible.
        profile.segmented.getChildAt(1).performClick()
        assertEquals(View.VISIBLE, profile.rclExercises.visibility)
        idleUntil { titleOfFirstRow(profile.rclExercises).isNotEmpty() }
        assertEquals("Core on the mat", titleOfFirstRow(profile.rclExercises))
        // The exercise was marked done before the tab opened, and it is premium with a video, so
        // all three badges are set.
        assertEquals("a premium workout with a video, done", listOf(true, true, true), profile.rclExercises.badgesAt(0))

        // Rebinding the same cell to a recipe that has only an id must hide the done badge and
        // clear the cover image, so nothing of the exercise it showed before remains.
        val reused = profile.rclExercises.rowAt(0).findViewById<GridCellView>(R.id.cell)
        val cover = reused.findViewById<ImageView>(R.id.img_cover_image).apply { setImageResource(R.drawable.badge_done) } // as if it had come
        reused.setup(fromJson<Recipe>("""{"id":"r-plain"}"""))
        assertEquals("a reused cell shows only its new content", listOf(false, null), listOf(reused.findViewById<View>(R.id.img_done_badge).isShown, cover.drawable))
    }

    @Test
    fun aRemadeProfileKeepsTheChosenList_eachViewHasOneUserCallback() {
        // Exercises is chosen, then the tab is left and shown again, so the fragment makes a new
        // view, which must come back with the same radio button checked and the same list shown.
        val (main, fragment) = startOnTab<ProfileFragment>(3)
        val profile = bindingOf<FragmentProfileBinding>(fragment, "_binding")
        profile.segmented.getChildAt(1).performClick()
        // The count is taken while the first view is up, so an equal count after the view is
        // remade means the old view's callback went with it.
        val callbacks = userChangeCallbacks().size
        main.showTab(0)
        UserService.becomePro {} // while the profile has no view
        main.showTab(3)
        val again = bindingOf<FragmentProfileBinding>(fragment, "_binding")
        assertTrue((again.segmented.getChildAt(1) as RadioButton).isChecked && again.rclExercises.isShown)
        // Pro was granted while no view existed, so the new view must read the pro state when it
        // is built and hide the banner.
        assertEquals(View.GONE, again.containerBecomePro.visibility)
        assertEquals("a view's callback goes with it", callbacks, userChangeCallbacks().size)
    }

    @Test
    fun aFavouriteCellShowsOnlyWhatItWasLastBoundTo() {
        val (_, fragment) = startOnTab<ProfileFragment>(3)
        // The adapter is built directly with two ids, so the test can bind one holder to each in
        // turn, and its click handler does nothing.
        val adapter = FavoritesCellAdapter(arrayListOf("r-carbonara", "r-missing"), ContentType.Recipe) { _, _ -> }
        val holder = adapter.onCreateViewHolder(bindingOf<FragmentProfileBinding>(fragment, "_binding").rclRecipes, 0)
        val cell = holder.itemView.findViewById<GridCellView>(R.id.cell)
        val placeholder = holder.itemView.findViewById<ShimmerFrameLayout>(R.id.view_placeholder)
        adapter.onBindViewHolder(holder, 0)
        Thread.sleep(1000) // carbonara's answer waits on the main looper while the holder is bound again
        adapter.onBindViewHolder(holder, 1)
        // The wait ends once the placeholder's shimmer has stopped; the cell must then be
        // INVISIBLE, as the second id leaves it, and not filled with carbonara's late answer.
        idleUntil { !placeholder.isShimmerStarted }
        assertEquals("the earlier answer is dropped", View.INVISIBLE, cell.visibility)
    }

    @Test
    fun noFavourites_showTheEmptyState_proBannerHasNoDismiss_settingsOpen() {
        val (main, fragment) = startOnTab<ProfileFragment>(3)
        val profile = bindingOf<FragmentProfileBinding>(fragment, "_binding")
        // With no favourites stored, the recipes empty state shows and the favourites icon has a
        // drawable and a width of 48 dp.
        assertTrue(profile.emptyStateRecipe.shown())
        assertTrue(profile.favoritesIcon.drawable != null && profile.favoritesIcon.width == profile.favoritesIcon.dp(48))
        assertEquals(View.VISIBLE, profile.containerBecomePro.visibility)
        // The pro banner on the profile has its close button GONE, so it cannot be dismissed here.
        assertEquals(View.GONE, profile.containerBecomePro.findViewById<View>(R.id.btn_close).visibility)
        profile.settingsButton.performClick()
        // The settings button must start SettingsActivity from the main activity.
        follow(main, SettingsActivity::class.java)
    }
}
