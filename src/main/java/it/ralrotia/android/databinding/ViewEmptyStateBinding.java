/*
 * Binds the view_empty_state layout: a title, body text, a reload button and a middle view.
 * inflate builds the tree and hands its root to bind, which checks each of the four children by id
 * and returns a binding holding them with the root. If any child is missing, binding throws a
 * NullPointerException that names the first one absent.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.ralrotia.android.R;

/** Binding class for view_empty_state.xml */
public final class ViewEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnReload;

  @NonNull
  public final AppCompatTextView txtBody;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Typed as plain View, so any kind of view with the view_middle id satisfies the lookup.
   */
  @NonNull
  public final View viewMiddle;

  /**
   * Only bind calls this, after all four children were found.
   */
  private ViewEmptyStateBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton btnReload, @NonNull final AppCompatTextView txtBody,
      @NonNull final AppCompatTextView txtTitle, @NonNull final View viewMiddle) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.txtBody = txtBody;
    this.txtTitle = txtTitle;
    this.viewMiddle = viewMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStateBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent, if any, supplies layout params only. Adding to it happens below and needs a
    // non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.view_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups go btn_reload, txt_body, txt_title, then view_middle. With only txt_body and
    // view_middle missing, the reported id is txt_body.
    missingId: {
      id = R.id.btn_reload;
      AppCompatButton btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.txt_body;
      AppCompatTextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_middle;
      View viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ViewEmptyStateBinding((ConstraintLayout) rootView, btnReload, txtBody, txtTitle,
          viewMiddle);
    }
    // Example: a layout without the reload button gives "Missing required view with ID:
    // it.ralrotia.android:id/btn_reload".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
