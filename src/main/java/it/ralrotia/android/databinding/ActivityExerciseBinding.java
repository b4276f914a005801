/*
 * Binds the views of the activity_exercise layout to typed fields, so callers can reach them
 * without repeated id lookups. inflate builds the view tree from the layout resource, optionally
 * adds it to a parent, and hands it to bind. bind looks up each of the thirty required child ids
 * in a fixed order and passes them to the private constructor only when every one is found. A
 * missing id stops the lookups at that view and raises a NullPointerException naming it, so a
 * binding either holds every view or is never created. All fields are final, so nothing changes
 * after construction.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.ralrotia.android.R;

/**
 * Holds one reference per required view plus the root. Instances come only from bind, because the
 * constructor is private.
 */
public final class ActivityExerciseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. It is the same object
   * bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton afterButtonContinue;

  @NonNull
  public final AppCompatImageView afterCoverImage;

  @NonNull
  public final AppCompatTextView afterMotivation;

  @NonNull
  public final ConstraintLayout afterTextContainer;

  @NonNull
  public final AppCompatTextView afterTitle;

  /**
   * Used under its odd name exactly as the layout id after_view_20middle produces it. Like the
   * other View-typed fields, it is stored as a plain View, so no specific widget type is required
   * of it.
   */
  @NonNull
  public final View afterView20middle;

  @NonNull
  public final View afterViewMiddle;

  @NonNull
  public final AppCompatImageButton backVideoButton;

  @NonNull
  public final AppCompatImageView beforeBackgroundImage;

  @NonNull
  public final AppCompatTextView beforeCounter;

  @NonNull
  public final AppCompatTextView beforeTitle;

  @NonNull
  public final View beforeViewMiddle;

  @NonNull
  public final AppCompatButton btnBeforeSkip;

  @NonNull
  public final AppCompatButton cancelButtonContinue;

  @NonNull
  public final AppCompatButton cancelButtonStop;

  @NonNull
  public final AppCompatImageView cancelCoverImage;

  @NonNull
  public final AppCompatTextView cancelMotivation;

  @NonNull
  public final AppCompatTextView cancelTitle;

  @NonNull
  public final View cancelViewMiddle;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final AppCompatTextView exerciseNameLabel;

  @NonNull
  public final AppCompatImageButton fwdVideoButton;

  @NonNull
  public final AppCompatImageButton playVideoButton;

  @NonNull
  public final AppCompatButton videoCloseButton;

  @NonNull
  public final ProgressBar videoProgressBar;

  @NonNull
  public final AppCompatTextView videoProgressBarTime;

  /**
   * The four containers view_after, view_before, view_cancel and view_current are found by id like
   * every other child. This class only stores them and never changes their visibility or contents.
   */
  @NonNull
  public final ConstraintLayout viewAfter;

  @NonNull
  public final ConstraintLayout viewBefore;

  @NonNull
  public final ConstraintLayout viewCancel;

  @NonNull
  public final ConstraintLayout viewCurrent;

  /**
   * Stores each looked-up view unchanged. The parameter order must match the argument order in
   * bind's return statement: many neighbouring parameters share a type, such as AppCompatTextView
   * or View, so a swap would still compile but would bind the wrong view.
   */
  private ActivityExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton afterButtonContinue, @NonNull AppCompatImageView afterCoverImage,
      @NonNull AppCompatTextView afterMotivation, @NonNull ConstraintLayout afterTextContainer,
      @NonNull AppCompatTextView afterTitle, @NonNull View afterView20middle,
      @NonNull View afterViewMiddle, @NonNull AppCompatImageButton backVideoButton,
      @NonNull AppCompatImageView beforeBackgroundImage, @NonNull AppCompatTextView beforeCounter,
      @NonNull AppCompatTextView beforeTitle, @NonNull View beforeViewMiddle,
      @NonNull AppCompatButton btnBeforeSkip, @NonNull AppCompatButton cancelButtonContinue,
      @NonNull AppCompatButton cancelButtonStop, @NonNull AppCompatImageView cancelCoverImage,
      @NonNull AppCompatTextView cancelMotivation, @NonNull AppCompatTextView cancelTitle,
      @NonNull View cancelViewMiddle, @NonNull AppCompatImageView coverImageView,
      @NonNull AppCompatTextView exerciseNameLabel, @NonNull AppCompatImageButton fwdVideoButton,
      @NonNull AppCompatImageButton playVideoButton, @NonNull AppCompatButton videoCloseButton,
      @NonNull ProgressBar videoProgressBar, @NonNull AppCompatTextView videoProgressBarTime,
      @NonNull ConstraintLayout viewAfter, @NonNull ConstraintLayout viewBefore,
      @NonNull ConstraintLayout viewCancel, @NonNull ConstraintLayout viewCurrent) {
    this.rootView = rootView;
    this.afterButtonContinue = afterButtonContinue;
    this.afterCoverImage = afterCoverImage;
    this.afterMotivation = afterMotivation;
    this.afterTextContainer = afterTextContainer;
    this.afterTitle = afterTitle;
    this.afterView20middle = afterView20middle;
    this.afterViewMiddle = afterViewMiddle;
    this.backVideoButton = backVideoButton;
    this.beforeBackgroundImage = beforeBackgroundImage;
    this.beforeCounter = beforeCounter;
    this.beforeTitle = beforeTitle;
    this.beforeViewMiddle = beforeViewMiddle;
    this.btnBeforeSkip = btnBeforeSkip;
    this.cancelButtonContinue = cancelButtonContinue;
    this.cancelButtonStop = cancelButtonStop;
    this.cancelCoverImage = cancelCoverImage;
    this.cancelMotivation = cancelMotivation;
    this.cancelTitle = cancelTitle;
    this.cancelViewMiddle = cancelViewMiddle;
    this.coverImageView = coverImageView;
    this.exerciseNameLabel = exerciseNameLabel;
    this.fwdVideoButton = fwdVideoButton;
    this.playVideoButton = playVideoButton;
    this.videoCloseButton = videoCloseButton;
    this.videoProgressBar = videoProgressBar;
    this.videoProgressBarTime = videoProgressBarTime;
    this.viewAfter = viewAfter;
    this.viewBefore = viewBefore;
    this.viewCancel = viewCancel;
    this.viewCurrent = viewCurrent;
  }

  /**
   * Returns the inflated layout's own top view, not a parent, because inflate never attaches
   * during inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create fitting layout params. attachToRoot is
    // false so that the call returns the new layout root rather than parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_exercise, parent, false);
    // Attaching by hand afterwards keeps that return value intact. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree already contains the activity_exercise ids, such as one inflated
   * elsewhere. It does not inflate anything itself.
   */
  @NonNull
  public static ActivityExerciseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so on a break it names the view that was not found, and every
    // later lookup is skipped.
    missingId: {
      // For example, if after_button_continue is found but after_cover_image is not, the second
      // break leaves id equal to R.id.after_cover_image, and the thrown message ends with that
      // resource name.
      id = R.id.after_button_continue;
      AppCompatButton afterButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (afterButtonContinue == null) {
        break missingId;
      }

      id = R.id.after_cover_image;
      AppCompatImageView afterCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (afterCoverImage == null) {
        break missingId;
      }

      id = R.id.after_motivation;
      AppCompatTextView afterMotivation = ViewBindings.findChildViewById(rootView, id);
      if (afterMotivation == null) {
        break missingId;
      }

      id = R.id.after_text_container;
      ConstraintLayout afterTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (afterTextContainer == null) {
        break missingId;
      }

      id = R.id.after_title;
      AppCompatTextView afterTitle = ViewBindings.findChildViewById(rootView, id);
      if (afterTitle == null) {
        break missingId;
      }

      id = R.id.after_view_20middle;
      View afterView20middle = ViewBindings.findChildViewById(rootView, id);
      if (afterView20middle == null) {
        break missingId;
      }

      id = R.id.after_view_middle;
      View afterViewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (afterViewMiddle == null) {
        break missingId;
      }

      id = R.id.back_video_button;
      AppCompatImageButton backVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (backVideoButton == null) {
        break missingId;
      }

      id = R.id.before_background_image;
      AppCompatImageView beforeBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (beforeBackgroundImage == null) {
        break missingId;
      }

      id = R.id.before_counter;
      AppCompatTextView beforeCounter = ViewBindings.findChildViewById(rootView, id);
      if (beforeCounter == null) {
        break missingId;
      }

      id = R.id.before_title;
      AppCompatTextView beforeTitle = ViewBindings.findChildViewById(rootView, id);
      if (beforeTitle == null) {
        break missingId;
      }

      id = R.id.before_view_middle;
      View beforeViewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (beforeViewMiddle == null) {
        break missingId;
      }

      id = R.id.btn_before_skip;
      AppCompatButton btnBeforeSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnBeforeSkip == null) {
        break missingId;
      }

      id = R.id.cancel_button_continue;
      AppCompatButton cancelButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonContinue == null) {
        break missingId;
      }

      id = R.id.cancel_button_stop;
      AppCompatButton cancelButtonStop = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonStop == null) {
        break missingId;
      }

      id = R.id.cancel_cover_image;
      AppCompatImageView cancelCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelCoverImage == null) {
        break missingId;
      }

      id = R.id.cancel_motivation;
      AppCompatTextView cancelMotivation = ViewBindings.findChildViewById(rootView, id);
      if (cancelMotivation == null) {
        break missingId;
      }

      id = R.id.cancel_title;
      AppCompatTextView cancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelTitle == null) {
        break missingId;
      }

      id = R.id.cancel_view_middle;
      View cancelViewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (cancelViewMiddle == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.exercise_name_label;
      AppCompatTextView exerciseNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNameLabel == null) {
        break missingId;
      }

      id = R.id.fwd_video_button;
      AppCompatImageButton fwdVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (fwdVideoButton == null) {
        break missingId;
      }

      id = R.id.play_video_button;
      AppCompatImageButton playVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (playVideoButton == null) {
        break missingId;
      }

      id = R.id.video_close_button;
      AppCompatButton videoCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCloseButton == null) {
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

      id = R.id.view_after;
      ConstraintLayout viewAfter = ViewBindings.findChildViewById(rootView, id);
      if (viewAfter == null) {
        break missingId;
      }

      id = R.id.view_before;
      ConstraintLayout viewBefore = ViewBindings.findChildViewById(rootView, id);
      if (viewBefore == null) {
        break missingId;
      }

      id = R.id.view_cancel;
      ConstraintLayout viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.view_current;
      ConstraintLayout viewCurrent = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrent == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The cast requires the root itself
      // to be a ConstraintLayout; any other root type throws ClassCastException instead of the
      // missing-view error.
      return new ActivityExerciseBinding((ConstraintLayout) rootView, afterButtonContinue,
          afterCoverImage, afterMotivation, afterTextContainer, afterTitle, afterView20middle,
          afterViewMiddle, backVideoButton, beforeBackgroundImage, beforeCounter, beforeTitle,
          beforeViewMiddle, btnBeforeSkip, cancelButtonContinue, cancelButtonStop,
          cancelCoverImage, cancelMotivation, cancelTitle, cancelViewMiddle, coverImageView,
          exerciseNameLabel, fwdVideoButton, playVideoButton, videoCloseButton, videoProgressBar,
          videoProgressBarTime, viewAfter, viewBefore, viewCancel, viewCurrent);
    }
    // Turns the numeric id into its resource name so the message is readable. The local String may
    // share the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no partially filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
