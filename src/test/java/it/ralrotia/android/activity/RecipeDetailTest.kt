/*
 * Opens the recipe detail screen under Robolectric with a recipe fetched through APIService, and
 * checks what the screen shows and what its taps start. open loads the recipe and launches the
 * activity with it as an Intent extra, and opened takes the next started intent and requires it to
 * be a view action. One test covers a plain recipe seen by a non-pro user. The other covers a
 * vegan recipe after becoming pro, then edits the stub server's data to see the nutrition table
 * shrink.
 */
package it.ralrotia.android.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import it.ralrotia.android.activity.recipe.RecipeDetailActivity
import it.ralrotia.android.await
import it.ralrotia.android.R
import it.ralrotia.android.bindingOf
import it.ralrotia.android.dp
import it.ralrotia.android.relayout
import it.ralrotia.android.databinding.ActivityRecipeDetailBinding
import it.ralrotia.android.model.recipe.Recipe
import it.ralrotia.android.service.UserService
import it.ralrotia.android.service.api.APIService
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
class RecipeDetailTest : AppTest() {

    private fun open(id: String): Pair<RecipeDetailActivity, ActivityRecipeDetailBinding> {
        // A failed fetch throws here, before any screen is built.
        val recipe = await<Recipe?> { APIService.getRecipe(id, it) }.getOrThrow()
        val activity = Robolectric.buildActivity(RecipeDetailActivity::class.java,
            Intent().putExtra("INTENT_EXTRA_CONTENT_CELL_KEY", recipe)).setup().get()
        return activity to bindingOf(activity)
    }

    /**
     * nextStartedActivity takes the intent off the queue, so each call reads the next link opened.
     */
    private fun opened(activity: Activity): Uri = shadowOf(activity).nextStartedActivity.let {
        assertEquals(Intent.ACTION_VIEW, it.action)
        it.data!!
    }

    @Test
    fun detail_showsTheRecipe_linksFavouriteAndVideo() {
        val (activity, view) = open("r-carbonara")
        assertEquals("Spaghetti carbonara", view.recipeTitle.text.toString())
        assertEquals(3, view.recipeGalleryContent.pager.adapter!!.count)
        // The carbonara carries none of the three diet labels, so each one is GONE.
        listOf(view.glutenFreeLabel, view.lactoseFreeLabel, view.veganLabel).forEach { assertEquals(View.GONE, it.visibility) }
        assertEquals("2", view.recipeServings.text.toString())
        assertTrue(view.recipeProcedureContent.text.startsWith("Cook the pasta."))
        assertTrue(view.recipeTipsContent.text.startsWith("Keep some cooking water"))
        assertTrue(view.btnBecomePro.isShown && view.txtBack.isShown && view.recipeSponsorName.isShown)

        val ingredients = view.recipeIngredientContent as ViewGroup
        assertEquals(3, ingredients.childCount)
        // Widths are only known after a layout pass. Both the heart and the cart must come out at
        // 48 dp.
        activity.relayout()
        val icon = view.root.dp(48)
        assertEquals("heart and cart at an icon's size", listOf(icon, icon), listOf(view.imgToggleFavorite.width, ingredients.getChildAt(0).findViewById<View>(R.id.img_cart).width))
        (ingredients.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        assertEquals(Uri.parse("https://shop.example.com/spaghetti"), opened(activity))
        view.recipeSponsorImage.performClick()
        assertEquals(Uri.parse("https://shop.example.com/pasta"), opened(activity))

        view.imgToggleFavorite.performClick()
        assertTrue(UserService.user!!.recipes.contains("r-carbonara"))
        view.imgToggleFavorite.performClick()
        assertFalse(UserService.user!!.recipes.contains("r-carbonara"))

        view.playVideoButton.performClick()
        val video = shadowOf(activity).nextStartedActivityForResult
        assertEquals(VideoActivity::class.java.name, video.intent.component!!.className)
        assertEquals("dQw4w9WgXcQ", video.intent.getStringExtra("INTENT_EXTRA_VIDEO_ID_KEY"))
        // Answering the video request with a position shows the progress bar and fills it.
        shadowOf(activity).receiveResult(video.intent, Activity.RESULT_OK, Intent()
            .putExtra("INTENT_EXTRA_VIDEO_DURATION_KEY", 125).putExtra("INTENT_EXTRA_VIDEO_CURRENT_KEY", 50))
        assertEquals(View.VISIBLE, view.videoProgressBar.visibility)
        assertEquals(125 to 50, view.videoProgressBar.max to view.videoProgressBar.progress)
        // The label shows the time left: 125 - 50 = 75 seconds, written as - 01:15.
        assertEquals("- 01:15", view.videoProgressBarTime.text.toString())

        // With activity checks on, starting an intent that no activity can take throws. This last
        // tap therefore passes only if the screen copes with there being no app to open the link.
        shadowOf(activity.application).checkActivities(true)
        (ingredients.getChildAt(0) as ViewGroup).getChildAt(0).performClick() // no app here opens a link
    }

    @Test
    fun detail_labelsOfAVeganRecipe_nutritionForPro() {
        // Becoming pro before opening hides the pro pitch and shows the nutrition table.
        UserService.becomePro {}
        val (_, view) = open("r-minestrone")
        assertEquals(listOf("Gluten free", "Lactose free", "Vegan"), listOf(view.glutenFreeLabel, view.lactoseFreeLabel, view.veganLabel)
            .map { (it.getChildAt(0) as TextView).also { label -> assertTrue(label.isShown) }.text.toString() })
        assertFalse(view.txtTitleBecomePro.isShown || view.btnBecomePro.isShown)
        // The minestrone has five nutrition values, shown one row each.
        assertEquals(5, view.recipeNutritionContent.childCount)

        // The stub server answers from this JSON, so removing four values changes what the next
        // open fetches and leaves a single row.
        val minestrone = server.data.getAsJsonArray("recipe").map { it.asJsonObject }.first { it["id"].asString == "r-minestrone" }
        listOf("fat", "protein", "carbohydrate", "sugar").forEach { minestrone.remove(it) }
        assertEquals("a single value stands alone", 1, open("r-minestrone").second.recipeNutritionContent.childCount)
    }
}
