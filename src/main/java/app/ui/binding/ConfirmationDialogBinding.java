/*
 * Holds typed references to the five required child views of the confirmation_dialog layout: two
 * buttons, two text views and an animation view. Inflation through either inflate method ends in
 * bind, which resolves the ids in a fixed order and then calls the private constructor. A missing
 * view stops binding with a NullPointerException, so no field of a returned binding is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ConfirmationDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton negativeButton;

    @NonNull
    public final AppCompatButton positiveButton;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final AppCompatTextView title;

    /**
     * The parameters named btnNegative and btnPositive come from the ids of the same names and are
     * stored as negativeButton and positiveButton.
     */
    private ConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive,
            @NonNull AppCompatTextView description, @NonNull LottieAnimationView lottieAnimation,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.negativeButton = btnNegative;
        this.positiveButton = btnPositive;
        this.description = description;
        this.lottieAnimation = lottieAnimation;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that the parent only supplies layout parameters; a true
     * attachToParent requires a non-null parent, since addView is then called on it.
     */
    @NonNull
    public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.confirmation_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order btnNegative, btnPositive, description, lottie_animation, title. For
     * example, with both description and title absent, the exception reports description.
     */
    @NonNull
    public static ConfirmationDialogBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.btnNegative;
            AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.lottie_animation;
            LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimation == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root type fails this cast with
            // ClassCastException once all five views have been found.
            return new ConfirmationDialogBinding((ConstraintLayout) rootView, btnNegative,
                    btnPositive, description, lottieAnimation, title);
        }
        // The resource name has the package:id/name form, so the message points straight at the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
