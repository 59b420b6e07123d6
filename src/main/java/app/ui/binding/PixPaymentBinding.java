/*
 * Connects the row_payment_method layout to typed fields. inflate builds the view tree and passes
 * it to bind. bind looks up each required child by id and gives the results to the private
 * constructor, so a binding exists only when every view was found. The root itself must be a
 * RelativeLayout and serves as both the getRoot result and the paymentMethodRootView field. When a
 * lookup returns null, bind stops at that first gap and throws a NullPointerException naming the
 * missing id. All fields are final and set once, so a binding stays tied to the tree it was built
 * from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, since the constructor is private and bind is the only caller.
 */
public final class PixPaymentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it holds the same object as paymentMethodRootView,
     * because bind casts the root once for each.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * This field and the next four input fields are bound from ids of the form pix_<kind>_input.
     * That word order is reversed from the field names, so searching the layout for the field name
     * will not find the view.
     */
    @NonNull
    public final TextInputEditText inputPixCnpj;
    @NonNull
    public final TextInputEditText inputPixCpf;
    @NonNull
    public final TextInputEditText inputPixEmail;
    @NonNull
    public final TextInputEditText inputPixPhone;
    @NonNull
    public final TextInputEditText inputPixRandomKey;
    @NonNull
    public final LottieAnimationView paymentMethodLoading;
    @NonNull
    public final CardView paymentMethodOptionSaveBt;
    @NonNull
    public final RecyclerView paymentMethodOptions;
    @NonNull
    public final LottieAnimationView paymentMethodOptionsLoading;
    /**
     * Not a child lookup: bind casts the root view into this field, so it is identical to what
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout paymentMethodRootView;
    @NonNull
    public final LinearLayout paymentMethods;
    @NonNull
    public final LottieAnimationView pixBtnLoadingSaveView;
    @NonNull
    public final LottieAnimationView pixBtnLoadingView;
    @NonNull
    public final CardView pixBtnProceed;
    @NonNull
    public final CardView pixBtnSave;
    @NonNull
    public final TextView pixBtnText;
    @NonNull
    public final TextView pixBtnTextSave;
    @NonNull
    public final LinearLayout pixEdition;
    @NonNull
    public final LinearLayout pixInstructions;
    @NonNull
    public final RadioButton radioCnpj;
    @NonNull
    public final RadioButton radioCpf;
    @NonNull
    public final RadioButton radioEmail;
    /**
     * The group is looked up on its own, like each radio button, and bind does not check that the
     * buttons sit inside this group.
     */
    @NonNull
    public final RadioGroup radioGroupPix;
    @NonNull
    public final RadioButton radioPhoneNumber;
    @NonNull
    public final RadioButton radioRandomKey;
    @NonNull
    public final TextView savePaymentMethodsText;
    /**
     * Each TextInputLayout is found independently of its matching TextInputEditText; bind checks
     * only that both ids exist somewhere under the root, not that one nests the other.
     */
    @NonNull
    public final TextInputLayout txtLayoutPixCnpj;
    @NonNull
    public final TextInputLayout txtLayoutPixCpf;
    @NonNull
    public final TextInputLayout txtLayoutPixEmail;
    @NonNull
    public final TextInputLayout txtLayoutPixPhone;
    @NonNull
    public final TextInputLayout txtLayoutPixRandomKey;
    /**
     * Its id is written R.id.viewFlipperContent in camel case, unlike the snake_case ids used for
     * every other view in this binding, so renaming it in the layout changes this lookup directly.
     */
    @NonNull
    public final ViewFlipper viewFlipperContent;
    private PixPaymentBinding(@NonNull RelativeLayout rootView, @NonNull TextInputEditText inputPixCnpj,
            @NonNull TextInputEditText inputPixCpf, @NonNull TextInputEditText inputPixEmail,
            @NonNull TextInputEditText inputPixPhone, @NonNull TextInputEditText inputPixRandomKey,
            @NonNull LottieAnimationView paymentMethodLoading,
            @NonNull CardView paymentMethodOptionSaveBt,
            @NonNull RecyclerView paymentMethodOptions,
            @NonNull LottieAnimationView paymentMethodOptionsLoading,
            @NonNull RelativeLayout paymentMethodRootView, @NonNull LinearLayout paymentMethods,
            @NonNull LottieAnimationView pixBtnLoadingSaveView,
            @NonNull LottieAnimationView pixBtnLoadingView, @NonNull CardView pixBtnProceed,
            @NonNull CardView pixBtnSave, @NonNull TextView pixBtnText,
            @NonNull TextView pixBtnTextSave, @NonNull LinearLayout pixEdition,
            @NonNull LinearLayout pixInstructions, @NonNull RadioButton radioCnpj,
            @NonNull RadioButton radioCpf, @NonNull RadioButton radioEmail,
            @NonNull RadioGroup radioGroupPix, @NonNull RadioButton radioPhoneNumber,
            @NonNull RadioButton radioRandomKey, @NonNull TextView savePaymentMethodsText,
            @NonNull TextInputLayout txtLayoutPixCnpj, @NonNull TextInputLayout txtLayoutPixCpf,
            @NonNull TextInputLayout txtLayoutPixEmail, @NonNull TextInputLayout txtLayoutPixPhone,
            @NonNull TextInputLayout txtLayoutPixRandomKey,
            @NonNull ViewFlipper viewFlipperContent) {
        // Several parameters share a type, for example five TextInputEditText and four
        // LottieAnimationView, so a swapped argument at the call in bind would still compile; the
        // call order must match this list exactly.
        this.rootView = rootView;
        this.inputPixCnpj = inputPixCnpj;
        this.inputPixCpf = inputPixCpf;
        this.inputPixEmail = inputPixEmail;
        this.inputPixPhone = inputPixPhone;
        this.inputPixRandomKey = inputPixRandomKey;
        this.paymentMethodLoading = paymentMethodLoading;
        this.paymentMethodOptionSaveBt = paymentMethodOptionSaveBt;
        this.paymentMethodOptions = paymentMethodOptions;
        this.paymentMethodOptionsLoading = paymentMethodOptionsLoading;
        this.paymentMethodRootView = paymentMethodRootView;
        this.paymentMethods = paymentMethods;
        this.pixBtnLoadingSaveView = pixBtnLoadingSaveView;
        this.pixBtnLoadingView = pixBtnLoadingView;
        this.pixBtnProceed = pixBtnProceed;
        this.pixBtnSave = pixBtnSave;
        this.pixBtnText = pixBtnText;
        this.pixBtnTextSave = pixBtnTextSave;
        this.pixEdition = pixEdition;
        this.pixInstructions = pixInstructions;
        this.radioCnpj = radioCnpj;
        this.radioCpf = radioCpf;
        this.radioEmail = radioEmail;
        this.radioGroupPix = radioGroupPix;
        this.radioPhoneNumber = radioPhoneNumber;
        this.radioRandomKey = radioRandomKey;
        this.savePaymentMethodsText = savePaymentMethodsText;
        this.txtLayoutPixCnpj = txtLayoutPixCnpj;
        this.txtLayoutPixCpf = txtLayoutPixCpf;
        this.txtLayoutPixEmail = txtLayoutPixEmail;
        this.txtLayoutPixPhone = txtLayoutPixPhone;
        this.txtLayoutPixRandomKey = txtLayoutPixRandomKey;
        this.viewFlipperContent = viewFlipperContent;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, which holds because bind refuses any
     * root that is not one.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach, so the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static PixPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PixPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching, because with true the inflater
        // returns the parent instead of the new root. bind would then search and cast the wrong
        // view. The parent is still passed so the inflater can use it for the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.row_payment_method, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already attached before bind runs, so if bind throws, the inflated view
        // stays in the parent.
        return bind(root);
    }

    /**
     * The argument must be a RelativeLayout holding all required ids. Lookups run in field-name
     * order, and only the first missing id is reported, even if several are absent.
     */
    @NonNull
    public static PixPaymentBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be reported by name below.
        int id;
        // Every break in this labeled block skips the return and falls through to the throw below,
        // with id still holding the lookup that failed.
        missingId: {
            id = R.id.pix_cnpj_input;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself. A view with this id but of another class throws ClassCastException on
            // assignment, not the missing-view exception.
            TextInputEditText pixCnpjInput = ViewBindings.findChildViewById(rootView, id);
            if (pixCnpjInput == null) {
                break missingId;
            }

            id = R.id.pix_cpf_input;
            TextInputEditText pixCpfInput = ViewBindings.findChildViewById(rootView, id);
            if (pixCpfInput == null) {
                break missingId;
            }

            id = R.id.pix_email_input;
            TextInputEditText pixEmailInput = ViewBindings.findChildViewById(rootView, id);
            if (pixEmailInput == null) {
                break missingId;
            }

            id = R.id.pix_phone_input;
            TextInputEditText pixPhoneInput = ViewBindings.findChildViewById(rootView, id);
            if (pixPhoneInput == null) {
                break missingId;
            }

            id = R.id.pix_random_key_input;
            TextInputEditText pixRandomKeyInput = ViewBindings.findChildViewById(rootView, id);
            if (pixRandomKeyInput == null) {
                break missingId;
            }

            // This lookup and the three after it cover the loading animations, save button and
            // options list. Each follows the same pattern of setting id, searching, then leaving
            // on null.
            id = R.id.payment_method_loading;
            LottieAnimationView paymentMethodLoading = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodLoading == null) {
                break missingId;
            }

            id = R.id.payment_method_option_save_bt;
            CardView paymentMethodOptionSaveBt = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodOptionSaveBt == null) {
                break missingId;
            }

            id = R.id.payment_method_options;
            RecyclerView paymentMethodOptions = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodOptions == null) {
                break missingId;
            }

            id = R.id.payment_method_options_loading;
            LottieAnimationView paymentMethodOptionsLoading = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodOptionsLoading == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because the child search never matches the
            // root. No id is set for this step, so a root of another class fails with
            // ClassCastException instead of a named missing view.
            RelativeLayout paymentMethodRootView = (RelativeLayout) rootView;

            id = R.id.payment_methods;
            LinearLayout paymentMethods = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethods == null) {
                break missingId;
            }

            id = R.id.pix_btn_loading_save_view;
            LottieAnimationView pixBtnLoadingSaveView = ViewBindings.findChildViewById(rootView, id);
            if (pixBtnLoadingSaveView == null) {
                break missingId;
            }

            id = R.id.pix_btn_loading_view;
            LottieAnimationView pixBtnLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (pixBtnLoadingView == null) {
                break missingId;
            }

            id = R.id.pix_btn_proceed;
            CardView pixBtnProceed = ViewBindings.findChildViewById(rootView, id);
            if (pixBtnProceed == null) {
                break missingId;
            }

            // As an example, if pix_btn_save were absent, the block would exit here with id equal
            // to R.id.pix_btn_save, and none of the text, edition or radio views after it would be
            // searched.
            id = R.id.pix_btn_save;
            CardView pixBtnSave = ViewBindings.findChildViewById(rootView, id);
            if (pixBtnSave == null) {
                break missingId;
            }

            id = R.id.pix_btn_text;
            TextView pixBtnText = ViewBindings.findChildViewById(rootView, id);
            if (pixBtnText == null) {
                break missingId;
            }

            id = R.id.pix_btn_text_save;
            TextView pixBtnTextSave = ViewBindings.findChildViewById(rootView, id);
            if (pixBtnTextSave == null) {
                break missingId;
            }

            id = R.id.pix_edition;
            LinearLayout pixEdition = ViewBindings.findChildViewById(rootView, id);
            if (pixEdition == null) {
                break missingId;
            }

            id = R.id.pix_instructions;
            LinearLayout pixInstructions = ViewBindings.findChildViewById(rootView, id);
            if (pixInstructions == null) {
                break missingId;
            }

            id = R.id.radio_cnpj;
            RadioButton radioCnpj = ViewBindings.findChildViewById(rootView, id);
            if (radioCnpj == null) {
                break missingId;
            }

            id = R.id.radio_cpf;
            RadioButton radioCpf = ViewBindings.findChildViewById(rootView, id);
            if (radioCpf == null) {
                break missingId;
            }

            id = R.id.radio_email;
            RadioButton radioEmail = ViewBindings.findChildViewById(rootView, id);
            if (radioEmail == null) {
                break missingId;
            }

            // The group id is checked between radio_email and radio_phone_number, because the
            // order follows the field names rather than the ids.
            id = R.id.radio_group_pix;
            RadioGroup radioGroupPix = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupPix == null) {
                break missingId;
            }

            id = R.id.radio_phone_number;
            RadioButton radioPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (radioPhoneNumber == null) {
                break missingId;
            }

            id = R.id.radio_random_key;
            RadioButton radioRandomKey = ViewBindings.findChildViewById(rootView, id);
            if (radioRandomKey == null) {
                break missingId;
            }

            id = R.id.save_payment_methods_text;
            TextView savePaymentMethodsText = ViewBindings.findChildViewById(rootView, id);
            if (savePaymentMethodsText == null) {
                break missingId;
            }

            id = R.id.txt_layout_pix_cnpj;
            TextInputLayout txtLayoutPixCnpj = ViewBindings.findChildViewById(rootView, id);
            if (txtLayoutPixCnpj == null) {
                break missingId;
            }

            id = R.id.txt_layout_pix_cpf;
            TextInputLayout txtLayoutPixCpf = ViewBindings.findChildViewById(rootView, id);
            if (txtLayoutPixCpf == null) {
                break missingId;
            }

            id = R.id.txt_layout_pix_email;
            TextInputLayout txtLayoutPixEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtLayoutPixEmail == null) {
                break missingId;
            }

            id = R.id.txt_layout_pix_phone;
            TextInputLayout txtLayoutPixPhone = ViewBindings.findChildViewById(rootView, id);
            if (txtLayoutPixPhone == null) {
                break missingId;
            }

            id = R.id.txt_layout_pix_random_key;
            TextInputLayout txtLayoutPixRandomKey = ViewBindings.findChildViewById(rootView, id);
            if (txtLayoutPixRandomKey == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means each of the required children was
            // found.
            id = R.id.viewFlipperContent;
            ViewFlipper viewFlipperContent = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipperContent == null) {
                break missingId;
            }

            // The root is cast again here and also passed as paymentMethodRootView, so both
            // constructor slots receive the same object.
            return new PixPaymentBinding((RelativeLayout) rootView, pixCnpjInput, pixCpfInput,
                    pixEmailInput, pixPhoneInput, pixRandomKeyInput, paymentMethodLoading,
                    paymentMethodOptionSaveBt, paymentMethodOptions, paymentMethodOptionsLoading,
                    paymentMethodRootView, paymentMethods, pixBtnLoadingSaveView, pixBtnLoadingView,
                    pixBtnProceed, pixBtnSave, pixBtnText, pixBtnTextSave, pixEdition,
                    pixInstructions, radioCnpj, radioCpf, radioEmail, radioGroupPix,
                    radioPhoneNumber, radioRandomKey, savePaymentMethodsText, txtLayoutPixCnpj,
                    txtLayoutPixCpf, txtLayoutPixEmail, txtLayoutPixPhone, txtLayoutPixRandomKey,
                    viewFlipperContent);
        }
        // getResourceName turns the failed id into its full package:type/entry name. For a missing
        // pix_btn_save the message would end in the app's package followed by ":id/pix_btn_save".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
