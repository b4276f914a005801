/*
 * Binds the view_advent_calendar_day_cell layout, exposing eleven views under a ConstraintLayout
 * root: a CardView, two nested ConstraintLayouts, five AppCompatImageViews and three
 * AppCompatTextViews. inflate builds the layout and passes its root to bind, which looks up each
 * child by id in field order and stops at the first one that is missing. That id is turned into
 * its resource name and thrown in a NullPointerException, so a binding is only returned with all
 * eleven fields set.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.ralrotia.android.R;

@SuppressWarnings("all")
public final class ViewAdventCalendarDayCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardCoverImage;

  /**
   * clBottom and clCoverImage are nested ConstraintLayouts distinct from the root, found by id
   * rather than being the root itself.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCoverImage;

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

  private ViewAdventCalendarDayCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardCoverImage, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clCoverImage, @NonNull AppCompatImageView imgCoverImage,
      @NonNull AppCompatImageView imgDoneBadge, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatImageView imgPlayIcon, @NonNull AppCompatImageView imgProBadge,
      @NonNull AppCompatTextView txtCategory, @NonNull AppCompatTextView txtTime,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.cardCoverImage = cardCoverImage;
    this.clBottom = clBottom;
    this.clCoverImage = clCoverImage;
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
  public static ViewAdventCalendarDayCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdventCalendarDayCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned view is the cell root; with
    // attachToParent true it is added to parent afterward, which must then be non-null.
    View root = inflater.inflate(R.layout.view_advent_calendar_day_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdventCalendarDayCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in declaration order; for example, a layout missing both img_icon and
    // txt_title reports img_icon, because the search stops at the sixth lookup and txt_title is
    // never reached.
    missingId: {
      // findChildViewById casts to the declared type, so a view under card_cover_image that is not
      // a CardView throws ClassCastException rather than reaching the missing-view error.
      CardView cardCoverImage = ViewBindings.findChildViewById(rootView, R.id.card_cover_image);
      if (cardCoverImage == null) {
        id = R.id.card_cover_image;
        break missingId;
      }
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, R.id.cl_bottom);
      if (clBottom == null) {
        id = R.id.cl_bottom;
        break missingId;
      }
      ConstraintLayout clCoverImage = ViewBindings.findChildViewById(rootView, R.id.cl_cover_image);
      if (clCoverImage == null) {
        id = R.id.cl_cover_image;
        break missingId;
      }
      AppCompatImageView imgCoverImage = ViewBindings.findChildViewById(rootView, R.id.img_cover_image);
      if (imgCoverImage == null) {
        id = R.id.img_cover_image;
        break missingId;
      }
      AppCompatImageView imgDoneBadge = ViewBindings.findChildViewById(rootView, R.id.img_done_badge);
      if (imgDoneBadge == null) {
        id = R.id.img_done_badge;
        break missingId;
      }
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, R.id.img_icon);
      if (imgIcon == null) {
        id = R.id.img_icon;
        break missingId;
      }
      AppCompatImageView imgPlayIcon = ViewBindings.findChildViewById(rootView, R.id.img_play_icon);
      if (imgPlayIcon == null) {
        id = R.id.img_play_icon;
        break missingId;
      }
      AppCompatImageView imgProBadge = ViewBindings.findChildViewById(rootView, R.id.img_pro_badge);
      if (imgProBadge == null) {
        id = R.id.img_pro_badge;
        break missingId;
      }
      AppCompatTextView txtCategory = ViewBindings.findChildViewById(rootView, R.id.txt_category);
      if (txtCategory == null) {
        id = R.id.txt_category;
        break missingId;
      }
      // txt_time is resolved only within this layout's own root, so the same id used in other
      // layouts bound separately does not interfere.
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, R.id.txt_time);
      if (txtTime == null) {
        id = R.id.txt_time;
        break missingId;
      }
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (txtTitle == null) {
        id = R.id.txt_title;
        break missingId;
      }
      // Reached only when all eleven lookups succeed; the root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ViewAdventCalendarDayCellBinding((ConstraintLayout) rootView, cardCoverImage,
          clBottom, clCoverImage, imgCoverImage, imgDoneBadge, imgIcon, imgPlayIcon, imgProBadge,
          txtCategory, txtTime, txtTitle);
    }
    // id holds whichever lookup broke out, so the message names exactly one view even when several
    // are missing.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
