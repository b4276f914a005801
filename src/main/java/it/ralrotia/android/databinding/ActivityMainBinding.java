/*
 * Binds the activity_main layout: it holds the root ConstraintLayout plus a loader spinner, a
 * NavigationTabBar and a CustomViewPager as typed fields. Both inflate overloads end in bind, and
 * bind can also be called on a view inflated elsewhere. bind looks up every child before it builds
 * the object, so an instance never has a null field.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import devlight.io.library.ntb.NavigationTabBar;

import it.ralrotia.android.R;
import it.ralrotia.android.pager.CustomViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpinKitView loader;

  @NonNull
  public final NavigationTabBar navigationTabBar;

  @NonNull
  public final CustomViewPager vpHorizontalNtb;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull SpinKitView loader,
      @NonNull NavigationTabBar navigationTabBar, @NonNull CustomViewPager vpHorizontalNtb) {
    this.rootView = rootView;
    this.loader = loader;
    this.navigationTabBar = navigationTabBar;
    this.vpHorizontalNtb = vpHorizontalNtb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies layout
    // params and the result is the layout root, not the parent. The parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent lookup, so after a break it names the first missing child.
    // For example, if loader is found but navigation_tab_bar is not, the message ends with the
    // full resource name, of the form package:id/navigation_tab_bar.
    missingId: {
      id = R.id.loader;
      SpinKitView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.navigation_tab_bar;
      NavigationTabBar navigationTabBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationTabBar == null) {
        break missingId;
      }

      id = R.id.vp_horizontal_ntb;
      CustomViewPager vpHorizontalNtb = ViewBindings.findChildViewById(rootView, id);
      if (vpHorizontalNtb == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException, even when all three children were found.
      return new ActivityMainBinding((ConstraintLayout) rootView, loader, navigationTabBar,
          vpHorizontalNtb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
