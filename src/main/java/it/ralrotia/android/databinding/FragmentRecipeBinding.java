/*
 * Holds typed references to the root and seven child views of the fragment_recipe layout. inflate
 * creates the layout and passes the root to bind. bind looks up each id in a fixed order and
 * either returns a fully populated instance or throws a NullPointerException naming the first id
 * it could not find.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import it.ralrotia.android.R;
import it.ralrotia.android.view.EmptyStateView;

public final class FragmentRecipeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat containerSearch;

  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final SpinKitView loader;

  @NonNull
  public final RecyclerView rclCategories;

  @NonNull
  public final RecyclerView rclSearchRecipes;

  /**
   * This is the androidx.appcompat SearchView, so the layout must use that class under search_view
   * rather than the framework one.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * Typed as plain View, so no particular widget class is required under view_over.
   */
  @NonNull
  public final View viewOver;

  private FragmentRecipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat containerSearch, @NonNull EmptyStateView emptyState,
      @NonNull SpinKitView loader, @NonNull RecyclerView rclCategories,
      @NonNull RecyclerView rclSearchRecipes, @NonNull SearchView searchView,
      @NonNull View viewOver) {
    this.rootView = rootView;
    this.containerSearch = containerSearch;
    this.emptyState = emptyState;
    this.loader = loader;
    this.rclCategories = rclCategories;
    this.rclSearchRecipes = rclSearchRecipes;
    this.searchView = searchView;
    this.viewOver = viewOver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root view, not parent, is returned. parent is used only for
    // layout params and for the optional addView below, which needs it non-null.
    View root = inflater.inflate(R.layout.fragment_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the failing constant. Falling
    // through to the return means all seven views were found.
    missingId: {
      id = R.id.container_search;
      LinearLayoutCompat containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }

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

      id = R.id.rcl_categories;
      RecyclerView rclCategories = ViewBindings.findChildViewById(rootView, id);
      if (rclCategories == null) {
        break missingId;
      }

      id = R.id.rcl_search_recipes;
      RecyclerView rclSearchRecipes = ViewBindings.findChildViewById(rootView, id);
      if (rclSearchRecipes == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.view_over;
      View viewOver = ViewBindings.findChildViewById(rootView, id);
      if (viewOver == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentRecipeBinding((ConstraintLayout) rootView, containerSearch, emptyState,
          loader, rclCategories, rclSearchRecipes, searchView, viewOver);
    }
    // For example, with rcl_categories absent, the message ends with the resource name for
    // id/rcl_categories, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
