/*
 * Binds the row_favorite_grid_cell_adapter layout, which holds two GridCellView instances, a
 * ShimmerFrameLayout and a plain View under a ConstraintLayout root. inflate creates the layout
 * and calls bind, which resolves the four children in the order cell, placeholder_cell,
 * view_placeholder, view_placeholder_cell. The first lookup that yields null stops the search and
 * its id goes into the thrown NullPointerException, so a binding is only returned with every field
 * set.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import it.ralrotia.android.R;
import it.ralrotia.android.view.GridCellView;

@SuppressWarnings("all")
public final class RowFavoriteGridCellAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridCellView cell;

  /**
   * A second GridCellView, separate from cell, looked up under id placeholder_cell.
   */
  @NonNull
  public final GridCellView placeholderCell;

  /**
   * The view under view_placeholder must be a ShimmerFrameLayout; another type fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ShimmerFrameLayout viewPlaceholder;

  /**
   * Declared as a plain View, so any view type under view_placeholder_cell satisfies the lookup.
   */
  @NonNull
  public final View viewPlaceholderCell;

  private RowFavoriteGridCellAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridCellView cell, @NonNull GridCellView placeholderCell,
      @NonNull ShimmerFrameLayout viewPlaceholder, @NonNull View viewPlaceholderCell) {
    this.rootView = rootView;
    this.cell = cell;
    this.placeholderCell = placeholderCell;
    this.viewPlaceholder = viewPlaceholder;
    this.viewPlaceholderCell = viewPlaceholderCell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavoriteGridCellAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFavoriteGridCellAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_favorite_grid_cell_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavoriteGridCellAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if cell is found but placeholder_cell is not, id becomes R.id.placeholder_cell and
    // the last two lookups never run.
    missingId: {
      GridCellView cell = ViewBindings.findChildViewById(rootView, R.id.cell);
      if (cell == null) {
        id = R.id.cell;
        break missingId;
      }
      GridCellView placeholderCell = ViewBindings.findChildViewById(rootView, R.id.placeholder_cell);
      if (placeholderCell == null) {
        id = R.id.placeholder_cell;
        break missingId;
      }
      ShimmerFrameLayout viewPlaceholder = ViewBindings.findChildViewById(rootView, R.id.view_placeholder);
      if (viewPlaceholder == null) {
        id = R.id.view_placeholder;
        break missingId;
      }
      View viewPlaceholderCell = ViewBindings.findChildViewById(rootView, R.id.view_placeholder_cell);
      if (viewPlaceholderCell == null) {
        id = R.id.view_placeholder_cell;
        break missingId;
      }
      return new RowFavoriteGridCellAdapterBinding((ConstraintLayout) rootView, cell,
          placeholderCell, viewPlaceholder, viewPlaceholderCell);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
