/*
 * Binds a player control overlay from R.layout.custom_player_ui: a panel, a play/pause image, a
 * progress bar and current-time and duration texts. inflate hands the inflated root to bind, which
 * resolves the five ids in order and builds the binding only when all exist, otherwise throwing
 * with the first missing id's name.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.ralrotia.android.R;

public final class CustomPlayerUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under the panel id is accepted.
   */
  @NonNull
  public final View panel;

  @NonNull
  public final AppCompatImageView playPauseButton;

  /**
   * Platform android.widget.ProgressBar, not an AppCompat type; the layout view must be a
   * ProgressBar or a subclass.
   */
  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final AppCompatTextView videoCurrentTime;

  @NonNull
  public final AppCompatTextView videoDuration;

  private CustomPlayerUiBinding(@NonNull ConstraintLayout rootView, @NonNull View panel,
      @NonNull AppCompatImageView playPauseButton, @NonNull ProgressBar progressbar,
      @NonNull AppCompatTextView videoCurrentTime, @NonNull AppCompatTextView videoDuration) {
    this.rootView = rootView;
    this.panel = panel;
    this.playPauseButton = playPauseButton;
    this.progressbar = progressbar;
    this.videoCurrentTime = videoCurrentTime;
    this.videoDuration = videoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPlayerUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPlayerUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_player_ui, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPlayerUiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is panel, play_pause_button, progressbar, video_current_time, video_duration;
      // if both progressbar and video_duration are absent, the error names progressbar.
      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      AppCompatImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.video_current_time;
      AppCompatTextView videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (videoCurrentTime == null) {
        break missingId;
      }

      id = R.id.video_duration;
      AppCompatTextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the cast requires a ConstraintLayout root.
      return new CustomPlayerUiBinding((ConstraintLayout) rootView, panel, playPauseButton,
          progressbar, videoCurrentTime, videoDuration);
    }
    // getResourceName converts the failing id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
