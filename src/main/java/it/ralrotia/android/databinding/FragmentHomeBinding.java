/*
 * Wraps the views of the fragment_home layout in one object, so callers reach each of its sixteen
 * child views through a typed final field instead of repeated id lookups. Either inflate builds
 * the layout from R.layout.fragment_home and hands its root to bind, or a caller passes an already
 * inflated root straight to bind. bind resolves every id below that root on an all-or-nothing
 * basis. If any id is absent it throws, so a returned instance never holds a null field. All
 * references are set once in the private constructor and never reassigned.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import it.ralrotia.android.R;
import it.ralrotia.android.view.BecomeProView;
import it.ralrotia.android.view.BookView;
import it.ralrotia.android.view.EmptyStateView;
import it.ralrotia.android.view.WhoView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot. bind casts the passed view to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerAdventCalendar;

  @NonNull
  public final BecomeProView containerBecomePro;

  @NonNull
  public final BookView containerBook;

  @NonNull
  public final ConstraintLayout containerContent;

  /**
   * containerLoading and loader are both SpinKitView instances under distinct ids, and each is
   * looked up and null-checked on its own.
   */
  @NonNull
  public final SpinKitView containerLoading;

  @NonNull
  public final LinearLayout containerTag;

  @NonNull
  public final ConstraintLayout containerWhatsNew;

  @NonNull
  public final WhoView containerWho;

  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final SpinKitView loader;

  @NonNull
  public final RecyclerView rclAdventCalendar;

  @NonNull
  public final RecyclerView rclWhatsNew;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView sectionAdventCalendarTitle;

  @NonNull
  public final AppCompatTextView sectionWhatsNewTitle;

  @NonNull
  public final AppCompatTextView titleLabel;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   * Parameters follow the same alphabetical id order as the lookups.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerAdventCalendar,
      @NonNull BecomeProView containerBecomePro, @NonNull BookView containerBook,
      @NonNull ConstraintLayout containerContent, @NonNull SpinKitView containerLoading,
      @NonNull LinearLayout containerTag, @NonNull ConstraintLayout containerWhatsNew,
      @NonNull WhoView containerWho, @NonNull EmptyStateView emptyState,
      @NonNull SpinKitView loader, @NonNull RecyclerView rclAdventCalendar,
      @NonNull RecyclerView rclWhatsNew, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView sectionAdventCalendarTitle,
      @NonNull AppCompatTextView sectionWhatsNewTitle, @NonNull AppCompatTextView titleLabel) {
    this.rootView = rootView;
    this.containerAdventCalendar = containerAdventCalendar;
    this.containerBecomePro = containerBecomePro;
    this.containerBook = containerBook;
    this.containerContent = containerContent;
    this.containerLoading = containerLoading;
    this.containerTag = containerTag;
    this.containerWhatsNew = containerWhatsNew;
    this.containerWho = containerWho;
    this.emptyState = emptyState;
    this.loader = loader;
    this.rclAdventCalendar = rclAdventCalendar;
    this.rclWhatsNew = rclWhatsNew;
    this.scrollView = scrollView;
    this.sectionAdventCalendarTitle = sectionAdventCalendarTitle;
    this.sectionWhatsNewTitle = sectionWhatsNewTitle;
    this.titleLabel = titleLabel;
  }

  /**
   * Returns the exact view bind received, typed as ConstraintLayout rather than View, so callers
   * get the concrete layout type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the inflated view itself rather than
    // parent, while still using parent to build the root's layout params. Attaching is done by
    // hand below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved. Each step writes it before its lookup, so after a
    // break it names exactly the view that was not found.
    int id;
    // Labeled block used as a forward jump. Any failed lookup breaks out to the error path after
    // the block, and only a fully successful run reaches the return inside it.
    missingId: {
      id = R.id.container_advent_calendar;
      // The found view must be of the declared type, or the assignment throws ClassCastException.
      // A null result means no view below rootView carries this id.
      ConstraintLayout containerAdventCalendar = ViewBindings.findChildViewById(rootView, id);
      if (containerAdventCalendar == null) {
        break missingId;
      }

      id = R.id.container_become_pro;
      BecomeProView containerBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (containerBecomePro == null) {
        break missingId;
      }

      id = R.id.container_book;
      BookView containerBook = ViewBindings.findChildViewById(rootView, id);
      if (containerBook == null) {
        break missingId;
      }

      id = R.id.container_content;
      ConstraintLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.container_loading;
      SpinKitView containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = R.id.container_tag;
      LinearLayout containerTag = ViewBindings.findChildViewById(rootView, id);
      if (containerTag == null) {
        break missingId;
      }

      id = R.id.container_whats_new;
      ConstraintLayout containerWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (containerWhatsNew == null) {
        break missingId;
      }

      id = R.id.container_who;
      WhoView containerWho = ViewBindings.findChildViewById(rootView, id);
      if (containerWho == null) {
        break missingId;
      }

      id = R.id.empty_state;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.loader;
      SpinKitView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rcl_advent_calendar;
      RecyclerView rclAdventCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rclAdventCalendar == null) {
        break missingId;
      }

      id = R.id.rcl_whats_new;
      RecyclerView rclWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (rclWhatsNew == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.section_advent_calendar_title;
      AppCompatTextView sectionAdventCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionAdventCalendarTitle == null) {
        break missingId;
      }

      id = R.id.section_whats_new_title;
      AppCompatTextView sectionWhatsNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionWhatsNewTitle == null) {
        break missingId;
      }

      id = R.id.title_label;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, containerAdventCalendar,
          containerBecomePro, containerBook, containerContent, containerLoading, containerTag,
          containerWhatsNew, containerWho, emptyState, loader, rclAdventCalendar, rclWhatsNew,
          scrollView, sectionAdventCalendarTitle, sectionWhatsNewTitle, titleLabel);
    }
    // Only reached after a break. getResourceName turns the numeric id into its full resource
    // name, so the message reads like "Missing required view with ID: <package>:id/loader".
    // Lookups run in alphabetical id order, so if both loader and title_label are absent, only
    // loader is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
