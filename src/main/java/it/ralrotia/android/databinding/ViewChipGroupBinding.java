/*
 * Binds the view_chip_group layout, a title text above a ChipGroup. inflate builds the tree and
 * hands its root to bind, which finds both children by id and returns a binding holding them with
 * the root. If either child is missing, binding throws a NullPointerException naming it.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import it.ralrotia.android.R;

/** Binding class for view_chip_group.xml */
public final class ViewChipGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once bound; callers add and remove chips through this reference.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ViewChipGroupBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ChipGroup chipGroup, @NonNull final AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChipGroupBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChipGroupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent lends layout params only; addView below attaches it, so a true attachToParent
    // needs a non-null parent.
    final View root = inflater.inflate(R.layout.view_chip_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChipGroupBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // chip_group is checked before txt_title, so if both are absent the message names chip_group.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the root must be a ConstraintLayout for this
      // cast.
      return new ViewChipGroupBinding((ConstraintLayout) rootView, chipGroup, txtTitle);
    }
    // Example message: "Missing required view with ID: it.ralrotia.android:id/txt_title".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
