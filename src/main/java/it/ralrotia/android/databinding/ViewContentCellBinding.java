/*
 * Binds the view_content_cell layout, which has four image views, three text views and a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind, which checks each
 * child by id in a fixed order and builds the binding only if all eight exist. The grid cell
 * binding below resolves the same eight ids in the same order. A missing child ends binding with a
 * NullPointerException naming the first one found absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.ralrotia.android.R;

/** Binding class for view_content_cell.xml */
public final class ViewContentCellBinding implements ViewBinding {
  /**
   * The same ConstraintLayout that was given to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCoverImage;

  @NonNull
  public final AppCompatImageView imgDoneBadge;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgPlayIcon;

  @NonNull
  public final AppCompatImageView imgProBadge;

  @NonNull
  public final AppCompatTextView txtCategory;

  @NonNull
  public final AppCompatTextView txtTime;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Only bind calls this, and only with views it has checked for null, so all eight public fields
   * are always set.
   */
  private ViewContentCellBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView imgCoverImage,
      @NonNull final AppCompatImageView imgDoneBadge, @NonNull final AppCompatImageView imgIcon,
      @NonNull final AppCompatImageView imgPlayIcon,
      @NonNull final AppCompatImageView imgProBadge, @NonNull final AppCompatTextView txtCategory,
      @NonNull final AppCompatTextView txtTime, @NonNull final AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.imgCoverImage = imgCoverImage;
    this.imgDoneBadge = imgDoneBadge;
    this.imgIcon = imgIcon;
    this.imgPlayIcon = imgPlayIcon;
    this.imgProBadge = imgProBadge;
    this.txtCategory = txtCategory;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentCellBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentCellBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against the parent but with false keeps the layout's own root as the result;
    // attachToParent then decides separately whether it is added.
    final View root = inflater.inflate(R.layout.view_content_cell, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentCellBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run from img_cover_image down to txt_title. With only img_pro_badge and txt_time
    // missing, id is R.id.img_pro_badge when the block is left.
    missingId: {
      id = R.id.img_cover_image;
      AppCompatImageView imgCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverImage == null) {
        break missingId;
      }

      id = R.id.img_done_badge;
      AppCompatImageView imgDoneBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgDoneBadge == null) {
        break missingId;
      }

      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_play_icon;
      AppCompatImageView imgPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayIcon == null) {
        break missingId;
      }

      id = R.id.img_pro_badge;
      AppCompatImageView imgProBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgProBadge == null) {
        break missingId;
      }

      id = R.id.txt_category;
      AppCompatTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_time;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root must be a ConstraintLayout for this cast.
      return new ViewContentCellBinding((ConstraintLayout) rootView, imgCoverImage, imgDoneBadge,
          imgIcon, imgPlayIcon, imgProBadge, txtCategory, txtTime, txtTitle);
    }
    // Builds the error text from the id's full resource name, which includes package and type.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
