/*
 * Shows one recipe passed in through the launching intent: onCreate reads the Recipe extra, and
 * initWidgets fills or hides each section of the bound layout from it. checkFavorite keeps the
 * favourite icon in step with the user's saved recipe ids; it runs once at start and again after
 * each toggle. Playing the video starts VideoActivity for a result, and onActivityResult stores
 * the returned position in two fields. Those fields draw the progress bar and decide where the
 * next playback starts. Nutrition values are added as views at run time and laid out with
 * ConstraintSet, but only for pro users.
 */
package it.ralrotia.android.activity.recipe

import it.ralrotia.android.util.ResourceUtility
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet

import com.bumptech.glide.request.RequestOptions
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.slidertypes.DefaultSliderView
import com.glide.slider.library.transformers.BaseTransformer
import com.squareup.picasso.Picasso

import it.renrodex.makeidentity.extension.px
import it.ralrotia.android.R
import it.ralrotia.android.activity.BecomeProActivity
import it.ralrotia.android.activity.VideoActivity
import it.ralrotia.android.core.Constants
import it.ralrotia.android.core.support.Events
import it.ralrotia.android.core.support.ViewName
import it.ralrotia.android.databinding.ActivityRecipeDetailBinding
import it.ralrotia.android.model.interfaces.placeHolderColor
import it.ralrotia.android.model.recipe.Recipe
import it.ralrotia.android.service.AnalyticsLogger
import it.ralrotia.android.service.UserService
import it.ralrotia.android.service.setScreenAnalytics
import it.ralrotia.android.util.RoundedTransformation
import it.ralrotia.android.view.IngredientView
import it.ralrotia.android.view.NutritionType
import it.ralrotia.android.view.NutritionalValueView

class RecipeDetailActivity : AppCompatActivity() {

    /**
     * Stays null when the extra is missing or is not a Recipe; initWidgets then wires only the two
     * back controls and leaves the layout's defaults.
     */
    private var recipe: Recipe? = null

    /**
     * Position and time left from the last playback, in seconds, as returned by VideoActivity.
     * Both start at 0, so the first playback starts at the beginning.
     */
    private var videoCurrentSeconds = 0
    private var videoRemainingSeconds = 0
    /**
     * Assigned first thing in onCreate; every other method reads it, so none of them may run
     * before that.
     */
    private lateinit var viewBinding: ActivityRecipeDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityRecipeDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Hides the action bar; back navigation comes from imgBack and txtBack instead.
        supportActionBar?.hide()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // The safe cast turns a missing extra, or one of another type, into null instead of
        // throwing.
        recipe = intent.extras?.get(Constants.INTENT_EXTRA_CONTENT_CELL) as? Recipe

        // initWidgets needs both the binding and the recipe, so it must follow the steps above.
        initWidgets()
        setScreenAnalytics(ViewName.RecipeDetails)
    }

    /**
     * Back simply finishes this screen, just like the two back controls set up in initWidgets.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is the one passed to startActivityForResult when the video is
        // played; any other code or a cancelled result leaves the progress bar hidden.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.INTENT_RESULT_VIDEO_DURATION) {
            // A missing intent or missing extras fall back to 0 for both values.
            val duration = data?.extras?.getInt(Constants.INTENT_EXTRA_VIDEO_DURATION) ?: 0
            val currentSeconds = data?.extras?.getInt(Constants.INTENT_EXTRA_VIDEO_CURRENT) ?: 0
            videoCurrentSeconds = currentSeconds
            // For a 185 second video stopped at 60, this gives 125 seconds remaining. That shows
            // as "- 02:05", while the bar gets max 185 and progress 60.
            videoRemainingSeconds = duration - videoCurrentSeconds
            val minutes = (videoRemainingSeconds / 60).toString().padStart(2, '0')
            val seconds = (videoRemainingSeconds % 60).toString().padStart(2, '0')
            viewBinding.videoProgressBar.visibility = VISIBLE
            viewBinding.videoProgressBarTime.visibility = VISIBLE
            viewBinding.videoProgressBar.max = duration
            viewBinding.videoProgressBar.progress = videoCurrentSeconds
            viewBinding.videoProgressBarTime.text = "- $minutes:$seconds"
        }
    }

    /**
     * Reads the favourite ids from the current user each time it runs, so after a toggle it shows
     * whatever UserService now holds. With no user, the list is empty and the empty heart is
     * shown.
     */
    private fun checkFavorite() {
        recipe?.apply {
            val favoritesIdList = UserService.user?.recipes ?: emptyList()
            val isFavorite = favoritesIdList.contains(id)
            if (isFavorite) {
                viewBinding.imgToggleFavorite.setImageDrawable(getDrawable(R.drawable.ic_favorite_full))
            } else {
                viewBinding.imgToggleFavorite.setImageDrawable(getDrawable(R.drawable.ic_favorite_empty))
            }
        }
    }

    /**
     * Adds one nutrition view to the container and returns its freshly generated id. The caller
     * needs that id because ConstraintSet addresses views only by id.
     */
    private fun addNutritionValue(type: NutritionType, value: Long): Int {
        val view = NutritionalValueView(this)
        view.setup(type, value)
        view.id = View.generateViewId()
        viewBinding.recipeNutritionContent.addView(view)
        return view.id
    }

    private fun initWidgets() {
        viewBinding.imgBack.setOnClickListener {
            finish()
        }
        viewBinding.txtBack.setOnClickListener {
            finish()
        }
        recipe?.apply {
            // The toggle listener is attached only if a user exists when the screen opens. It
            // captures that user, adds or removes this recipe through UserService depending on
            // whether its id is listed, then redraws the icon.
            UserService.user?.also { user ->
                viewBinding.imgToggleFavorite.setOnClickListener {
                    if (user.recipes.contains(id)) {
                        UserService.remove(this)
                    } else {
                        UserService.add(this)
                    }
                    checkFavorite()
                }
            }

            checkFavorite()

            // The progress bar stays hidden until a playback result arrives in onActivityResult.
            viewBinding.videoProgressBar.visibility = GONE
            viewBinding.videoProgressBarTime.visibility = GONE
            if (!hasVideo) {
                viewBinding.playVideoButton.visibility = GONE
            } else {
                viewBinding.playVideoButton.setOnClickListener {
                    AnalyticsLogger.log(Events.PlayVideo, ViewName.RecipeDetails)
                    // Only the first video of the recipe is played.
                    val video = videos.first()
                    val intent = Intent(this@RecipeDetailActivity, VideoActivity::class.java)
                    intent.putExtra(Constants.INTENT_EXTRA_VIDEO_ID, video.video)
                    intent.putExtra(
                        Constants.INTENT_EXTRA_VIDEO_CURRENT,
                        if (videoRemainingSeconds == 0) 0 else videoCurrentSeconds
                    )
                    // This request code is what onActivityResult checks before it reads the
                    // returned position.
                    startActivityForResult(intent, Constants.INTENT_RESULT_VIDEO_DURATION)
                }
            }

            // also returns its non-null receiver, so the run block executes only when coverURL is
            // null. In that case it paints a placeholder colour chosen by the content type.
            this.coverURL?.also {
                Picasso.get()
                    .load(it)
                    .into(viewBinding.coverImageView)
            } ?: kotlin.run {
                viewBinding.coverImageView.setBackgroundColor(ResourceUtility.getColor(contentType.placeHolderColor()))
            }

            viewBinding.recipeTitle.text = this.name
            viewBinding.recipeCategory.text = this.category

            // A blank servings string hides both the value and its title.
            if (this.servings.isNotBlank()) {
                viewBinding.recipeServings.text = this.servings
            } else {
                viewBinding.recipeServingsTitle.visibility = GONE
                viewBinding.recipeServings.visibility = GONE
            }

            if (this.description.isNotBlank()) {
                viewBinding.recipeDescription.text = this.description
            } else {
                viewBinding.recipeDescription.visibility = GONE
            }

            // With no sponsor, the whole sponsor block is hidden.
            this.sponsor?.apply {
                viewBinding.recipeSponsorName.text = name
                // A missing sponsor image hides only the image view.
                this.coverImage?.also {
                    Picasso.get()
                        .load(it)
                        .transform(RoundedTransformation(14.px, 0f))
                        .into(viewBinding.recipeSponsorImage)
                } ?: kotlin.run {
                    viewBinding.recipeSponsorImage.visibility = GONE
                }

                // A missing link hides the whole sponsor block, even when a name and image were
                // set above. With a link, tapping the image opens it through an ACTION_VIEW
                // intent.
                this.link?.also { sponsorLink ->
                    viewBinding.recipeSponsorImage.setOnClickListener {
                        startActivity(Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(sponsorLink)
                        })
                    }
                } ?: kotlin.run {
                    viewBinding.sponsorCl.visibility = GONE
                }
            } ?: kotlin.run {
                viewBinding.sponsorCl.visibility = GONE
            }

            viewBinding.recipeNutritionDosage.text = this.nutritionalValueDosage

            // Ingredient rows are appended in list order; an empty list leaves the container
            // empty.
            for (ingredient in this.ingredients) {
                val view = IngredientView(this@RecipeDetailActivity)
                view.setup(ingredient)
                viewBinding.recipeIngredientContent.addView(view)
            }

            // There are three outcomes here. Pro users with nutrition data see the values, and pro
            // users without it lose the whole nutrition section. Any user who is not pro sees the
            // become-pro prompt, whether or not data exists.
            if (this.hasNutritions && UserService.isPro()) {
                viewBinding.recipeNutritionContainer.visibility = VISIBLE
                viewBinding.recipeNutritionContainerBecomePro.visibility = GONE
                viewBinding.recipeNutritionContent.visibility = VISIBLE

                // One ConstraintSet is reused for all five values. Each block clones the container
                // after its view is added, so the set reflects every view placed so far.
                val set = ConstraintSet()
                val idsList = mutableListOf<Int>()

                // Each present value is centred horizontally by pinning both sides to the parent
                // at wrap-content size. Its id is kept, in order, for the chain below, while a
                // null value adds no view. With calories and sugar only, idsList holds two ids and
                // they are chained.
                calories?.also { value ->
                    val nutritionId = addNutritionValue(NutritionType.Calories, value)
                    set.clone(viewBinding.recipeNutritionContent)
                    set.connect(nutritionId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                    set.connect(nutritionId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                    set.constrainWidth(nutritionId, ViewGroup.LayoutParams.WRAP_CONTENT)
                    set.constrainHeight(nutritionId, ViewGroup.LayoutParams.WRAP_CONTENT)
                    idsList.add(nutritionId)
                    set.applyTo(viewBinding.recipeNutritionContent)
                }

                protein?.also { value ->
                    val nutritionId = addNutritionValue(NutritionType.Protein, value)
                    set.clone(viewBinding.recipeNutritionContent)
                    set.connect(nutritionId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                    set.connect(nutritionId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                    set.constrainWidth(nutritionId, ViewGroup.LayoutParams.WRAP_CONTENT)
                    set.constrainHeight(nutritionId, ViewGroup.LayoutParams.WRAP_CONTENT)
                    idsList.add(nutritionId)
                    set.applyTo(viewBinding.recipeNutritionContent)
                }

                fat?.also { value ->
                    val nutritionId = addNutritionValue(NutritionType.Fat, value)
                    set.clone(viewBinding.recipeNutritionContent)
                    set.connect(nutritionId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                    set.connect(nutritionId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                    set.constrainWidth(nutritionId, ViewGroup.LayoutParams.WRAP_CONTENT)
                    set.constrainHeight(nutritionId, ViewGroup.LayoutParams.WRAP_CONTENT)
                    idsList.add(nutritionId)
                    set.applyTo(viewBinding.recipeNutritionContent)
                }

                carbohydrate?.also { value ->
                    val nutritionId = addNutritionValue(NutritionType.Carbohydrate, value)
                    set.clone(viewBinding.recipeNutritionContent)
                    set.connect(nutritionId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                    set.connect(nutritionId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                    set.constrainWidth(nutritionId, ViewGroup.LayoutParams.WRAP_CONTENT)
                    set.constrainHeight(nutritionId, ViewGroup.LayoutParams.WRAP_CONTENT)
                    idsList.add(nutritionId)
                    set.applyTo(viewBinding.recipeNutritionContent)
                }

                sugar?.also { value ->
                    val nutritionId = addNutritionValue(NutritionType.Sugar, value)
                    set.clone(viewBinding.recipeNutritionContent)
                    set.connect(nutritionId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                    set.connect(nutritionId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                    set.constrainWidth(nutritionId, ViewGroup.LayoutParams.WRAP_CONTENT)
                    set.constrainHeight(nutritionId, ViewGroup.LayoutParams.WRAP_CONTENT)
                    idsList.add(nutritionId)
                    set.applyTo(viewBinding.recipeNutritionContent)
                }

                // The horizontal chain spreads the added views evenly across the parent. It is
                // built from the last cloned state and needs two views at least; a single value
                // stays centred by its own constraints.
                if (idsList.size > 1) set.createHorizontalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    idsList.toIntArray(),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )
                // Applies the chain, or for a single value reapplies the last cloned state. When
                // no value is present, the container has no added views to place.
                set.applyTo(viewBinding.recipeNutritionContent)
                // Marks the container so its next layout pass uses the new constraints.
                viewBinding.recipeNutritionContent.forceLayout()
            } else if (UserService.isPro()) {
                viewBinding.recipeNutritionTitle.visibility = GONE
                viewBinding.recipeNutritionDosage.visibility = GONE
                viewBinding.recipeNutritionContainer.visibility = GONE
            } else {
                viewBinding.recipeNutritionContainerBecomePro.visibility = VISIBLE
                viewBinding.recipeNutritionContent.visibility = GONE
                viewBinding.btnBecomePro.setOnClickListener {
                    startActivity(Intent(this@RecipeDetailActivity, BecomeProActivity::class.java))
                }
            }

            // Unlike servings and description, procedure and tips use isNotEmpty, so a text made
            // only of spaces is still shown with its title.
            if (this.procedure.isNotEmpty()) {
                viewBinding.recipeProcedureContent.text = this.procedure
            } else {
                viewBinding.recipeProcedureTitle.visibility = GONE
                viewBinding.recipeProcedureContent.visibility = GONE
            }

            if (this.tips.isNotEmpty()) {
                viewBinding.recipeTipsContent.text = this.tips
            } else {
                viewBinding.recipeTipsTitle.visibility = GONE
                viewBinding.recipeTipsContent.visibility = GONE
            }

            // Each URL becomes a centre-cropped slide with a loading indicator, in list order.
            if (this.allImagesUrl.isNotEmpty()) {
                this.allImagesUrl.forEach { url ->
                    val slideImageView = DefaultSliderView(this@RecipeDetailActivity)
                    slideImageView
                        .image(url)
                        .setRequestOption(RequestOptions().centerCrop())
                        .setProgressBarVisible(true)
                    viewBinding.recipeGalleryContent.addSlider(slideImageView)
                }
                // The list is non-empty here, so this branch means exactly one image: it gets a
                // transformer that does nothing and no page indicator. Two or more images get an
                // indicator at the bottom centre.
                if (this.allImagesUrl.size < 2) {
                    viewBinding.recipeGalleryContent.setPagerTransformer(false, object : BaseTransformer() {
                        override fun onTransform(view: View, position: Float) {
                            // A single image gets no page transition
                        }
                    })
                } else {
                    viewBinding.recipeGalleryContent.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
                }
            } else {
                viewBinding.recipeGalleryTitle.visibility = GONE
                viewBinding.recipeGalleryContent.visibility = GONE
            }

            viewBinding.timeLabel.text = this.time
            viewBinding.glutenFreeLabel.visibility = if (this.glutenFree) VISIBLE else GONE
            viewBinding.lactoseFreeLabel.visibility = if (this.lactoseFree) VISIBLE else GONE
            viewBinding.veganLabel.visibility = if (this.vegan) VISIBLE else GONE
            // With none of the three diet labels shown, the right column is hidden. The time
            // block's horizontal bias is then set to 0.5 so it is centred within widgetCl.
            if (!(glutenFree || lactoseFree || vegan)) {
                viewBinding.widgetRightCl.visibility = GONE
                val set = ConstraintSet()
                set.clone(viewBinding.widgetCl)
                set.setHorizontalBias(viewBinding.timeLl.id, 0.5f)
                set.applyTo(viewBinding.widgetCl)
            }
        }
    }
}
