/*
 * Gives typed access to a small layout: a root ConstraintLayout with an image view, a Guideline
 * and a title text view. Either inflate overload inflates the layout and calls bind on the
 * resulting root. bind can also be applied to a view already inflated elsewhere. bind resolves the
 * three children by ID in order and throws, naming the first missing ID, if any lookup returns
 * null.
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

/**
 * {@link ViewBinding} for the {@code view_who.xml} layout.
 */
public final class ViewWhoBinding implements ViewBinding {
    /**
     * The layout's root, handed out by getRoot; the other three fields are views under it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgLogo;

    /**
     * A Guideline is looked up and checked like any other child, so bind fails if the layout lacks
     * it.
     */
    @NonNull
    public final Guideline middleGuideline;

    @NonNull
    public final AppCompatTextView txtTitle;

    private ViewWhoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgLogo,
                           @NonNull Guideline middleGuideline, @NonNull AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.middleGuideline = middleGuideline;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWhoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the view is returned detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWhoBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout's root rather than the parent. The
        // parent still shapes the layout params, and bind receives the root it expects.
        View root = inflater.inflate(R.layout.view_who, parent, false);
        // If attachToParent is true, parent has to be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWhoBinding bind(@NonNull View rootView) {
        // The ID of the view being looked up is kept so a missing one can be reported.
        int id;
        // A null lookup breaks out with id left at that view's ID, and later lookups are skipped.
        // For example, if img_logo is found but middle_guideline is not, the message names
        // middle_guideline and txt_title is never searched.
        missingId: {
            id = R.id.img_logo;
            AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.middle_guideline;
            Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
            if (middleGuideline == null) {
                break missingId;
            }

            id = R.id.txt_title;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast demands a ConstraintLayout root; any other view type raises
            // ClassCastException.
            return new ViewWhoBinding((ConstraintLayout) rootView, imgLogo, middleGuideline,
                    txtTitle);
        }
        // id here is always the ID whose lookup failed; getResourceName gives its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
