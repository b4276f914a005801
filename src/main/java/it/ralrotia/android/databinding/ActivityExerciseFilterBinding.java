/*
 * Binds the exercise filter layout, whose root is a ConstraintLayout, to typed fields for its
 * buttons, filter container, loader and scroll area. The inflate overloads create the tree from
 * R.layout.activity_exercise_filter and pass it to bind. bind requires each of ten child IDs and
 * throws a NullPointerException naming the first one missing. Fields are final and set once by the
 * private constructor, so a returned binding holds no null view.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import it.ralrotia.android.R;

public final class ActivityExerciseFilterBinding implements ViewBinding {
  /**
   * Top of the inflated tree; the cast in bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final ConstraintLayout containerButton;

  @NonNull
  public final LinearLayout containerFilter;

  /**
   * Typed as SpinKitView from the SpinKit library, so the view with ID loader must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SpinKitView loader;

  /**
   * Here the ScrollView is an inner child found by ID, unlike the detail binding, where a
   * ScrollView is the root itself.
   */
  @NonNull
  public final ScrollView scrollviewFilter;

  @NonNull
  public final View titleBottomBorder;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final View viewMiddle;

  private ActivityExerciseFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApply, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatImageButton btnClose, @NonNull ConstraintLayout containerButton,
      @NonNull LinearLayout containerFilter, @NonNull SpinKitView loader,
      @NonNull ScrollView scrollviewFilter, @NonNull View titleBottomBorder,
      @NonNull AppCompatTextView txtTitle, @NonNull View viewMiddle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.containerButton = containerButton;
    this.containerFilter = containerFilter;
    this.loader = loader;
    this.scrollviewFilter = scrollviewFilter;
    this.titleBottomBorder = titleBottomBorder;
    this.txtTitle = txtTitle;
    this.viewMiddle = viewMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exercise_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // IDs are checked in field-name order: if both btn_cancel and loader are absent, only
      // btn_cancel is reported.
      id = R.id.btn_apply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.container_button;
      ConstraintLayout containerButton = ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.container_filter;
      LinearLayout containerFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerFilter == null) {
        break missingId;
      }

      id = R.id.loader;
      SpinKitView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.scrollview_filter;
      ScrollView scrollviewFilter = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewFilter == null) {
        break missingId;
      }

      id = R.id.title_bottom_border;
      View titleBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomBorder == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // view_middle and title_bottom_border are bound as plain View, so only their presence is
      // verified, not their class.
      id = R.id.view_middle;
      View viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      // Two arguments share AppCompatButton, so swapping btnApply and btnCancel here would compile
      // yet cross the two fields.
      return new ActivityExerciseFilterBinding((ConstraintLayout) rootView, btnApply, btnCancel,
          btnClose, containerButton, containerFilter, loader, scrollviewFilter, titleBottomBorder,
          txtTitle, viewMiddle);
    }
    // Reached only through break, with id holding the missing view's ID, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
