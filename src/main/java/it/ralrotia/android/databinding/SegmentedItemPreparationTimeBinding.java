/*
 * Binds the segmented_item_preparation_time layout, exposing two text views and a middle View
 * under a ConstraintLayout root. inflate creates the layout and forwards its root to bind, which
 * looks up txt_time, txt_unit and view_middle in that order. The first id not found is reported in
 * a NullPointerException, and the binding is built only after all three lookups succeed.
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

import it.ralrotia.android.R;

@SuppressWarnings("all")
public final class SegmentedItemPreparationTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView txtUnit;

  /**
   * A plain View, so any view type under view_middle is accepted.
   */
  @NonNull
  public final View viewMiddle;

  private SegmentedItemPreparationTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtTime, @NonNull AppCompatTextView txtUnit,
      @NonNull View viewMiddle) {
    this.rootView = rootView;
    this.txtTime = txtTime;
    this.txtUnit = txtUnit;
    this.viewMiddle = viewMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentedItemPreparationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentedItemPreparationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the row as the value given to bind; with attachToParent true
    // the parent must not be null.
    View root = inflater.inflate(R.layout.segmented_item_preparation_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentedItemPreparationTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: a layout holding txt_time and view_middle but no txt_unit fails on the second
    // lookup, and view_middle is never searched.
    missingId: {
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, R.id.txt_time);
      if (txtTime == null) {
        id = R.id.txt_time;
        break missingId;
      }
      AppCompatTextView txtUnit = ViewBindings.findChildViewById(rootView, R.id.txt_unit);
      if (txtUnit == null) {
        id = R.id.txt_unit;
        break missingId;
      }
      View viewMiddle = ViewBindings.findChildViewById(rootView, R.id.view_middle);
      if (viewMiddle == null) {
        id = R.id.view_middle;
        break missingId;
      }
      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException.
      return new SegmentedItemPreparationTimeBinding((ConstraintLayout) rootView, txtTime, txtUnit,
          viewMiddle);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
