/*
 * Gives typed access to the views of one inflated layout: a root ConstraintLayout holding an
 * image, a nested ConstraintLayout and two text views. Both inflate overloads inflate the layout
 * and pass its root to bind. Callers with a view that is already inflated can call bind directly.
 * bind looks up each child by ID and throws if one is absent, so an instance that exists has all
 * four fields set.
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

/**
 * {@link ViewBinding} for the {@code view_ingredient.xml} layout.
 */
public final class ViewIngredientBinding implements ViewBinding {
  /**
   * The layout's root, kept private and returned by getRoot; each public field is a view found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCart;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtValue;

  private ViewIngredientBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCart, @NonNull ConstraintLayout titleCl,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtValue) {
    this.rootView = rootView;
    this.imgCart = imgCart;
    this.titleCl = titleCl;
    this.txtTitle = txtTitle;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it. Attach is false so the
    // inflater returns the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.view_ingredient, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIngredientBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported.
    int id;
    // A null lookup breaks out of this block with id still holding that view's ID. Lookups run in
    // a fixed order, so only the first missing view is reported. For example, if img_cart is found
    // but title_cl is not, the message names title_cl.
    missingId: {
      id = R.id.img_cart;
      AppCompatImageView imgCart = ViewBindings.findChildViewById(rootView, id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.title_cl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_value;
      AppCompatTextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new ViewIngredientBinding((ConstraintLayout) rootView, imgCart, titleCl, txtTitle,
          txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
