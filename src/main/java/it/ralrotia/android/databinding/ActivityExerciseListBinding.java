/*
 * Binds the exercise list layout, rooted at a ConstraintLayout, to its empty-state view, loader
 * and RecyclerView. inflate builds the tree from R.layout.activity_exercise_list, and bind
 * requires all three child IDs, failing with a NullPointerException on the first one missing.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import it.ralrotia.android.R;
import it.ralrotia.android.view.EmptyStateView;

public final class ActivityExerciseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * EmptyStateView is a project view class; the view with ID empty_state must be of that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final SpinKitView loader;

  @NonNull
  public final RecyclerView rclExercises;

  private ActivityExerciseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateView emptyState, @NonNull SpinKitView loader,
      @NonNull RecyclerView rclExercises) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.loader = loader;
    this.rclExercises = rclExercises;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same contract as the other bindings: inflate unattached, attach by hand when asked, then
    // bind.
    View root = inflater.inflate(R.layout.activity_exercise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // With three lookups, reaching the constructor means empty_state, loader and rcl_exercises
      // were all found, checked in that order.
      id = R.id.empty_state;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.loader;
      SpinKitView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rcl_exercises;
      RecyclerView rclExercises = ViewBindings.findChildViewById(rootView, id);
      if (rclExercises == null) {
        break missingId;
      }

      return new ActivityExerciseListBinding((ConstraintLayout) rootView, emptyState, loader,
          rclExercises);
    }
    // If empty_state is missing, the message names it and loader is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
