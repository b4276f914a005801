/*
 * Binds the activity_onboarding_gender layout: it holds the root ConstraintLayout and ten required
 * descendants, among them three radio buttons, a ConstraintRadioGroup, a next button, a back
 * image, text views and a border view. Instances come only from bind, which the inflate overloads
 * call after inflating; it resolves each id in a fixed order and fails on the first one absent.
 * Each public field is therefore non-null and final for the life of the binding.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.ralrotia.android.R;
import it.ralrotia.android.view.ConstraintRadioGroup;

public final class ActivityOnboardingGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBarBack;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatImageButton buttonNext;

  @NonNull
  public final AppCompatRadioButton genderFemale;

  @NonNull
  public final ConstraintRadioGroup genderGroup;

  @NonNull
  public final AppCompatRadioButton genderMale;

  @NonNull
  public final AppCompatRadioButton genderOther;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatTextView subtitleView;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View titleBottomBorder;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes only
   * views it has already checked for null.
   */
  private ActivityOnboardingGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBarBack, @NonNull AppCompatTextView appCompatTextView,
      @NonNull AppCompatImageButton buttonNext, @NonNull AppCompatRadioButton genderFemale,
      @NonNull ConstraintRadioGroup genderGroup, @NonNull AppCompatRadioButton genderMale,
      @NonNull AppCompatRadioButton genderOther, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatTextView subtitleView, @NonNull View titleBottomBorder) {
    this.rootView = rootView;
    this.actionBarBack = actionBarBack;
    this.appCompatTextView = appCompatTextView;
    this.buttonNext = buttonNext;
    this.genderFemale = genderFemale;
    this.genderGroup = genderGroup;
    this.genderMale = genderMale;
    this.genderOther = genderOther;
    this.imgBack = imgBack;
    this.subtitleView = subtitleView;
    this.titleBottomBorder = titleBottomBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself; adding the root by hand afterwards keeps the return
    // value the layout root. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_onboarding_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingGenderBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in the order written, and each one overwrites id before searching. A
    // null result breaks out at once, so later children are never searched, and the exception
    // reports only the first missing id, for example gender_female when action_bar_back,
    // appCompatTextView and button_next were all found.
    missingId: {
      id = R.id.action_bar_back;
      ConstraintLayout actionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBack == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.button_next;
      AppCompatImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.gender_female;
      AppCompatRadioButton genderFemale = ViewBindings.findChildViewById(rootView, id);
      if (genderFemale == null) {
        break missingId;
      }

      id = R.id.gender_group;
      // Each result is assigned to the declared widget type; a view with the right id but an
      // incompatible class would throw ClassCastException rather than take the missing-id path.
      ConstraintRadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.gender_male;
      AppCompatRadioButton genderMale = ViewBindings.findChildViewById(rootView, id);
      if (genderMale == null) {
        break missingId;
      }

      id = R.id.gender_other;
      AppCompatRadioButton genderOther = ViewBindings.findChildViewById(rootView, id);
      if (genderOther == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_bottom_border;
      View titleBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomBorder == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException only after all ten children were found.
      return new ActivityOnboardingGenderBinding((ConstraintLayout) rootView, actionBarBack,
          appCompatTextView, buttonNext, genderFemale, genderGroup, genderMale, genderOther, imgBack,
          subtitleView, titleBottomBorder);
    }
    // This line is reached only through a break, so id is the id of the failed lookup, and
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
