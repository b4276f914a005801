/*
 * Wraps the settings screen's layout and holds a typed reference to each of its twenty-three child
 * views found by id, so callers read fields instead of searching the hierarchy. Either inflate
 * overload inflates R.layout.activity_settings and hands the result to bind. bind looks up every
 * child in a fixed order and only then calls the private constructor, so every public field of a
 * returned binding is non-null. If any id is absent, bind throws a NullPointerException naming the
 * first missing id, and no binding is created.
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

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot; bind casts it to ConstraintLayout,
   * so a layout with any other root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBarBack;

  @NonNull
  public final ConstraintLayout containerContent;

  @NonNull
  public final AppCompatTextView feedbackButton;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatTextView modifyProfileButton;

  @NonNull
  public final AppCompatImageView poweredByImage;

  @NonNull
  public final AppCompatTextView poweredByTitle;

  @NonNull
  public final AppCompatTextView privacyPolicyButton;

  @NonNull
  public final AppCompatTextView rateButton;

  @NonNull
  public final AppCompatTextView redeemVoucherButton;

  @NonNull
  public final AppCompatTextView shareButton;

  @NonNull
  public final ConstraintLayout socialCl;

  @NonNull
  public final AppCompatImageView socialFacebook;

  /**
   * One of three Guideline references; a Guideline is an invisible ConstraintLayout positioning
   * aid, yet bind treats a missing one as a failure just like a visible widget.
   */
  @NonNull
  public final Guideline socialGuide1;

  @NonNull
  public final Guideline socialGuide2;

  @NonNull
  public final Guideline socialGuide3;

  @NonNull
  public final AppCompatImageView socialInstagram;

  @NonNull
  public final AppCompatTextView socialTitle;

  @NonNull
  public final AppCompatImageView socialYoutube;

  @NonNull
  public final AppCompatTextView termOfServiceButton;

  /**
   * Declared as plain View, so any view class placed under title_bottom_border satisfies bind, and
   * callers get only the base View API for it.
   */
  @NonNull
  public final View titleBottomBorder;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView versionTitle;

  /**
   * Private, so instances come only from bind, which passes each argument after its lookup
   * returned non-null; nothing is checked here.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBarBack, @NonNull ConstraintLayout containerContent,
      @NonNull AppCompatTextView feedbackButton, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatTextView modifyProfileButton, @NonNull AppCompatImageView poweredByImage,
      @NonNull AppCompatTextView poweredByTitle, @NonNull AppCompatTextView privacyPolicyButton,
      @NonNull AppCompatTextView rateButton, @NonNull AppCompatTextView redeemVoucherButton,
      @NonNull AppCompatTextView shareButton, @NonNull ConstraintLayout socialCl,
      @NonNull AppCompatImageView socialFacebook, @NonNull Guideline socialGuide1,
      @NonNull Guideline socialGuide2, @NonNull Guideline socialGuide3,
      @NonNull AppCompatImageView socialInstagram, @NonNull AppCompatTextView socialTitle,
      @NonNull AppCompatImageView socialYoutube, @NonNull AppCompatTextView termOfServiceButton,
      @NonNull View titleBottomBorder, @NonNull AppCompatTextView titleLabel,
      @NonNull AppCompatTextView versionTitle) {
    this.rootView = rootView;
    this.actionBarBack = actionBarBack;
    this.containerContent = containerContent;
    this.feedbackButton = feedbackButton;
    this.imgBack = imgBack;
    this.modifyProfileButton = modifyProfileButton;
    this.poweredByImage = poweredByImage;
    this.poweredByTitle = poweredByTitle;
    this.privacyPolicyButton = privacyPolicyButton;
    this.rateButton = rateButton;
    this.redeemVoucherButton = redeemVoucherButton;
    this.shareButton = shareButton;
    this.socialCl = socialCl;
    this.socialFacebook = socialFacebook;
    this.socialGuide1 = socialGuide1;
    this.socialGuide2 = socialGuide2;
    this.socialGuide3 = socialGuide3;
    this.socialInstagram = socialInstagram;
    this.socialTitle = socialTitle;
    this.socialYoutube = socialYoutube;
    this.termOfServiceButton = termOfServiceButton;
    this.titleBottomBorder = titleBottomBorder;
    this.titleLabel = titleLabel;
    this.versionTitle = versionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed to false, so the inflater returns the layout's own root rather than the
   * parent, while a non-null parent still supplies its layout params; attaching is done by hand
   * afterwards so bind always gets that root.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; the
    // single-argument overload passes null with false, leaving the view unattached and without
    // parent layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails the inflated view stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // id lives outside the labelled block and is set before each lookup, so after a break it still
    // holds the id of the view that was missing.
    int id;
    // Every failed null check breaks out of this block instead of throwing inline, and only the
    // return inside it yields a binding. Lookups run in declaration order: if both feedback_button
    // and share_button are missing, the error names feedback_button.
    missingId: {
      id = R.id.action_bar_back;
      // findChildViewById returns null when no view beneath rootView has the id; a view of another
      // class under that id fails the assignment with a ClassCastException instead of taking the
      // null path.
      ConstraintLayout actionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBack == null) {
        break missingId;
      }

      id = R.id.container_content;
      ConstraintLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.feedback_button;
      AppCompatTextView feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.modify_profile_button;
      AppCompatTextView modifyProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyProfileButton == null) {
        break missingId;
      }

      id = R.id.powered_by_image;
      AppCompatImageView poweredByImage = ViewBindings.findChildViewById(rootView, id);
      if (poweredByImage == null) {
        break missingId;
      }

      id = R.id.powered_by_title;
      AppCompatTextView poweredByTitle = ViewBindings.findChildViewById(rootView, id);
      if (poweredByTitle == null) {
        break missingId;
      }

      id = R.id.privacy_policy_button;
      AppCompatTextView privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.rate_button;
      AppCompatTextView rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.redeem_voucher_button;
      AppCompatTextView redeemVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemVoucherButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      AppCompatTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.social_cl;
      ConstraintLayout socialCl = ViewBindings.findChildViewById(rootView, id);
      if (socialCl == null) {
        break missingId;
      }

      id = R.id.social_facebook;
      AppCompatImageView socialFacebook = ViewBindings.findChildViewById(rootView, id);
      if (socialFacebook == null) {
        break missingId;
      }

      id = R.id.social_guide_1;
      Guideline socialGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (socialGuide1 == null) {
        break missingId;
      }

      id = R.id.social_guide_2;
      Guideline socialGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (socialGuide2 == null) {
        break missingId;
      }

      id = R.id.social_guide_3;
      Guideline socialGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (socialGuide3 == null) {
        break missingId;
      }

      id = R.id.social_instagram;
      AppCompatImageView socialInstagram = ViewBindings.findChildViewById(rootView, id);
      if (socialInstagram == null) {
        break missingId;
      }

      id = R.id.social_title;
      AppCompatTextView socialTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialTitle == null) {
        break missingId;
      }

      id = R.id.social_youtube;
      AppCompatImageView socialYoutube = ViewBindings.findChildViewById(rootView, id);
      if (socialYoutube == null) {
        break missingId;
      }

      id = R.id.term_of_service_button;
      AppCompatTextView termOfServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (termOfServiceButton == null) {
        break missingId;
      }

      id = R.id.title_bottom_border;
      View titleBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomBorder == null) {
        break missingId;
      }

      id = R.id.title_label;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.version_title;
      AppCompatTextView versionTitle = ViewBindings.findChildViewById(rootView, id);
      if (versionTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the root cast happens here, after
      // them.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, actionBarBack,
          containerContent, feedbackButton, imgBack, modifyProfileButton, poweredByImage,
          poweredByTitle, privacyPolicyButton, rateButton, redeemVoucherButton, shareButton,
          socialCl, socialFacebook, socialGuide1, socialGuide2, socialGuide3, socialInstagram,
          socialTitle, socialYoutube, termOfServiceButton, titleBottomBorder, titleLabel,
          versionTitle);
    }
    // getResourceName turns the numeric id into its name of the form package:id/entry, so the
    // message ends in, for example, id/feedback_button rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return honest; the message is the fixed prefix plus the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
