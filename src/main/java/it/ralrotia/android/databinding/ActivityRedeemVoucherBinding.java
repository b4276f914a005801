/*
 * Binds the activity_redeem_voucher layout's eleven required views to typed fields, among them
 * three ConstraintLayout Guidelines, a SpinKitView loader and an editable text field. inflate
 * creates the tree, optionally adds it to a parent, then calls bind. bind looks up each id in
 * field order, stops at the first missing one and throws a NullPointerException carrying that id's
 * resource name. An instance is built only when all eleven are found, so every field holds a
 * non-null view from the root's tree.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import it.ralrotia.android.R;

/**
 * Holds only references fixed at construction; any text or state the views carry stays in the
 * views themselves.
 */
public final class ActivityRedeemVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatButton btnRedeem;

  @NonNull
  public final AppCompatImageView coverImage;

  /**
   * Guidelines are layout helpers rather than visible content, yet bind requires them like any
   * other view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline horizontalMiddleGuideline;

  @NonNull
  public final SpinKitView loader;

  @NonNull
  public final AppCompatTextView titleUsername;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtPro;

  /**
   * The only editable view bound here; the binding keeps no copy of its text, so it has to be read
   * from the view each time.
   */
  @NonNull
  public final AppCompatEditText txtVoucher;

  private ActivityRedeemVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatButton btnRedeem,
      @NonNull AppCompatImageView coverImage, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline horizontalMiddleGuideline,
      @NonNull SpinKitView loader, @NonNull AppCompatTextView titleUsername,
      @NonNull AppCompatTextView txtContent, @NonNull AppCompatTextView txtPro,
      @NonNull AppCompatEditText txtVoucher) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRedeem = btnRedeem;
    this.coverImage = coverImage;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.horizontalMiddleGuideline = horizontalMiddleGuideline;
    this.loader = loader;
    this.titleUsername = titleUsername;
    this.txtContent = txtContent;
    this.txtPro = txtPro;
    this.txtVoucher = txtVoucher;
  }

  /**
   * Returns the same ConstraintLayout that bind received, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always gets the layout root; a parent, when given, only
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_redeem_voucher, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attaching has already happened, so a missing view raises the exception with the root
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemVoucherBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Every success path returns inside this labeled block; code after it runs only after a break,
    // with id set to the lookup that failed.
    missingId: {
      // The order fixes which id is reported: if btn_close and txt_voucher are both missing, only
      // btn_close is named.
      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_redeem;
      AppCompatButton btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.cover_image;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      // The generic result is cast implicitly on assignment, so a view with this id but a
      // different class throws a ClassCastException, not the NullPointerException below.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.horizontal_middle_guideline;
      Guideline horizontalMiddleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalMiddleGuideline == null) {
        break missingId;
      }

      id = R.id.loader;
      SpinKitView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.title_username;
      AppCompatTextView titleUsername = ViewBindings.findChildViewById(rootView, id);
      if (titleUsername == null) {
        break missingId;
      }

      id = R.id.txt_content;
      AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_pro;
      AppCompatTextView txtPro = ViewBindings.findChildViewById(rootView, id);
      if (txtPro == null) {
        break missingId;
      }

      id = R.id.txt_voucher;
      AppCompatEditText txtVoucher = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucher == null) {
        break missingId;
      }

      // Arguments follow the field order; rootView is cast to ConstraintLayout only now, so a root
      // of another type fails after all eleven lookups.
      return new ActivityRedeemVoucherBinding((ConstraintLayout) rootView, btnClose, btnRedeem,
          coverImage, guidelineEnd, guidelineStart, horizontalMiddleGuideline, loader, titleUsername,
          txtContent, txtPro, txtVoucher);
    }
    // getResourceName gives the package:type/entry form of the failed id, so a missing voucher
    // field shows up as a name ending in id/txt_voucher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
