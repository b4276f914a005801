/*
 * Binds the view_book layout. inflate creates the tree and passes its root to bind, which resolves
 * the logo image, the middle guideline and the title text by id and keeps them with the root. An
 * absent child stops binding with a NullPointerException that names it.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.ralrotia.android.R;

/** Binding class for view_book.xml */
public final class ViewBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLogo;

  /**
   * Looked up like any other child, so removing the guideline from the layout breaks binding even
   * though it only positions other views.
   */
  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ViewBookBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView imgLogo, @NonNull final Guideline middleGuideline,
      @NonNull final AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.middleGuideline = middleGuideline;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below and needs a non-null
    // parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.view_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order is img_logo, middle_guideline, then txt_title. If the logo and the title are both
    // missing, the message names img_logo.
    missingId: {
      id = R.id.img_logo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.middle_guideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ViewBookBinding((ConstraintLayout) rootView, imgLogo, middleGuideline, txtTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
