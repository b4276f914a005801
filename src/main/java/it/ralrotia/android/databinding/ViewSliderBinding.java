/*
 * Gives typed access to a layout whose root ConstraintLayout holds a Material RangeSlider and two
 * text views. Both inflate overloads inflate the layout and hand its root to bind; bind can also
 * be called on an existing view. bind fetches the slider, then the indicator text, then the title
 * text by ID. It constructs the binding only when all three are found and otherwise throws, naming
 * the first ID not found.
 */
package it.ralrotia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;

import it.ralrotia.android.R;

/**
 * {@link ViewBinding} for the {@code view_slider.xml} layout.
 */
public final class ViewSliderBinding implements ViewBinding {
    /**
     * The inflated root, exposed via getRoot; the slider and text views are children found under
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RangeSlider slider;

    @NonNull
    public final AppCompatTextView txtIndicator;

    @NonNull
    public final AppCompatTextView txtTitle;

    private ViewSliderBinding(@NonNull ConstraintLayout rootView, @NonNull RangeSlider slider,
                              @NonNull AppCompatTextView txtIndicator,
                              @NonNull AppCompatTextView txtTitle) {
        this.rootView = rootView;
        this.slider = slider;
        this.txtIndicator = txtIndicator;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSliderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent leaves the view detached and without layout params taken
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSliderBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the returned view is the layout's root, not the parent.
        // The parent is still passed so layout params fit it.
        View root = inflater.inflate(R.layout.view_slider, parent, false);
        // A true attachToParent needs a non-null parent, because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSliderBinding bind(@NonNull View rootView) {
        // The ID of the view being looked up is kept so a missing one can be reported.
        int id;
        // Each failed lookup leaves the block early with id set to that view's ID. For example, if
        // slider is found but txt_indicator is not, id holds R.id.txt_indicator and txt_title is
        // never looked up.
        missingId: {
            id = R.id.slider;
            RangeSlider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.txt_indicator;
            AppCompatTextView txtIndicator = ViewBindings.findChildViewById(rootView, id);
            if (txtIndicator == null) {
                break missingId;
            }

            id = R.id.txt_title;
            AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root given to bind is a
            // ConstraintLayout.
            return new ViewSliderBinding((ConstraintLayout) rootView, slider, txtIndicator,
                    txtTitle);
        }
        // Only reached by a break, so id is the ID of the first view that could not be found; its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
