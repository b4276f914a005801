/*
 * Connects the views of the activity_recipe_filter layout to typed fields, so callers reach them
 * without looking them up themselves. Callers either inflate the layout through one of the inflate
 * methods, which hand the new view tree to bind, or call bind directly on a tree they already
 * hold. bind looks up twenty required child views by resource id in a fixed order. Only when every
 * one is found does it build an instance through the private constructor. The first id not found
 * ends the search with a NullPointerException naming that id, so no instance ever holds a null
 * view.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.ralrotia.android.R;
import it.ralrotia.android.view.SliderView;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/**
 * Each public field refers to a view inside the root and is fixed at construction; the instance
 * keeps no other state, and nothing in it changes after bind returns.
 */
public final class ActivityRecipeFilterBinding implements ViewBinding {
  /**
   * Root of the view tree, kept private and reached only through getRoot; it is the same object
   * the caller passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundBecomePro;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnBecomePro;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final ConstraintLayout containerBecomePro;

  @NonNull
  public final ConstraintLayout containerButton;

  @NonNull
  public final ScrollView containerProFilter;

  @NonNull
  public final SegmentedControl segmentedPreparationTime;

  @NonNull
  public final SliderView sliderCalories;

  @NonNull
  public final SliderView sliderCarbohydrate;

  @NonNull
  public final SliderView sliderFat;

  @NonNull
  public final SliderView sliderProteins;

  @NonNull
  public final SliderView sliderSugar;

  @NonNull
  public final View titleBottomBorder;

  @NonNull
  public final AppCompatTextView txtSubtitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTitleBecomePro;

  @NonNull
  public final View viewMiddle;

  @NonNull
  public final View viewMiddleBecomePro;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityRecipeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundBecomePro, @NonNull AppCompatButton btnApply,
      @NonNull AppCompatButton btnBecomePro, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatImageButton btnClose, @NonNull ConstraintLayout containerBecomePro,
      @NonNull ConstraintLayout containerButton, @NonNull ScrollView containerProFilter,
      @NonNull SegmentedControl segmentedPreparationTime, @NonNull SliderView sliderCalories,
      @NonNull SliderView sliderCarbohydrate, @NonNull SliderView sliderFat,
      @NonNull SliderView sliderProteins, @NonNull SliderView sliderSugar,
      @NonNull View titleBottomBorder, @NonNull AppCompatTextView txtSubtitle,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtTitleBecomePro,
      @NonNull View viewMiddle, @NonNull View viewMiddleBecomePro) {
    this.rootView = rootView;
    this.backgroundBecomePro = backgroundBecomePro;
    this.btnApply = btnApply;
    this.btnBecomePro = btnBecomePro;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.containerBecomePro = containerBecomePro;
    this.containerButton = containerButton;
    this.containerProFilter = containerProFilter;
    this.segmentedPreparationTime = segmentedPreparationTime;
    this.sliderCalories = sliderCalories;
    this.sliderCarbohydrate = sliderCarbohydrate;
    this.sliderFat = sliderFat;
    this.sliderProteins = sliderProteins;
    this.sliderSugar = sliderSugar;
    this.titleBottomBorder = titleBottomBorder;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
    this.txtTitleBecomePro = txtTitleBecomePro;
    this.viewMiddle = viewMiddle;
    this.viewMiddleBecomePro = viewMiddleBecomePro;
  }

  /**
   * Returns the same root on every call; adding it to a window or parent is left to the caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root gets no layout parameters from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityRecipeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent, when given, only supplies layout parameters for
    // the root; attaching happens separately below, so bind always gets the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_recipe_filter, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout that holds every listed id among its
   * children; otherwise a lookup or the final cast fails.
   */
  @NonNull
  public static ActivityRecipeFilterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Success returns from inside this labeled block, so only a break reaches the code after it,
    // and id still holds the lookup that failed.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in the
      // sequence is reported; if both background_become_pro and btn_apply are absent, the message
      // names background_become_pro.
      id = R.id.background_become_pro;
      // findChildViewById is generic, so if the found view has another class, the implicit cast on
      // assignment throws a ClassCastException before the null check is reached.
      ConstraintLayout backgroundBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBecomePro == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_become_pro;
      AppCompatButton btnBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomePro == null) {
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

      id = R.id.container_become_pro;
      ConstraintLayout containerBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (containerBecomePro == null) {
        break missingId;
      }

      id = R.id.container_button;
      ConstraintLayout containerButton = ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.container_pro_filter;
      ScrollView containerProFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerProFilter == null) {
        break missingId;
      }

      id = R.id.segmented_preparation_time;
      SegmentedControl segmentedPreparationTime = ViewBindings.findChildViewById(rootView, id);
      if (segmentedPreparationTime == null) {
        break missingId;
      }

      id = R.id.slider_calories;
      SliderView sliderCalories = ViewBindings.findChildViewById(rootView, id);
      if (sliderCalories == null) {
        break missingId;
      }

      id = R.id.slider_carbohydrate;
      SliderView sliderCarbohydrate = ViewBindings.findChildViewById(rootView, id);
      if (sliderCarbohydrate == null) {
        break missingId;
      }

      id = R.id.slider_fat;
      SliderView sliderFat = ViewBindings.findChildViewById(rootView, id);
      if (sliderFat == null) {
        break missingId;
      }

      id = R.id.slider_proteins;
      SliderView sliderProteins = ViewBindings.findChildViewById(rootView, id);
      if (sliderProteins == null) {
        break missingId;
      }

      id = R.id.slider_sugar;
      SliderView sliderSugar = ViewBindings.findChildViewById(rootView, id);
      if (sliderSugar == null) {
        break missingId;
      }

      id = R.id.title_bottom_border;
      View titleBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomBorder == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      AppCompatTextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_become_pro;
      AppCompatTextView txtTitleBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBecomePro == null) {
        break missingId;
      }

      id = R.id.view_middle;
      View viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      id = R.id.view_middle_become_pro;
      View viewMiddleBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleBecomePro == null) {
        break missingId;
      }

      // Arguments follow the field order, and rootView is cast only here, after all twenty lookups
      // have succeeded.
      return new ActivityRecipeFilterBinding((ConstraintLayout) rootView, backgroundBecomePro,
          btnApply, btnBecomePro, btnCancel, btnClose, containerBecomePro, containerButton,
          containerProFilter, segmentedPreparationTime, sliderCalories, sliderCarbohydrate,
          sliderFat, sliderProteins, sliderSugar, titleBottomBorder, txtSubtitle, txtTitle,
          txtTitleBecomePro, viewMiddle, viewMiddleBecomePro);
    }
    // getResourceName turns the numeric id into its package:type/entry form; if only the apply
    // button is missing, the name ends in id/btn_apply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
