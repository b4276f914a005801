/*
 * Gives typed access to the views of the view_become_pro layout. inflate builds the view tree and
 * hands its root to bind, which looks up the nine required children by id and stores them with the
 * root in one immutable binding. Callers may also call bind directly on a tree they inflated
 * themselves. Either way, a layout lacking any listed child fails fast with a
 * NullPointerException, so no binding is ever returned with a null field.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.ralrotia.android.R;

/** Binding class for view_become_pro.xml */
public final class ViewBecomeProBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatButton btnBecomePro;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatTextView txtDescription1;

  @NonNull
  public final AppCompatTextView txtDescription2;

  @NonNull
  public final AppCompatTextView txtSubtitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has checked
   * for null; that is what backs every NonNull mark here.
   */
  private ViewBecomeProBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView background, @NonNull final AppCompatButton btnBecomePro,
      @NonNull final AppCompatImageButton btnClose, @NonNull final ConstraintLayout container,
      @NonNull final AppCompatImageView imgLogo,
      @NonNull final AppCompatTextView txtDescription1,
      @NonNull final AppCompatTextView txtDescription2,
      @NonNull final AppCompatTextView txtSubtitle, @NonNull final AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.background = background;
    this.btnBecomePro = btnBecomePro;
    this.btnClose = btnClose;
    this.container = container;
    this.imgLogo = imgLogo;
    this.txtDescription1 = txtDescription1;
    this.txtDescription2 = txtDescription2;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBecomeProBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBecomeProBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // while leaving attachment to the step below, so the returned view is the layout's own root.
    final View root = inflater.inflate(R.layout.view_become_pro, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout; another root type fails
   * at the cast below with a ClassCastException.
   */
  @NonNull
  public static ViewBecomeProBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup stores its id before searching, so after a break the variable names exactly the
    // child that failed. Lookups run in field order, so if both btn_close and txt_title are
    // absent, only btn_close is reported.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_become_pro;
      AppCompatButton btnBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomePro == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_logo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txtDescription1;
      AppCompatTextView txtDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription1 == null) {
        break missingId;
      }

      id = R.id.txtDescription2;
      AppCompatTextView txtDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription2 == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      AppCompatTextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ViewBecomeProBinding((ConstraintLayout) rootView, background, btnBecomePro,
          btnClose, container, imgLogo, txtDescription1, txtDescription2, txtSubtitle,
          txtTitle);
    }
    // The full name includes package and type, e.g. "it.ralrotia.android:id/btn_close" when
    // the close button is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
