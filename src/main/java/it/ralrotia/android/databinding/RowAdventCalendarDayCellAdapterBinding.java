/*
 * Wraps the inflated row_advent_calendar_day_cell_adapter layout, holding its ConstraintLayout
 * root and the AdventCalendarDayCellView found under id cell. Either inflate overload creates the
 * layout and hands the new root to bind. bind looks up the cell and throws a NullPointerException
 * naming the missing id if it is absent, so a returned binding always has both fields set.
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
import it.ralrotia.android.view.AdventCalendarDayCellView;

@SuppressWarnings("all")
public final class RowAdventCalendarDayCellAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdventCalendarDayCellView cell;

  private RowAdventCalendarDayCellAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdventCalendarDayCellView cell) {
    this.rootView = rootView;
    this.cell = cell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAdventCalendarDayCellAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the inflater gets no container to take layout parameters from, and the row
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAdventCalendarDayCellAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the row root itself, then attaches
    // by hand; passing true would make inflate return the parent instead. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_advent_calendar_day_cell_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAdventCalendarDayCellAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      AdventCalendarDayCellView cell = ViewBindings.findChildViewById(rootView, R.id.cell);
      if (cell == null) {
        id = R.id.cell;
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new RowAdventCalendarDayCellAdapterBinding((ConstraintLayout) rootView, cell);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
