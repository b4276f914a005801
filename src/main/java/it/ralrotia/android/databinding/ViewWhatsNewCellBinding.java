/*
 * Gives typed access to a cell layout with ten named children under a root ConstraintLayout: a
 * CardView, a nested ConstraintLayout, five image views and three text views. Both inflate
 * overloads inflate the layout and pass its root into bind, which may also be called directly on a
 * view inflated elsewhere. bind resolves every child by ID in a fixed sequence. It passes all ten
 * to the private constructor only when none is missing. The first absent ID stops the sequence and
 * becomes the subject of the thrown exception. Every field is final, so a binding keeps pointing
 * at the same views for its lifetime.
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

/**
 * {@link ViewBinding} for the {@code view_whats_new_cell.xml} layout.
 */
public final class ViewWhatsNewCellBinding implements ViewBinding {
    /**
     * The cell's root view, returned by getRoot and the starting point for every lookup in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The CardView and the ConstraintLayout below it are bound as separate fields, so each can be
     * reached without searching the tree again.
     */
    @NonNull
    public final CardView cardCoverImage;

    @NonNull
    public final ConstraintLayout clCoverImage;

    @NonNull
    public final AppCompatImageView imgCoverImage;

    /**
     * The five image views share one type, so only their IDs tell them apart; each is looked up
     * with its own ID in bind.
     */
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

    private ViewWhatsNewCellBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull CardView cardCoverImage,
                                    @NonNull ConstraintLayout clCoverImage,
                                    @NonNull AppCompatImageView imgCoverImage,
                                    @NonNull AppCompatImageView imgDoneBadge,
                                    @NonNull AppCompatImageView imgIcon,
                                    @NonNull AppCompatImageView imgPlayIcon,
                                    @NonNull AppCompatImageView imgProBadge,
                                    @NonNull AppCompatTextView txtCategory,
                                    @NonNull AppCompatTextView txtTime,
                                    @NonNull AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.cardCoverImage = cardCoverImage;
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
    public static ViewWhatsNewCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated cell is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWhatsNewCellBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout params, but attach stays false so the inflater returns
        // the cell's own root instead of the parent. bind requires that root.
        View root = inflater.inflate(R.layout.view_whats_new_cell, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWhatsNewCellBinding bind(@NonNull View rootView) {
        // The ID of the view being looked up is kept so a missing one can be reported.
        int id;
        // Lookups run in alphabetical order of the field names, and each null result breaks out
        // with id still set. For example, if the first nine are found but txt_title is not, id
        // ends as R.id.txt_title. The exception then names only that view, even if others would
        // also be missing.
        missingId: {
            id = R.id.card_cover_image;
            CardView cardCoverImage = ViewBindings.findChildViewById(rootView, id);
            if (cardCoverImage == null) {
                break missingId;
            }

            id = R.id.cl_cover_image;
            ConstraintLayout clCoverImage = ViewBindings.findChildViewById(rootView, id);
            if (clCoverImage == null) {
                break missingId;
            }

            id = R.id.img_cover_image;
            AppCompatImageView imgCoverImage = ViewBindings.findChildViewById(rootView, id);
            if (imgCoverImage == null) {
                break missingId;
            }

            // Each remaining check follows the same pattern: assign id first, then look up, so a
            // break always carries the ID of the lookup that failed.
            id = R.id.img_done_badge;
            AppCompatImageView imgDoneBadge = ViewBindings.findChildViewById(rootView, id);
            if (imgDoneBadge == null) {
                break missingId;
            }

            id = R.id.img_icon;
            AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.img_play_icon;
            AppCompatImageView imgPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayIcon == null) {
                break missingId;
            }

            id = R.id.img_pro_badge;
            AppCompatImageView imgProBadge = ViewBindings.findChildViewById(rootView, id);
            if (imgProBadge == null) {
                break missingId;
            }

            id = R.id.txt_category;
            AppCompatTextView txtCategory = ViewBindings.findChildViewById(rootView, id);
            if (txtCategory == null) {
                break missingId;
            }

            id = R.id.txt_time;
            AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txt_title;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root passed to bind must be a ConstraintLayout, or this cast throws
            // ClassCastException. The constructor arguments follow the same order as the fields.
            return new ViewWhatsNewCellBinding((ConstraintLayout) rootView, cardCoverImage,
                    clCoverImage, imgCoverImage, imgDoneBadge, imgIcon, imgPlayIcon, imgProBadge,
                    txtCategory, txtTime, txtTitle);
        }
        // Only a break reaches this point, so id names the first missing child. getResourceName
        // turns that number into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
