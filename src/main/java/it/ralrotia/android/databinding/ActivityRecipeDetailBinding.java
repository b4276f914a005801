/*
 * Gives typed access to the views of the recipe detail screen's layout, whose root must be a
 * ScrollView. The static inflate methods build the view tree through a LayoutInflater and hand its
 * root to bind. Bind looks up 46 child ids beneath that root in a fixed order, then either passes
 * every found view to the private constructor or throws, naming the first id it could not find.
 * Since the constructor is reachable only from bind, every binding that exists holds a non-null
 * reference in each field, and callers take the tree to display from getRoot. Instances keep no
 * state beyond these final references.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;

import it.ralrotia.android.R;

/**
 * Implementing ViewBinding lets code that knows only the interface still reach the root through
 * getRoot. The public final fields are how callers reach individual views, and none of them can be
 * reassigned after construction.
 */
public final class ActivityRecipeDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot with its narrower
   * ScrollView type. Bind casts the view it receives to ScrollView, so a layout whose root is some
   * other class fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout actionBarBack;

  @NonNull
  public final ConstraintLayout backgroundBecomePro;

  @NonNull
  public final AppCompatButton btnBecomePro;

  @NonNull
  public final CardView cardSponsorImage;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final LinearLayoutCompat glutenFreeLabel;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgToggleFavorite;

  @NonNull
  public final LinearLayoutCompat lactoseFreeLabel;

  @NonNull
  public final AppCompatImageButton playVideoButton;

  @NonNull
  public final AppCompatTextView recipeCategory;

  @NonNull
  public final AppCompatTextView recipeDescription;

  /**
   * SliderLayout comes from an external slider library rather than the platform or AndroidX. Bind
   * only requires that a view with this id exists and is of this class, and sets no content on it.
   */
  @NonNull
  public final SliderLayout recipeGalleryContent;

  @NonNull
  public final AppCompatTextView recipeGalleryTitle;

  @NonNull
  public final LinearLayoutCompat recipeIngredientContent;

  @NonNull
  public final AppCompatTextView recipeIngredientTitle;

  @NonNull
  public final ConstraintLayout recipeNutritionContainer;

  @NonNull
  public final ConstraintLayout recipeNutritionContainerBecomePro;

  @NonNull
  public final ConstraintLayout recipeNutritionContent;

  @NonNull
  public final AppCompatTextView recipeNutritionDosage;

  @NonNull
  public final AppCompatTextView recipeNutritionTitle;

  @NonNull
  public final AppCompatTextView recipeProcedureContent;

  @NonNull
  public final AppCompatTextView recipeProcedureTitle;

  @NonNull
  public final AppCompatTextView recipeServings;

  @NonNull
  public final AppCompatTextView recipeServingsTitle;

  @NonNull
  public final AppCompatImageView recipeSponsorImage;

  @NonNull
  public final AppCompatTextView recipeSponsorName;

  /**
   * Barrier and the Guideline further down are ConstraintLayout helpers that position neighbouring
   * views. Bind requires them to be present like any other view, so removing one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Barrier recipeSponsorNameBarrier;

  @NonNull
  public final AppCompatTextView recipeSponsorTitle;

  @NonNull
  public final AppCompatTextView recipeTipsContent;

  @NonNull
  public final AppCompatTextView recipeTipsTitle;

  @NonNull
  public final AppCompatTextView recipeTitle;

  @NonNull
  public final ConstraintLayout sponsorCl;

  @NonNull
  public final AppCompatTextView timeLabel;

  @NonNull
  public final LinearLayoutCompat timeLl;

  /**
   * Typed as plain View, so this reference offers no widget-specific methods; the same holds for
   * viewMiddleBecomePro and widgetMiddleView.
   */
  @NonNull
  public final View titleBottomBorder;

  @NonNull
  public final AppCompatTextView txtBack;

  @NonNull
  public final AppCompatTextView txtTitleBecomePro;

  @NonNull
  public final LinearLayoutCompat veganLabel;

  @NonNull
  public final Guideline verticalMiddleGuideline;

  /**
   * ProgressBar is the platform widget, not an AppCompat one, unlike the text and image views in
   * this binding.
   */
  @NonNull
  public final ProgressBar videoProgressBar;

  @NonNull
  public final AppCompatTextView videoProgressBarTime;

  @NonNull
  public final View viewMiddleBecomePro;

  @NonNull
  public final ConstraintLayout widgetCl;

  @NonNull
  public final View widgetMiddleView;

  @NonNull
  public final ConstraintLayout widgetRightCl;

  /**
   * Private, so bind is the sole place instances are made. Arguments arrive in the same
   * alphabetical-by-id order in which bind looks them up. The constructor only stores them and
   * does no checks of its own, so the non-null guarantee rests entirely on bind.
   */
  private ActivityRecipeDetailBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout actionBarBack, @NonNull ConstraintLayout backgroundBecomePro,
      @NonNull AppCompatButton btnBecomePro, @NonNull CardView cardSponsorImage,
      @NonNull AppCompatImageView coverImageView, @NonNull LinearLayoutCompat glutenFreeLabel,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgToggleFavorite,
      @NonNull LinearLayoutCompat lactoseFreeLabel, @NonNull AppCompatImageButton playVideoButton,
      @NonNull AppCompatTextView recipeCategory, @NonNull AppCompatTextView recipeDescription,
      @NonNull SliderLayout recipeGalleryContent, @NonNull AppCompatTextView recipeGalleryTitle,
      @NonNull LinearLayoutCompat recipeIngredientContent,
      @NonNull AppCompatTextView recipeIngredientTitle,
      @NonNull ConstraintLayout recipeNutritionContainer,
      @NonNull ConstraintLayout recipeNutritionContainerBecomePro,
      @NonNull ConstraintLayout recipeNutritionContent,
      @NonNull AppCompatTextView recipeNutritionDosage,
      @NonNull AppCompatTextView recipeNutritionTitle,
      @NonNull AppCompatTextView recipeProcedureContent,
      @NonNull AppCompatTextView recipeProcedureTitle, @NonNull AppCompatTextView recipeServings,
      @NonNull AppCompatTextView recipeServingsTitle, @NonNull AppCompatImageView recipeSponsorImage,
      @NonNull AppCompatTextView recipeSponsorName, @NonNull Barrier recipeSponsorNameBarrier,
      @NonNull AppCompatTextView recipeSponsorTitle, @NonNull AppCompatTextView recipeTipsContent,
      @NonNull AppCompatTextView recipeTipsTitle, @NonNull AppCompatTextView recipeTitle,
      @NonNull ConstraintLayout sponsorCl, @NonNull AppCompatTextView timeLabel,
      @NonNull LinearLayoutCompat timeLl, @NonNull View titleBottomBorder,
      @NonNull AppCompatTextView txtBack, @NonNull AppCompatTextView txtTitleBecomePro,
      @NonNull LinearLayoutCompat veganLabel, @NonNull Guideline verticalMiddleGuideline,
      @NonNull ProgressBar videoProgressBar, @NonNull AppCompatTextView videoProgressBarTime,
      @NonNull View viewMiddleBecomePro, @NonNull ConstraintLayout widgetCl,
      @NonNull View widgetMiddleView, @NonNull ConstraintLayout widgetRightCl) {
    // Only rootView is private; each remaining assignment copies an argument into the public field
    // of the same name with no transformation.
    this.rootView = rootView;
    this.actionBarBack = actionBarBack;
    this.backgroundBecomePro = backgroundBecomePro;
    this.btnBecomePro = btnBecomePro;
    this.cardSponsorImage = cardSponsorImage;
    this.coverImageView = coverImageView;
    this.glutenFreeLabel = glutenFreeLabel;
    this.imgBack = imgBack;
    this.imgToggleFavorite = imgToggleFavorite;
    this.lactoseFreeLabel = lactoseFreeLabel;
    this.playVideoButton = playVideoButton;
    this.recipeCategory = recipeCategory;
    this.recipeDescription = recipeDescription;
    this.recipeGalleryContent = recipeGalleryContent;
    this.recipeGalleryTitle = recipeGalleryTitle;
    this.recipeIngredientContent = recipeIngredientContent;
    this.recipeIngredientTitle = recipeIngredientTitle;
    this.recipeNutritionContainer = recipeNutritionContainer;
    this.recipeNutritionContainerBecomePro = recipeNutritionContainerBecomePro;
    this.recipeNutritionContent = recipeNutritionContent;
    this.recipeNutritionDosage = recipeNutritionDosage;
    this.recipeNutritionTitle = recipeNutritionTitle;
    this.recipeProcedureContent = recipeProcedureContent;
    this.recipeProcedureTitle = recipeProcedureTitle;
    this.recipeServings = recipeServings;
    this.recipeServingsTitle = recipeServingsTitle;
    this.recipeSponsorImage = recipeSponsorImage;
    this.recipeSponsorName = recipeSponsorName;
    this.recipeSponsorNameBarrier = recipeSponsorNameBarrier;
    this.recipeSponsorTitle = recipeSponsorTitle;
    this.recipeTipsContent = recipeTipsContent;
    this.recipeTipsTitle = recipeTipsTitle;
    this.recipeTitle = recipeTitle;
    this.sponsorCl = sponsorCl;
    this.timeLabel = timeLabel;
    this.timeLl = timeLl;
    this.titleBottomBorder = titleBottomBorder;
    this.txtBack = txtBack;
    this.txtTitleBecomePro = txtTitleBecomePro;
    this.veganLabel = veganLabel;
    this.verticalMiddleGuideline = verticalMiddleGuideline;
    this.videoProgressBar = videoProgressBar;
    this.videoProgressBarTime = videoProgressBarTime;
    this.viewMiddleBecomePro = viewMiddleBecomePro;
    this.widgetCl = widgetCl;
    this.widgetMiddleView = widgetMiddleView;
    this.widgetRightCl = widgetRightCl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView instance that bind received. Adding it to a window or parent
    // therefore attaches every view referenced by the public fields, since all were found beneath
    // it.
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere until the caller adds it, and
   * the root's layout parameters are not resolved against any container.
   */
  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, which keeps the null parent away from the addView call
    // in the three-argument form.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced directly. When
   * false, parent is used only by the inflater to generate layout parameters for the root.
   */
  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. With true, LayoutInflater
    // would return the parent instead of the layout's own root, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.activity_recipe_detail, parent, false);
    // Attaching happens only after inflation, so the value handed to bind is the layout's
    // ScrollView root whatever the flag.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view surfaces here as the exception thrown by bind, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere, provided it is a ScrollView and its
   * descendants carry all 46 ids with the expected classes. Otherwise it throws
   * NullPointerException for a missing id or ClassCastException for a wrong class.
   */
  @NonNull
  public static ActivityRecipeDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the reporting code below it. A
    // complete run leaves only through the return at its end, so the exception code is reached
    // only when some view is missing.
    missingId: {
      // id is written before each lookup rather than after, so at the moment of a break it already
      // names the view that failed.
      id = R.id.action_bar_back;
      // The lookup searches beneath rootView and returns null when no view there has the id; the
      // result is then cast to the local's declared type.
      ConstraintLayout actionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBack == null) {
        break missingId;
      }

      id = R.id.background_become_pro;
      ConstraintLayout backgroundBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBecomePro == null) {
        break missingId;
      }

      id = R.id.btn_become_pro;
      AppCompatButton btnBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomePro == null) {
        break missingId;
      }

      id = R.id.card_sponsor_image;
      CardView cardSponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (cardSponsorImage == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.gluten_free_label;
      LinearLayoutCompat glutenFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (glutenFreeLabel == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_toggle_favorite;
      AppCompatImageView imgToggleFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgToggleFavorite == null) {
        break missingId;
      }

      id = R.id.lactose_free_label;
      LinearLayoutCompat lactoseFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (lactoseFreeLabel == null) {
        break missingId;
      }

      id = R.id.play_video_button;
      AppCompatImageButton playVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (playVideoButton == null) {
        break missingId;
      }

      id = R.id.recipe_category;
      AppCompatTextView recipeCategory = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategory == null) {
        break missingId;
      }

      id = R.id.recipe_description;
      AppCompatTextView recipeDescription = ViewBindings.findChildViewById(rootView, id);
      if (recipeDescription == null) {
        break missingId;
      }

      id = R.id.recipe_gallery_content;
      SliderLayout recipeGalleryContent = ViewBindings.findChildViewById(rootView, id);
      if (recipeGalleryContent == null) {
        break missingId;
      }

      id = R.id.recipe_gallery_title;
      AppCompatTextView recipeGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeGalleryTitle == null) {
        break missingId;
      }

      id = R.id.recipe_ingredient_content;
      LinearLayoutCompat recipeIngredientContent = ViewBindings.findChildViewById(rootView, id);
      if (recipeIngredientContent == null) {
        break missingId;
      }

      id = R.id.recipe_ingredient_title;
      AppCompatTextView recipeIngredientTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeIngredientTitle == null) {
        break missingId;
      }

      id = R.id.recipe_nutrition_container;
      ConstraintLayout recipeNutritionContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipeNutritionContainer == null) {
        break missingId;
      }

      id = R.id.recipe_nutrition_container_become_pro;
      ConstraintLayout recipeNutritionContainerBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (recipeNutritionContainerBecomePro == null) {
        break missingId;
      }

      id = R.id.recipe_nutrition_content;
      ConstraintLayout recipeNutritionContent = ViewBindings.findChildViewById(rootView, id);
      if (recipeNutritionContent == null) {
        break missingId;
      }

      id = R.id.recipe_nutrition_dosage;
      AppCompatTextView recipeNutritionDosage = ViewBindings.findChildViewById(rootView, id);
      if (recipeNutritionDosage == null) {
        break missingId;
      }

      id = R.id.recipe_nutrition_title;
      AppCompatTextView recipeNutritionTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeNutritionTitle == null) {
        break missingId;
      }

      id = R.id.recipe_procedure_content;
      AppCompatTextView recipeProcedureContent = ViewBindings.findChildViewById(rootView, id);
      if (recipeProcedureContent == null) {
        break missingId;
      }

      id = R.id.recipe_procedure_title;
      AppCompatTextView recipeProcedureTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeProcedureTitle == null) {
        break missingId;
      }

      id = R.id.recipe_servings;
      AppCompatTextView recipeServings = ViewBindings.findChildViewById(rootView, id);
      if (recipeServings == null) {
        break missingId;
      }

      id = R.id.recipe_servings_title;
      AppCompatTextView recipeServingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeServingsTitle == null) {
        break missingId;
      }

      id = R.id.recipe_sponsor_image;
      AppCompatImageView recipeSponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (recipeSponsorImage == null) {
        break missingId;
      }

      id = R.id.recipe_sponsor_name;
      AppCompatTextView recipeSponsorName = ViewBindings.findChildViewById(rootView, id);
      if (recipeSponsorName == null) {
        break missingId;
      }

      id = R.id.recipe_sponsor_name_barrier;
      Barrier recipeSponsorNameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (recipeSponsorNameBarrier == null) {
        break missingId;
      }

      id = R.id.recipe_sponsor_title;
      AppCompatTextView recipeSponsorTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeSponsorTitle == null) {
        break missingId;
      }

      id = R.id.recipe_tips_content;
      AppCompatTextView recipeTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (recipeTipsContent == null) {
        break missingId;
      }

      id = R.id.recipe_tips_title;
      AppCompatTextView recipeTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeTipsTitle == null) {
        break missingId;
      }

      id = R.id.recipe_title;
      AppCompatTextView recipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitle == null) {
        break missingId;
      }

      id = R.id.sponsor_cl;
      ConstraintLayout sponsorCl = ViewBindings.findChildViewById(rootView, id);
      if (sponsorCl == null) {
        break missingId;
      }

      id = R.id.time_label;
      AppCompatTextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.time_ll;
      LinearLayoutCompat timeLl = ViewBindings.findChildViewById(rootView, id);
      if (timeLl == null) {
        break missingId;
      }

      id = R.id.title_bottom_border;
      View titleBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomBorder == null) {
        break missingId;
      }

      id = R.id.txt_back;
      AppCompatTextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txt_title_become_pro;
      AppCompatTextView txtTitleBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBecomePro == null) {
        break missingId;
      }

      id = R.id.vegan_label;
      LinearLayoutCompat veganLabel = ViewBindings.findChildViewById(rootView, id);
      if (veganLabel == null) {
        break missingId;
      }

      id = R.id.vertical_middle_guideline;
      Guideline verticalMiddleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalMiddleGuideline == null) {
        break missingId;
      }

      id = R.id.video_progress_bar;
      ProgressBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      id = R.id.video_progress_bar_time;
      AppCompatTextView videoProgressBarTime = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBarTime == null) {
        break missingId;
      }

      id = R.id.view_middle_become_pro;
      View viewMiddleBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleBecomePro == null) {
        break missingId;
      }

      id = R.id.widget_cl;
      ConstraintLayout widgetCl = ViewBindings.findChildViewById(rootView, id);
      if (widgetCl == null) {
        break missingId;
      }

      id = R.id.widget_middle_view;
      View widgetMiddleView = ViewBindings.findChildViewById(rootView, id);
      if (widgetMiddleView == null) {
        break missingId;
      }

      // Last lookup; passing this check means all 46 locals hold non-null views.
      id = R.id.widget_right_cl;
      ConstraintLayout widgetRightCl = ViewBindings.findChildViewById(rootView, id);
      if (widgetRightCl == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast to ScrollView is the one
      // check on rootView itself, and the arguments follow the constructor's parameter order
      // exactly.
      return new ActivityRecipeDetailBinding((ScrollView) rootView, actionBarBack,
          backgroundBecomePro, btnBecomePro, cardSponsorImage, coverImageView, glutenFreeLabel,
          imgBack, imgToggleFavorite, lactoseFreeLabel, playVideoButton, recipeCategory,
          recipeDescription, recipeGalleryContent, recipeGalleryTitle, recipeIngredientContent,
          recipeIngredientTitle, recipeNutritionContainer, recipeNutritionContainerBecomePro,
          recipeNutritionContent, recipeNutritionDosage, recipeNutritionTitle,
          recipeProcedureContent, recipeProcedureTitle, recipeServings, recipeServingsTitle,
          recipeSponsorImage, recipeSponsorName, recipeSponsorNameBarrier, recipeSponsorTitle,
          recipeTipsContent, recipeTipsTitle, recipeTitle, sponsorCl, timeLabel, timeLl,
          titleBottomBorder, txtBack, txtTitleBecomePro, veganLabel, verticalMiddleGuideline,
          videoProgressBar, videoProgressBarTime, viewMiddleBecomePro, widgetCl, widgetMiddleView,
          widgetRightCl);
    }
    // Worked example: if img_back is missing, the first six lookups succeed and the seventh breaks
    // with id equal to R.id.img_back. getResourceName turns that into the package:type/entry form
    // ending in id/img_back, so the message names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because later ids are never looked up. Fixing one
    // missing view in the layout can therefore reveal the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
