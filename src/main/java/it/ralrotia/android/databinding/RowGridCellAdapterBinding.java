/*
 * Binds the row_grid_cell_adapter layout to its ConstraintLayout root and the single GridCellView
 * stored under id cell. The inflate overloads produce the layout and pass it to bind, and bind
 * also accepts a row view inflated elsewhere. It throws a NullPointerException naming cell when
 * that child is missing.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.ralrotia.android.R;
import it.ralrotia.android.view.GridCellView;

@SuppressWarnings("all")
public final class RowGridCellAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridCellView cell;

  private RowGridCellAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridCellView cell) {
    this.rootView = rootView;
    this.cell = cell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGridCellAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGridCellAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater so the value passed to bind stays
    // the row root; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.row_grid_cell_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGridCellAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      GridCellView cell = ViewBindings.findChildViewById(rootView, R.id.cell);
      if (cell == null) {
        id = R.id.cell;
        break missingId;
      }
      // getRoot returns this same ConstraintLayout, so the root must really be one or the cast
      // throws ClassCastException.
      return new RowGridCellAdapterBinding((ConstraintLayout) rootView, cell);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
