/*
 * Binds the new_password layout, giving direct access to its nine required views: a loading
 * overlay, a send button, two text input fields, their two surrounding layouts and a title text.
 * bind resolves every id in a fixed order and passes the results to the private constructor, and
 * both inflate paths end in bind. Binding fails with a NullPointerException at the first absent
 * view, so every public field of a returned instance refers to a live view in this tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class NewPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group, which controls the visibility of the views it references rather
     * than holding them as children.
     */
    @NonNull
    public final Group loadingGroup;

    /**
     * Typed only as View, so any view class placed under id loading_view satisfies the lookup.
     */
    @NonNull
    public final View loadingView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button sendNewPasswordButton;

    /**
     * Filled from id txt_input_new_password; the confirmation input below comes from
     * txt_input_new_password_confirmation.
     */
    @NonNull
    public final TextInputEditText newPasswordInput;

    @NonNull
    public final TextInputEditText newPasswordConfirmationInput;

    /**
     * Filled from id txt_layout_new_password, and the next field from
     * txt_layout_new_password_confirmation; each is the outer layout around the matching input
     * field.
     */
    @NonNull
    public final TextInputLayout newPasswordLayout;

    @NonNull
    public final TextInputLayout newPasswordConfirmationLayout;

    /**
     * Filled from id type_new_password, so the field name does not match the layout id.
     */
    @NonNull
    public final TextView newPasswordTitle;

    private NewPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Group loadingGroup,
            @NonNull View loadingView, @NonNull ProgressBar progressBar,
            @NonNull Button sendNewPasswordButton, @NonNull TextInputEditText txtInputNewPassword,
            @NonNull TextInputEditText txtInputNewPasswordConfirmation,
            @NonNull TextInputLayout txtLayoutNewPassword,
            @NonNull TextInputLayout txtLayoutNewPasswordConfirmation,
            @NonNull TextView typeNewPassword) {
        this.rootView = rootView;
        this.loadingGroup = loadingGroup;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.sendNewPasswordButton = sendNewPasswordButton;
        this.newPasswordInput = txtInputNewPassword;
        this.newPasswordConfirmationInput = txtInputNewPasswordConfirmation;
        this.newPasswordLayout = txtLayoutNewPassword;
        this.newPasswordConfirmationLayout = txtLayoutNewPasswordConfirmation;
        this.newPasswordTitle = typeNewPassword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while attaching afterwards lets the root take layout parameters from it; with
     * attachToParent true, parent must not be null because addView is called on it.
     */
    @NonNull
    public static NewPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nine lookups run top to bottom, and only the first missing id is reported. For example, if
     * progress_bar and type_new_password are both absent, the exception names progress_bar.
     */
    @NonNull
    public static NewPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.loading_group;
            Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
            if (loadingGroup == null) {
                break missingId;
            }

            id = R.id.loading_view;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.send_new_password_button;
            Button sendNewPasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (sendNewPasswordButton == null) {
                break missingId;
            }

            id = R.id.txt_input_new_password;
            TextInputEditText txtInputNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (txtInputNewPassword == null) {
                break missingId;
            }

            id = R.id.txt_input_new_password_confirmation;
            TextInputEditText txtInputNewPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (txtInputNewPasswordConfirmation == null) {
                break missingId;
            }

            id = R.id.txt_layout_new_password;
            TextInputLayout txtLayoutNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (txtLayoutNewPassword == null) {
                break missingId;
            }

            id = R.id.txt_layout_new_password_confirmation;
            TextInputLayout txtLayoutNewPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (txtLayoutNewPasswordConfirmation == null) {
                break missingId;
            }

            id = R.id.type_new_password;
            TextView typeNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (typeNewPassword == null) {
                break missingId;
            }

            // Casting rootView requires the layout root to be a ConstraintLayout; otherwise a
            // ClassCastException follows, after all nine views were found.
            return new NewPasswordBinding((ConstraintLayout) rootView, loadingGroup, loadingView,
                    progressBar, sendNewPasswordButton, txtInputNewPassword,
                    txtInputNewPasswordConfirmation, txtLayoutNewPassword,
                    txtLayoutNewPasswordConfirmation, typeNewPassword);
        }
        // getResourceName returns the package:id/name form, so the message identifies the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
