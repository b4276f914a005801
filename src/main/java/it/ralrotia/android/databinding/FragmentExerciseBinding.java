/*
 * Binds the exercise list fragment's layout: a search container with its search view, a categories
 * list, a search-results list, an empty-state view, a loading spinner and a plain overlay view.
 * inflate inflates R.layout.fragment_exercise and passes it to bind, which resolves the seven ids
 * in order and constructs the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class FragmentExerciseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat containerSearch;

  /**
   * Typed as the app's own EmptyStateView, so the layout must declare that class under
   * empty_state.
   */
  @NonNull
  public final EmptyStateView emptyState;

  /**
   * Loading indicator typed as SpinKitView from the spinkit library.
   */
  @NonNull
  public final SpinKitView loader;

  @NonNull
  public final RecyclerView rclCategories;

  @NonNull
  public final RecyclerView rclSearchExercises;

  /**
   * androidx.appcompat SearchView; a platform android.widget.SearchView under search_view would
   * fail the assignment with a ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * Plain View, so any view class placed under view_over satisfies bind.
   */
  @NonNull
  public final View viewOver;

  private FragmentExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat containerSearch, @NonNull EmptyStateView emptyState,
      @NonNull SpinKitView loader, @NonNull RecyclerView rclCategories,
      @NonNull RecyclerView rclSearchExercises, @NonNull SearchView searchView,
      @NonNull View viewOver) {
    this.rootView = rootView;
    this.containerSearch = containerSearch;
    this.emptyState = emptyState;
    this.loader = loader;
    this.rclCategories = rclCategories;
    this.rclSearchExercises = rclSearchExercises;
    this.searchView = searchView;
    this.viewOver = viewOver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exercise, parent, false);
    // parent must be non-null here; the single-argument inflate passes null together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run container_search, empty_state, loader, rcl_categories, rcl_search_exercises,
      // search_view, view_over; the first null ends the block and its id is reported.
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

      id = R.id.rcl_search_exercises;
      RecyclerView rclSearchExercises = ViewBindings.findChildViewById(rootView, id);
      if (rclSearchExercises == null) {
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

      // All seven lookups succeeded; the root cast needs a ConstraintLayout.
      return new FragmentExerciseBinding((ConstraintLayout) rootView, containerSearch, emptyState,
          loader, rclCategories, rclSearchExercises, searchView, viewOver);
    }
    // The numeric id is turned into its resource name so the message names the view, for example
    // one ending in id/loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
