/*
 * Binds the activity_recipe_list layout's three required views, an EmptyStateView, a SpinKitView
 * loader and a RecyclerView, to typed fields. Both inflate methods end in bind. bind looks up the
 * ids in the order empty_state, loader, rcl_recipes and throws a NullPointerException naming the
 * first one missing; otherwise it wraps the found views together with the root, cast to
 * ConstraintLayout.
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

public final class ActivityRecipeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final SpinKitView loader;

  @NonNull
  public final RecyclerView rclRecipes;

  private ActivityRecipeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateView emptyState, @NonNull SpinKitView loader,
      @NonNull RecyclerView rclRecipes) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.loader = loader;
    this.rclRecipes = rclRecipes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; a parent, if given, only provides
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_recipe_list, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // If both empty_state and loader are missing, only empty_state is named, because the search
      // stops at the first failure.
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

      id = R.id.rcl_recipes;
      RecyclerView rclRecipes = ViewBindings.findChildViewById(rootView, id);
      if (rclRecipes == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a ConstraintLayout throws a
      // ClassCastException even after all three lookups succeed.
      return new ActivityRecipeListBinding((ConstraintLayout) rootView, emptyState, loader,
          rclRecipes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
