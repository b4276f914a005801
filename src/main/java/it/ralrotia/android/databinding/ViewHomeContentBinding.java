/*
 * Binds the view_home_content layout, a title text and a RecyclerView inside a ConstraintLayout
 * root. inflate builds the tree and passes its root to bind. bind takes the root itself as the
 * content container, then looks up the two children by id. Unlike the other bindings here, two
 * fields, the private root and containerContent, refer to the same object.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.ralrotia.android.R;

/** Binding class for view_home_content.xml */
public final class ViewHomeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout containerContent;

  /**
   * The list view, resolved by the rcl_content id.
   */
  @NonNull
  public final RecyclerView rclContent;

  @NonNull
  public final AppCompatTextView txtContentTitle;

  private ViewHomeContentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout containerContent, @NonNull final RecyclerView rclContent,
      @NonNull final AppCompatTextView txtContentTitle) {
    this.rootView = rootView;
    this.containerContent = containerContent;
    this.rclContent = rclContent;
    this.txtContentTitle = txtContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeContentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeContentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only gives layout params; attaching is left to the flag below, which needs a
    // non-null parent when true.
    final View root = inflater.inflate(R.layout.view_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeContentBinding bind(@NonNull final View rootView) {
    // The root view itself is the content container.
    final ConstraintLayout containerContent = (ConstraintLayout) rootView;

    // The cast above runs first, so a root that is not a ConstraintLayout throws a
    // ClassCastException before any child is checked.
    int id;
    // If rcl_content is present but txt_content_title is absent, the block is left with id set to
    // R.id.txt_content_title.
    missingId: {
      id = R.id.rcl_content;
      RecyclerView rclContent = ViewBindings.findChildViewById(rootView, id);
      if (rclContent == null) {
        break missingId;
      }

      id = R.id.txt_content_title;
      AppCompatTextView txtContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtContentTitle == null) {
        break missingId;
      }

      // containerContent and the root argument are the same view.
      return new ViewHomeContentBinding((ConstraintLayout) rootView, containerContent, rclContent,
          txtContentTitle);
    }
    // Example message: "Missing required view with ID: it.ralrotia.android:id/rcl_content".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
