/*
 * Holds typed references to the views of the exercise detail layout, whose root is a ScrollView,
 * so screen code reaches each child without its own lookups. Both inflate overloads build the view
 * tree from R.layout.activity_exercise_detail and pass it to bind. bind looks up every required
 * child ID in a fixed sequence and calls the private constructor only when all of them exist. The
 * first missing child aborts binding with a NullPointerException naming that ID, so a returned
 * binding never holds a null field, and every field is final and set once.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.ralrotia.android.R;

/**
 * The ViewBinding contract asks only for getRoot; all other views are public final fields, so
 * callers read them directly, for example binding.exerciseTitle, with no getters in between.
 */
public final class ActivityExerciseDetailBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout. bind casts it to ScrollView, so the layout's top
   * element must be a ScrollView, or binding fails with a ClassCastException after all child
   * lookups have already succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout actionBarBack;

  @NonNull
  public final AppCompatTextView caloriesLabel;

  @NonNull
  public final LinearLayoutCompat caloriesLl;

  @NonNull
  public final CardView cardSponsorImage;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final ConstraintLayout equipmentCl;

  @NonNull
  public final AppCompatTextView equipmentContent;

  @NonNull
  public final AppCompatTextView equipmentTitle;

  @NonNull
  public final AppCompatTextView exerciseCategory;

  @NonNull
  public final ConstraintLayout exerciseDoneCl;

  @NonNull
  public final AppCompatImageView exerciseDoneImage;

  @NonNull
  public final AppCompatTextView exerciseDoneTitle;

  @NonNull
  public final ConstraintLayout exerciseMotivationContainer;

  @NonNull
  public final AppCompatImageView exerciseSponsorImage;

  @NonNull
  public final AppCompatTextView exerciseSponsorName;

  /**
   * Barrier is a ConstraintLayout layout helper rather than visible content, yet it is bound and
   * required like any other view, so removing it from the layout makes the whole screen fail to
   * bind.
   */
  @NonNull
  public final Barrier exerciseSponsorNameBarrier;

  @NonNull
  public final AppCompatTextView exerciseSponsorTitle;

  @NonNull
  public final AppCompatTextView exerciseTitle;

  @NonNull
  public final AppCompatTextView exerciseWorkoutContent;

  @NonNull
  public final AppCompatTextView exerciseWorkoutTitle;

  @NonNull
  public final AppCompatTextView focusLabel;

  @NonNull
  public final LinearLayoutCompat focusLl;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgToggleFavorite;

  @NonNull
  public final LinearLayout motivationLl;

  @NonNull
  public final AppCompatButton playVideoButton;

  @NonNull
  public final AppCompatButton playVideoButton2;

  @NonNull
  public final ConstraintLayout sponsorCl;

  @NonNull
  public final AppCompatTextView timeLabel;

  @NonNull
  public final LinearLayoutCompat timeLl;

  @NonNull
  public final View titleBottomBorder;

  @NonNull
  public final AppCompatTextView txtBack;

  @NonNull
  public final AppCompatTextView txtMotivation;

  @NonNull
  public final Guideline verticalMiddleGuideline;

  @NonNull
  public final ConstraintLayout widgetCl;

  @NonNull
  public final View widgetMiddleView;

  @NonNull
  public final ConstraintLayout widgetRightCl;

  /**
   * Only bind calls this, after checking every argument for null. Arguments are positional and
   * many share a type (nineteen are AppCompatTextView), so swapping two in the call inside bind
   * would still compile but would wire each field to the other's view.
   */
  private ActivityExerciseDetailBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout actionBarBack, @NonNull AppCompatTextView caloriesLabel,
      @NonNull LinearLayoutCompat caloriesLl, @NonNull CardView cardSponsorImage,
      @NonNull AppCompatImageView coverImageView, @NonNull ConstraintLayout equipmentCl,
      @NonNull AppCompatTextView equipmentContent, @NonNull AppCompatTextView equipmentTitle,
      @NonNull AppCompatTextView exerciseCategory, @NonNull ConstraintLayout exerciseDoneCl,
      @NonNull AppCompatImageView exerciseDoneImage, @NonNull AppCompatTextView exerciseDoneTitle,
      @NonNull ConstraintLayout exerciseMotivationContainer,
      @NonNull AppCompatImageView exerciseSponsorImage, @NonNull AppCompatTextView exerciseSponsorName,
      @NonNull Barrier exerciseSponsorNameBarrier, @NonNull AppCompatTextView exerciseSponsorTitle,
      @NonNull AppCompatTextView exerciseTitle, @NonNull AppCompatTextView exerciseWorkoutContent,
      @NonNull AppCompatTextView exerciseWorkoutTitle, @NonNull AppCompatTextView focusLabel,
      @NonNull LinearLayoutCompat focusLl, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgToggleFavorite, @NonNull LinearLayout motivationLl,
      @NonNull AppCompatButton playVideoButton, @NonNull AppCompatButton playVideoButton2,
      @NonNull ConstraintLayout sponsorCl, @NonNull AppCompatTextView timeLabel,
      @NonNull LinearLayoutCompat timeLl, @NonNull View titleBottomBorder,
      @NonNull AppCompatTextView txtBack, @NonNull AppCompatTextView txtMotivation,
      @NonNull Guideline verticalMiddleGuideline, @NonNull ConstraintLayout widgetCl,
      @NonNull View widgetMiddleView, @NonNull ConstraintLayout widgetRightCl) {
    // Plain assignments with no checks; correctness depends entirely on bind passing the views in
    // the declared order.
    this.rootView = rootView;
    this.actionBarBack = actionBarBack;
    this.caloriesLabel = caloriesLabel;
    this.caloriesLl = caloriesLl;
    this.cardSponsorImage = cardSponsorImage;
    this.coverImageView = coverImageView;
    this.equipmentCl = equipmentCl;
    this.equipmentContent = equipmentContent;
    this.equipmentTitle = equipmentTitle;
    this.exerciseCategory = exerciseCategory;
    this.exerciseDoneCl = exerciseDoneCl;
    this.exerciseDoneImage = exerciseDoneImage;
    this.exerciseDoneTitle = exerciseDoneTitle;
    this.exerciseMotivationContainer = exerciseMotivationContainer;
    this.exerciseSponsorImage = exerciseSponsorImage;
    this.exerciseSponsorName = exerciseSponsorName;
    this.exerciseSponsorNameBarrier = exerciseSponsorNameBarrier;
    this.exerciseSponsorTitle = exerciseSponsorTitle;
    this.exerciseTitle = exerciseTitle;
    this.exerciseWorkoutContent = exerciseWorkoutContent;
    this.exerciseWorkoutTitle = exerciseWorkoutTitle;
    this.focusLabel = focusLabel;
    this.focusLl = focusLl;
    this.imgBack = imgBack;
    this.imgToggleFavorite = imgToggleFavorite;
    this.motivationLl = motivationLl;
    this.playVideoButton = playVideoButton;
    this.playVideoButton2 = playVideoButton2;
    this.sponsorCl = sponsorCl;
    this.timeLabel = timeLabel;
    this.timeLl = timeLl;
    this.titleBottomBorder = titleBottomBorder;
    this.txtBack = txtBack;
    this.txtMotivation = txtMotivation;
    this.verticalMiddleGuideline = verticalMiddleGuideline;
    this.widgetCl = widgetCl;
    this.widgetMiddleView = widgetMiddleView;
    this.widgetRightCl = widgetRightCl;
  }

  /**
   * Returns the object bind received as rootView, with the return type narrowed from View to
   * ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's XML layout parameters are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static ActivityExerciseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityExerciseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot, because LayoutInflater otherwise returns the parent instead
    // of the layout's own root, and bind needs the root. parent is still used to build layout
    // parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_exercise_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing, the exception is thrown
    // with root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Each step assigns id before its lookup. On break, id therefore names exactly the view that
    // was not found; assigning it after the lookup would report the previous view instead.
    missingId: {
      // Lookups run in field-name order, and only the first missing view is reported even if
      // several are absent. Example: if calories_label is missing, action_bar_back passes, id
      // becomes R.id.calories_label, the lookup returns null and control jumps past the block.
      id = R.id.action_bar_back;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. Its
      // generic result is cast to the declared type at this assignment, so an ID placed on a view
      // of another class throws ClassCastException here rather than breaking.
      ConstraintLayout actionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBack == null) {
        break missingId;
      }

      id = R.id.calories_label;
      AppCompatTextView caloriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (caloriesLabel == null) {
        break missingId;
      }

      id = R.id.calories_ll;
      LinearLayoutCompat caloriesLl = ViewBindings.findChildViewById(rootView, id);
      if (caloriesLl == null) {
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

      id = R.id.equipment_cl;
      ConstraintLayout equipmentCl = ViewBindings.findChildViewById(rootView, id);
      if (equipmentCl == null) {
        break missingId;
      }

      id = R.id.equipment_content;
      AppCompatTextView equipmentContent = ViewBindings.findChildViewById(rootView, id);
      if (equipmentContent == null) {
        break missingId;
      }

      id = R.id.equipment_title;
      AppCompatTextView equipmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (equipmentTitle == null) {
        break missingId;
      }

      id = R.id.exercise_category;
      AppCompatTextView exerciseCategory = ViewBindings.findChildViewById(rootView, id);
      if (exerciseCategory == null) {
        break missingId;
      }

      id = R.id.exercise_done_cl;
      ConstraintLayout exerciseDoneCl = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDoneCl == null) {
        break missingId;
      }

      id = R.id.exercise_done_image;
      AppCompatImageView exerciseDoneImage = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDoneImage == null) {
        break missingId;
      }

      id = R.id.exercise_done_title;
      AppCompatTextView exerciseDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDoneTitle == null) {
        break missingId;
      }

      // The container and the views inside it are each required separately, so every one of them
      // needs its own ID in the layout.
      id = R.id.exercise_motivation_container;
      ConstraintLayout exerciseMotivationContainer = ViewBindings.findChildViewById(rootView, id);
      if (exerciseMotivationContainer == null) {
        break missingId;
      }

      id = R.id.exercise_sponsor_image;
      AppCompatImageView exerciseSponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSponsorImage == null) {
        break missingId;
      }

      id = R.id.exercise_sponsor_name;
      AppCompatTextView exerciseSponsorName = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSponsorName == null) {
        break missingId;
      }

      // Found by ID like visible views, so the layout helper must keep exactly this ID for the
      // lookup to succeed.
      id = R.id.exercise_sponsor_name_barrier;
      Barrier exerciseSponsorNameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSponsorNameBarrier == null) {
        break missingId;
      }

      id = R.id.exercise_sponsor_title;
      AppCompatTextView exerciseSponsorTitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseSponsorTitle == null) {
        break missingId;
      }

      id = R.id.exercise_title;
      AppCompatTextView exerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitle == null) {
        break missingId;
      }

      id = R.id.exercise_workout_content;
      AppCompatTextView exerciseWorkoutContent = ViewBindings.findChildViewById(rootView, id);
      if (exerciseWorkoutContent == null) {
        break missingId;
      }

      id = R.id.exercise_workout_title;
      AppCompatTextView exerciseWorkoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseWorkoutTitle == null) {
        break missingId;
      }

      id = R.id.focus_label;
      AppCompatTextView focusLabel = ViewBindings.findChildViewById(rootView, id);
      if (focusLabel == null) {
        break missingId;
      }

      id = R.id.focus_ll;
      LinearLayoutCompat focusLl = ViewBindings.findChildViewById(rootView, id);
      if (focusLl == null) {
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

      id = R.id.motivation_ll;
      LinearLayout motivationLl = ViewBindings.findChildViewById(rootView, id);
      if (motivationLl == null) {
        break missingId;
      }

      id = R.id.play_video_button;
      AppCompatButton playVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (playVideoButton == null) {
        break missingId;
      }

      // play_video_button and play_video_button2 are distinct required IDs bound to distinct
      // fields, so the layout must contain both.
      id = R.id.play_video_button2;
      AppCompatButton playVideoButton2 = ViewBindings.findChildViewById(rootView, id);
      if (playVideoButton2 == null) {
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

      // Declared as plain View, so any view class carrying title_bottom_border is accepted; only
      // its presence is checked.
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

      id = R.id.txt_motivation;
      AppCompatTextView txtMotivation = ViewBindings.findChildViewById(rootView, id);
      if (txtMotivation == null) {
        break missingId;
      }

      // The guideline has no visible content, yet it must still carry this ID for bind to succeed.
      id = R.id.vertical_middle_guideline;
      Guideline verticalMiddleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalMiddleGuideline == null) {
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

      // Last required lookup; passing it means every local used in the constructor call below is
      // non-null.
      id = R.id.widget_right_cl;
      ConstraintLayout widgetRightCl = ViewBindings.findChildViewById(rootView, id);
      if (widgetRightCl == null) {
        break missingId;
      }

      // The only exit that yields a binding. The cast to ScrollView is the sole check on the
      // root's own class, and it comes after every child has been found.
      return new ActivityExerciseDetailBinding((ScrollView) rootView, actionBarBack, caloriesLabel,
          caloriesLl, cardSponsorImage, coverImageView, equipmentCl, equipmentContent,
          equipmentTitle, exerciseCategory, exerciseDoneCl, exerciseDoneImage, exerciseDoneTitle,
          exerciseMotivationContainer, exerciseSponsorImage, exerciseSponsorName,
          exerciseSponsorNameBarrier, exerciseSponsorTitle, exerciseTitle, exerciseWorkoutContent,
          exerciseWorkoutTitle, focusLabel, focusLl, imgBack, imgToggleFavorite, motivationLl,
          playVideoButton, playVideoButton2, sponsorCl, timeLabel, timeLl, titleBottomBorder,
          txtBack, txtMotivation, verticalMiddleGuideline, widgetCl, widgetMiddleView,
          widgetRightCl);
    }
    // Reached only through break. getResourceName turns the numeric id into a name of the form
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole: no partial object is returned, so a layout lacking any required
    // view cannot be shown through this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
