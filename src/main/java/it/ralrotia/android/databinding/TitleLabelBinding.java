/*
 * Binds the title_label layout, giving access to a SearchView and an AppCompatTextView under a
 * ConstraintLayout root. inflate creates the layout and hands its root to bind, which finds
 * search_view first and title_label second. If either is absent, bind throws a
 * NullPointerException naming the first missing id, so a returned binding always has both views.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.ralrotia.android.R;

@SuppressWarnings("all")
public final class TitleLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatTextView titleLabel;

  private TitleLabelBinding(@NonNull ConstraintLayout rootView, @NonNull SearchView searchView,
      @NonNull AppCompatTextView titleLabel) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here; attaching afterward keeps bind
    // working on the inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.title_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The SearchView is the appcompat variant, so the view under search_view must be that class
      // or a subclass, or the assignment throws ClassCastException.
      SearchView searchView = ViewBindings.findChildViewById(rootView, R.id.search_view);
      if (searchView == null) {
        id = R.id.search_view;
        break missingId;
      }
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, R.id.title_label);
      if (titleLabel == null) {
        id = R.id.title_label;
        break missingId;
      }
      return new TitleLabelBinding((ConstraintLayout) rootView, searchView, titleLabel);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
