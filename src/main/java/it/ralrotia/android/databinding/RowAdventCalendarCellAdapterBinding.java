/*
 * Binds the row_advent_calendar_cell_adapter layout, exposing its root and eight children: two
 * ConstraintLayout containers, day and month text views in locked and unlocked pairs, and two
 * image views. inflate creates the layout and delegates to bind. bind resolves every id and
 * returns only when all eight exist. Otherwise it throws a NullPointerException naming the first
 * missing id in lookup order.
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

public final class RowAdventCalendarCellAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both the locked and unlocked containers are resolved on every bind, with no choice between
   * them, so both ids must exist in the layout.
   */
  @NonNull
  public final ConstraintLayout containerLocked;

  @NonNull
  public final ConstraintLayout containerUnlocked;

  @NonNull
  public final AppCompatTextView dayLockedTitle;

  @NonNull
  public final AppCompatTextView dayUnlockedTitle;

  @NonNull
  public final AppCompatImageView icLock;

  @NonNull
  public final AppCompatImageView imgDotted;

  @NonNull
  public final AppCompatTextView monthLockedTitle;

  @NonNull
  public final AppCompatTextView monthUnlockedTitle;

  private RowAdventCalendarCellAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLocked, @NonNull ConstraintLayout containerUnlocked,
      @NonNull AppCompatTextView dayLockedTitle, @NonNull AppCompatTextView dayUnlockedTitle,
      @NonNull AppCompatImageView icLock, @NonNull AppCompatImageView imgDotted,
      @NonNull AppCompatTextView monthLockedTitle, @NonNull AppCompatTextView monthUnlockedTitle) {
    this.rootView = rootView;
    this.containerLocked = containerLocked;
    this.containerUnlocked = containerUnlocked;
    this.dayLockedTitle = dayLockedTitle;
    this.dayUnlockedTitle = dayUnlockedTitle;
    this.icLock = icLock;
    this.imgDotted = imgDotted;
    this.monthLockedTitle = monthLockedTitle;
    this.monthUnlockedTitle = monthUnlockedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAdventCalendarCellAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed here, so the root receives no layout params from a container. Use the
    // three-argument form when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAdventCalendarCellAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false returns the row root itself and sizes it with
    // parent's layout params. The addView step needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_advent_calendar_cell_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAdventCalendarCellAdapterBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error message can name it.
    int id;
    missingId: {
      id = R.id.container_locked;
      ConstraintLayout containerLocked = ViewBindings.findChildViewById(rootView, id);
      if (containerLocked == null) {
        break missingId;
      }

      id = R.id.container_unlocked;
      ConstraintLayout containerUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (containerUnlocked == null) {
        break missingId;
      }

      id = R.id.day_locked_title;
      AppCompatTextView dayLockedTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayLockedTitle == null) {
        break missingId;
      }

      id = R.id.day_unlocked_title;
      AppCompatTextView dayUnlockedTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayUnlockedTitle == null) {
        break missingId;
      }

      // ic_lock and img_dotted are both typed AppCompatImageView. A view of another class under
      // either id makes its assignment throw ClassCastException.
      id = R.id.ic_lock;
      AppCompatImageView icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

      id = R.id.img_dotted;
      AppCompatImageView imgDotted = ViewBindings.findChildViewById(rootView, id);
      if (imgDotted == null) {
        break missingId;
      }

      id = R.id.month_locked_title;
      AppCompatTextView monthLockedTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthLockedTitle == null) {
        break missingId;
      }

      id = R.id.month_unlocked_title;
      AppCompatTextView monthUnlockedTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthUnlockedTitle == null) {
        break missingId;
      }

      return new RowAdventCalendarCellAdapterBinding((ConstraintLayout) rootView, containerLocked,
          containerUnlocked, dayLockedTitle, dayUnlockedTitle, icLock, imgDotted, monthLockedTitle,
          monthUnlockedTitle);
    }
    // For example, if day_unlocked_title and month_unlocked_title are both absent, id holds
    // R.id.day_unlocked_title when the break happens, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
