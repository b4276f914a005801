/*
 * Binds the activity_onboarding_name layout: it holds the root ConstraintLayout, a title text
 * view, a next image button, a border view and an editable user-name field. bind checks the four
 * children in order and builds the binding only when all are present; the inflate overloads
 * inflate the layout and hand the root to bind.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.ralrotia.android.R;

public final class ActivityOnboardingNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatImageButton buttonNext;

  @NonNull
  public final View titleBottomBorder;

  @NonNull
  public final AppCompatEditText userName;

  /**
   * The constructor is private and receives only views that bind has already checked for null.
   */
  private ActivityOnboardingNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageButton buttonNext,
      @NonNull View titleBottomBorder, @NonNull AppCompatEditText userName) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.buttonNext = buttonNext;
    this.titleBottomBorder = titleBottomBorder;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is a separate
    // addView step, so the root is returned either way.
    View root = inflater.inflate(R.layout.activity_onboarding_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingNameBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so the throw below names whichever lookup failed
    // first. If appCompatTextView and button_next exist but title_bottom_border does not, the
    // message names title_bottom_border, and user_name is never searched.
    missingId: {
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

      id = R.id.title_bottom_border;
      View titleBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomBorder == null) {
        break missingId;
      }

      id = R.id.user_name;
      // userName must be an AppCompatEditText or a subclass; a different class under this id
      // throws ClassCastException instead of the missing-view exception.
      AppCompatEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, whether bind was reached from inflate or called
      // on its own.
      return new ActivityOnboardingNameBinding((ConstraintLayout) rootView, appCompatTextView,
          buttonNext, titleBottomBorder, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
