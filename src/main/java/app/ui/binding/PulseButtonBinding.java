/*
 * Binds the pulse_button layout to an object holding its image button and two background image
 * views. bind finds the three ids in order and builds the instance through the private
 * constructor, and either inflate method ends in bind. If any of the three is absent, a
 * NullPointerException is thrown instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PulseButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the view with the plain id button, not an id named after the field.
     */
    @NonNull
    public final ImageButton pulseButton;

    @NonNull
    public final ImageView pulseBackgroundOne;

    @NonNull
    public final ImageView pulseBackgroundTwo;

    private PulseButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton button,
            @NonNull ImageView pulseBackgroundOne, @NonNull ImageView pulseBackgroundTwo) {
        this.rootView = rootView;
        this.pulseButton = button;
        this.pulseBackgroundOne = pulseBackgroundOne;
        this.pulseBackgroundTwo = pulseBackgroundTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PulseButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters during inflation, and attachment follows through
     * addView, so attachToParent true requires a non-null parent.
     */
    @NonNull
    public static PulseButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pulse_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is button, pulse_background_one, pulse_background_two; when several are
     * missing, the first of these is the one reported.
     */
    @NonNull
    public static PulseButtonBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.button;
            ImageButton pulseButton = ViewBindings.findChildViewById(rootView, id);
            if (pulseButton == null) {
                break missingId;
            }

            id = R.id.pulse_background_one;
            ImageView pulseBackgroundOne = ViewBindings.findChildViewById(rootView, id);
            if (pulseBackgroundOne == null) {
                break missingId;
            }

            id = R.id.pulse_background_two;
            ImageView pulseBackgroundTwo = ViewBindings.findChildViewById(rootView, id);
            if (pulseBackgroundTwo == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a ConstraintLayout, after all three
            // views have been found.
            return new PulseButtonBinding((ConstraintLayout) rootView, pulseButton,
                    pulseBackgroundOne, pulseBackgroundTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
