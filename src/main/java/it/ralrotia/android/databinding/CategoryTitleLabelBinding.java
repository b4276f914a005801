/*
 * Binds a small title row from R.layout.category_title_label holding a filter button and a title
 * text. inflate feeds the inflated root to bind, which requires both ids beneath that root and
 * throws a NullPointerException naming whichever is missing first.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.ralrotia.android.R;

public final class CategoryTitleLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnFilter;

  @NonNull
  public final AppCompatTextView titleLabel;

  private CategoryTitleLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnFilter, @NonNull AppCompatTextView titleLabel) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTitleLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryTitleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_title_label, parent, false);
    // Attaching manually after inflating with false means bind always receives the inflated root,
    // never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTitleLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_filter;
      AppCompatImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      // title_label is also the id of the settings screen's title, but each bind searches only
      // beneath its own rootView, so the two layouts do not clash.
      id = R.id.title_label;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root must be a ConstraintLayout.
      return new CategoryTitleLabelBinding((ConstraintLayout) rootView, btnFilter, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
