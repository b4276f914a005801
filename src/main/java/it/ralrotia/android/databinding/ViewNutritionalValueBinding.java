/*
 * Gives typed access to a layout made of a root ConstraintLayout and three text views. Either
 * inflate overload inflates the layout and passes the resulting root to bind; callers can also
 * call bind on a view they inflated themselves. bind finds the three children by ID in a fixed
 * order and builds the instance only when all are present. Otherwise it throws with the name of
 * the first one missing. All fields are final and set once by the private constructor.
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

import it.ralrotia.android.R;

/**
 * {@link ViewBinding} for the {@code view_nutritional_value.xml} layout.
 */
public final class ViewNutritionalValueBinding implements ViewBinding {
    /**
     * The layout's root, returned through getRoot; the three text views are looked up beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView txtMeasureUnit;

    @NonNull
    public final AppCompatTextView txtTitle;

    @NonNull
    public final AppCompatTextView txtValue;

    private ViewNutritionalValueBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull AppCompatTextView txtMeasureUnit,
                                        @NonNull AppCompatTextView txtTitle,
                                        @NonNull AppCompatTextView txtValue) {
        this.rootView = rootView;
        this.txtMeasureUnit = txtMeasureUnit;
        this.txtTitle = txtTitle;
        this.txtValue = txtValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNutritionalValueBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates without a parent, so the result has no
        // container-derived layout params and is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNutritionalValueBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false lets the inflater make layout params for that
        // parent but still return the inflated root itself. bind depends on that, since it casts
        // and searches that root.
        View root = inflater.inflate(R.layout.view_nutritional_value, parent, false);
        // Callers asking for attachment must supply a non-null parent, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNutritionalValueBinding bind(@NonNull View rootView) {
        // The ID of the view being looked up is kept so a missing one can be reported.
        int id;
        // Reaching the end of this block means every lookup succeeded. A break skips the
        // constructor and leaves id at the ID that failed. For example, if txt_measure_unit and
        // txt_title are found but txt_value is not, id ends as R.id.txt_value.
        missingId: {
            id = R.id.txt_measure_unit;
            AppCompatTextView txtMeasureUnit = ViewBindings.findChildViewById(rootView, id);
            if (txtMeasureUnit == null) {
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

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ViewNutritionalValueBinding((ConstraintLayout) rootView, txtMeasureUnit, txtTitle, txtValue);
        }
        // getResourceName converts the numeric ID into its resource name so the message identifies
        // the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
