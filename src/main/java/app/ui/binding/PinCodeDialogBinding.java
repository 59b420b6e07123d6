/*
 * Binds the pin_code_dialog layout, whose LinearLayout root holds four input layouts and four
 * input fields, one pair per code position. bind finds the four layouts first and then the four
 * inputs, and it passes all eight to the private constructor. Both inflate methods inflate the
 * layout and then hand the tree to bind. A missing view ends binding with a NullPointerException,
 * so a returned binding has no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PinCodeDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The four layout fields come from ids pin_code_dialog_text1 to pin_code_dialog_text4; the
     * numeral in each field name matches the one in its id.
     */
    @NonNull
    public final TextInputLayout pinCodeLayout1;

    @NonNull
    public final TextInputLayout pinCodeLayout2;

    @NonNull
    public final TextInputLayout pinCodeLayout3;

    @NonNull
    public final TextInputLayout pinCodeLayout4;

    /**
     * The four input fields come from ids pin_code_dialog_text_input1 to
     * pin_code_dialog_text_input4, again paired by numeral.
     */
    @NonNull
    public final TextInputEditText pinCodeInput1;

    @NonNull
    public final TextInputEditText pinCodeInput2;

    @NonNull
    public final TextInputEditText pinCodeInput3;

    @NonNull
    public final TextInputEditText pinCodeInput4;

    /**
     * Private, so bind is the only path to an instance; parameter names follow the layout ids and
     * are stored under the shorter pinCode field names.
     */
    private PinCodeDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputLayout pinCodeDialogText1, @NonNull TextInputLayout pinCodeDialogText2,
            @NonNull TextInputLayout pinCodeDialogText3, @NonNull TextInputLayout pinCodeDialogText4,
            @NonNull TextInputEditText pinCodeDialogTextInput1,
            @NonNull TextInputEditText pinCodeDialogTextInput2,
            @NonNull TextInputEditText pinCodeDialogTextInput3,
            @NonNull TextInputEditText pinCodeDialogTextInput4) {
        this.rootView = rootView;
        this.pinCodeLayout1 = pinCodeDialogText1;
        this.pinCodeLayout2 = pinCodeDialogText2;
        this.pinCodeLayout3 = pinCodeDialogText3;
        this.pinCodeLayout4 = pinCodeDialogText4;
        this.pinCodeInput1 = pinCodeDialogTextInput1;
        this.pinCodeInput2 = pinCodeDialogTextInput2;
        this.pinCodeInput3 = pinCodeDialogTextInput3;
        this.pinCodeInput4 = pinCodeDialogTextInput4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only lends layout parameters during inflation; attaching is done with addView, so
     * a true attachToParent needs a non-null parent.
     */
    @NonNull
    public static PinCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pin_code_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Because all four layouts are checked before any input, a tree missing both
     * pin_code_dialog_text2 and pin_code_dialog_text_input1 is reported as missing
     * pin_code_dialog_text2.
     */
    @NonNull
    public static PinCodeDialogBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            id = R.id.pin_code_dialog_text1;
            TextInputLayout pinCodeDialogText1 = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeDialogText1 == null) {
                break missingId;
            }

            id = R.id.pin_code_dialog_text2;
            TextInputLayout pinCodeDialogText2 = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeDialogText2 == null) {
                break missingId;
            }

            id = R.id.pin_code_dialog_text3;
            TextInputLayout pinCodeDialogText3 = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeDialogText3 == null) {
                break missingId;
            }

            id = R.id.pin_code_dialog_text4;
            TextInputLayout pinCodeDialogText4 = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeDialogText4 == null) {
                break missingId;
            }

            id = R.id.pin_code_dialog_text_input1;
            TextInputEditText pinCodeDialogTextInput1 = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeDialogTextInput1 == null) {
                break missingId;
            }

            id = R.id.pin_code_dialog_text_input2;
            TextInputEditText pinCodeDialogTextInput2 = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeDialogTextInput2 == null) {
                break missingId;
            }

            id = R.id.pin_code_dialog_text_input3;
            TextInputEditText pinCodeDialogTextInput3 = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeDialogTextInput3 == null) {
                break missingId;
            }

            id = R.id.pin_code_dialog_text_input4;
            TextInputEditText pinCodeDialogTextInput4 = ViewBindings.findChildViewById(rootView, id);
            if (pinCodeDialogTextInput4 == null) {
                break missingId;
            }

            // The root must be a LinearLayout, not a ConstraintLayout as in the other layouts
            // here; a different root type fails this cast with ClassCastException.
            return new PinCodeDialogBinding((LinearLayout) rootView, pinCodeDialogText1,
                    pinCodeDialogText2, pinCodeDialogText3, pinCodeDialogText4,
                    pinCodeDialogTextInput1, pinCodeDialogTextInput2, pinCodeDialogTextInput3,
                    pinCodeDialogTextInput4);
        }
        // The resource name comes back in package:id/name form, naming the absent view in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
