/*
 * Binds the fragment_profile layout: its thirteen named child views are found once and kept in
 * typed final fields alongside the root. inflate builds the layout and delegates to bind, and bind
 * may also be called directly on a root inflated elsewhere. Each lookup either succeeds or ends
 * bind with a NullPointerException naming the missing id, so no instance ever holds a partial set
 * of views.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.creageek.segmentedbutton.SegmentedButton;

import it.ralrotia.android.R;
import it.ralrotia.android.view.BecomeProView;
import it.ralrotia.android.view.EmptyStateView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BecomeProView containerBecomePro;

  @NonNull
  public final ConstraintLayout containerContent;

  @NonNull
  public final EmptyStateView emptyStateExercises;

  @NonNull
  public final EmptyStateView emptyStateRecipe;

  @NonNull
  public final AppCompatImageView favoritesIcon;

  @NonNull
  public final AppCompatTextView favoritesLabel;

  /**
   * Declared as plain View, so whatever class the layout uses under favourites_footer is accepted
   * without a narrower type check.
   */
  @NonNull
  public final View favouritesFooter;

  @NonNull
  public final RecyclerView rclExercises;

  @NonNull
  public final RecyclerView rclRecipes;

  /**
   * Typed as NestedScrollView, so the element under scroll_view must be that class. A framework
   * ScrollView with the same id would make the lookup's assignment throw ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SegmentedButton segmented;

  @NonNull
  public final AppCompatImageButton settingsButton;

  @NonNull
  public final AppCompatTextView titleLabel;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull BecomeProView containerBecomePro, @NonNull ConstraintLayout containerContent,
      @NonNull EmptyStateView emptyStateExercises, @NonNull EmptyStateView emptyStateRecipe,
      @NonNull AppCompatImageView favoritesIcon, @NonNull AppCompatTextView favoritesLabel,
      @NonNull View favouritesFooter, @NonNull RecyclerView rclExercises,
      @NonNull RecyclerView rclRecipes, @NonNull NestedScrollView scrollView,
      @NonNull SegmentedButton segmented, @NonNull AppCompatImageButton settingsButton,
      @NonNull AppCompatTextView titleLabel) {
    this.rootView = rootView;
    this.containerBecomePro = containerBecomePro;
    this.containerContent = containerContent;
    this.emptyStateExercises = emptyStateExercises;
    this.emptyStateRecipe = emptyStateRecipe;
    this.favoritesIcon = favoritesIcon;
    this.favoritesLabel = favoritesLabel;
    this.favouritesFooter = favouritesFooter;
    this.rclExercises = rclExercises;
    this.rclRecipes = rclRecipes;
    this.scrollView = scrollView;
    this.segmented = segmented;
    this.settingsButton = settingsButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params while still returning the root itself. Attaching happens afterwards, and only on
    // request.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Requires a non-null parent in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path below can report which id failed.
    int id;
    missingId: {
      id = R.id.container_become_pro;
      BecomeProView containerBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (containerBecomePro == null) {
        break missingId;
      }

      id = R.id.container_content;
      ConstraintLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.empty_state_exercises;
      EmptyStateView emptyStateExercises = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateExercises == null) {
        break missingId;
      }

      id = R.id.empty_state_recipe;
      EmptyStateView emptyStateRecipe = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateRecipe == null) {
        break missingId;
      }

      id = R.id.favorites_icon;
      AppCompatImageView favoritesIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoritesIcon == null) {
        break missingId;
      }

      id = R.id.favorites_label;
      AppCompatTextView favoritesLabel = ViewBindings.findChildViewById(rootView, id);
      if (favoritesLabel == null) {
        break missingId;
      }

      // The favourites_footer id is spelled differently from the favorites_ ids above. Each lookup
      // uses its own R.id constant, so renaming one id in the layout breaks only that step.
      id = R.id.favourites_footer;
      View favouritesFooter = ViewBindings.findChildViewById(rootView, id);
      if (favouritesFooter == null) {
        break missingId;
      }

      id = R.id.rcl_exercises;
      RecyclerView rclExercises = ViewBindings.findChildViewById(rootView, id);
      if (rclExercises == null) {
        break missingId;
      }

      id = R.id.rcl_recipes;
      RecyclerView rclRecipes = ViewBindings.findChildViewById(rootView, id);
      if (rclRecipes == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.segmented;
      SegmentedButton segmented = ViewBindings.findChildViewById(rootView, id);
      if (segmented == null) {
        break missingId;
      }

      id = R.id.settings_button;
      AppCompatImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.title_label;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Argument order must
      // match the constructor's parameter list, which follows the lookup order above.
      return new FragmentProfileBinding((ConstraintLayout) rootView, containerBecomePro,
          containerContent, emptyStateExercises, emptyStateRecipe, favoritesIcon, favoritesLabel,
          favouritesFooter, rclExercises, rclRecipes, scrollView, segmented, settingsButton,
          titleLabel);
    }
    // Error path: with favorites_icon missing, id still holds R.id.favorites_icon, and the message
    // ends with its resource name, such as <package>:id/favorites_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
