/*
 * Binds the row_content_cell_adapter layout to a ConstraintLayout root and the ContentCellView
 * under id cell. inflate creates the view tree, optionally attaches it to a parent, and delegates
 * to bind, which throws a NullPointerException with the resource name of cell when that child
 * cannot be found.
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
import it.ralrotia.android.view.ContentCellView;

@SuppressWarnings("all")
public final class RowContentCellAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentCellView cell;

  private RowContentCellAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentCellView cell) {
    this.rootView = rootView;
    this.cell = cell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContentCellAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the row gets no parent layout parameters
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContentCellAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_content_cell_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContentCellAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById returns null instead of throwing, which is what lets this check turn a
      // missing view into the descriptive error below.
      ContentCellView cell = ViewBindings.findChildViewById(rootView, R.id.cell);
      if (cell == null) {
        id = R.id.cell;
        break missingId;
      }
      return new RowContentCellAdapterBinding((ConstraintLayout) rootView, cell);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
