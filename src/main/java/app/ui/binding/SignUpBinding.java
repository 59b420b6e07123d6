/*
 * Connects the activity_sign_up layout to typed fields. inflate builds the tree and calls bind,
 * which finds each required child by id in field-name order. One child, topBar, is itself wrapped
 * by TopBarBinding.bind and stored as that binding, not as a view. The root must be a
 * RelativeLayout and is stored both as the getRoot value and as relativeData. The first id that
 * cannot be found stops bind with a NullPointerException naming that id, so any SignUpBinding that
 * exists holds every listed view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SignUpBinding implements ViewBinding {
    /**
     * Returned by getRoot; it holds the same object as relativeData, since bind casts the root
     * once for each.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LottieAnimationView btnContinueLoadingAnimation;
    @NonNull
    public final CardView btnContinueSignUp;
    @NonNull
    public final TextView btnContinueText;
    @NonNull
    public final CheckBox checkBoxTerms;
    /**
     * Not found by id: bind stores the cast root here, so it is identical to getRoot().
     */
    @NonNull
    public final RelativeLayout relativeData;
    @NonNull
    public final LinearLayout termsUseContainer;
    /**
     * Holds a TopBarBinding rather than a View. bind finds the view with id topBar and passes it
     * to TopBarBinding.bind to build this value.
     */
    @NonNull
    public final TopBarBinding topBar;
    /**
     * City, company and genders use MaterialAutoCompleteTextView, while the name, cpf, dt, phone
     * and rg inputs use TextInputEditText. Code reading or changing these fields must use the
     * matching type.
     */
    @NonNull
    public final MaterialAutoCompleteTextView txtInputCity;
    @NonNull
    public final MaterialAutoCompleteTextView txtInputCompany;
    @NonNull
    public final TextInputEditText txtInputCpf;
    @NonNull
    public final TextInputEditText txtInputDt;
    @NonNull
    public final MaterialAutoCompleteTextView txtInputGenders;
    @NonNull
    public final TextInputEditText txtInputName;
    @NonNull
    public final TextInputEditText txtInputPhone;
    @NonNull
    public final TextInputEditText txtInputRg;
    /**
     * Each layout is looked up separately from its input, and bind does not check that the input
     * sits inside it.
     */
    @NonNull
    public final TextInputLayout txtLayoutCity;
    @NonNull
    public final TextInputLayout txtLayoutCompany;
    @NonNull
    public final TextInputLayout txtLayoutCpf;
    @NonNull
    public final TextInputLayout txtLayoutDt;
    @NonNull
    public final TextInputLayout txtLayoutGenders;
    @NonNull
    public final TextInputLayout txtLayoutName;
    @NonNull
    public final TextInputLayout txtLayoutPhone;
    @NonNull
    public final TextInputLayout txtLayoutRg;
    @NonNull
    public final TextView txtTerms;
    private SignUpBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView btnContinueLoadingAnimation,
            @NonNull CardView btnContinueSignUp, @NonNull TextView btnContinueText,
            @NonNull CheckBox checkBoxTerms, @NonNull RelativeLayout relativeData,
            @NonNull LinearLayout termsUseContainer, @NonNull TopBarBinding topBar,
            @NonNull MaterialAutoCompleteTextView txtInputCity,
            @NonNull MaterialAutoCompleteTextView txtInputCompany,
            @NonNull TextInputEditText txtInputCpf, @NonNull TextInputEditText txtInputDt,
            @NonNull MaterialAutoCompleteTextView txtInputGenders,
            @NonNull TextInputEditText txtInputName, @NonNull TextInputEditText txtInputPhone,
            @NonNull TextInputEditText txtInputRg, @NonNull TextInputLayout txtLayoutCity,
            @NonNull TextInputLayout txtLayoutCompany, @NonNull TextInputLayout txtLayoutCpf,
            @NonNull TextInputLayout txtLayoutDt, @NonNull TextInputLayout txtLayoutGenders,
            @NonNull TextInputLayout txtLayoutName, @NonNull TextInputLayout txtLayoutPhone,
            @NonNull TextInputLayout txtLayoutRg, @NonNull TextView txtTerms) {
        // Many parameters share a type, such as eight TextInputLayout and five TextInputEditText,
        // so a swapped argument in bind would compile; keep the call order identical to this list.
        this.rootView = rootView;
        this.btnContinueLoadingAnimation = btnContinueLoadingAnimation;
        this.btnContinueSignUp = btnContinueSignUp;
        this.btnContinueText = btnContinueText;
        this.checkBoxTerms = checkBoxTerms;
        this.relativeData = relativeData;
        this.termsUseContainer = termsUseContainer;
        this.topBar = topBar;
        this.txtInputCity = txtInputCity;
        this.txtInputCompany = txtInputCompany;
        this.txtInputCpf = txtInputCpf;
        this.txtInputDt = txtInputDt;
        this.txtInputGenders = txtInputGenders;
        this.txtInputName = txtInputName;
        this.txtInputPhone = txtInputPhone;
        this.txtInputRg = txtInputRg;
        this.txtLayoutCity = txtLayoutCity;
        this.txtLayoutCompany = txtLayoutCompany;
        this.txtLayoutCpf = txtLayoutCpf;
        this.txtLayoutDt = txtLayoutDt;
        this.txtLayoutGenders = txtLayoutGenders;
        this.txtLayoutName = txtLayoutName;
        this.txtLayoutPhone = txtLayoutPhone;
        this.txtLayoutRg = txtLayoutRg;
        this.txtTerms = txtTerms;
    }

    /**
     * Narrows the return type to RelativeLayout, which bind enforces by casting the root.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given and nothing is attached; the caller adds getRoot() where needed.
     */
    @NonNull
    public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflater returns the new root rather
        // than the parent, which is the view bind must search and cast.
        View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The argument must be a RelativeLayout containing every required id. When several are
     * missing, only the first in this lookup sequence is named in the exception.
     */
    @NonNull
    public static SignUpBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be reported by name below.
        int id;
        // A break anywhere in this block jumps straight to the throw after it, with id left at the
        // lookup that returned null.
        missingId: {
            id = R.id.btnContinueLoadingAnimation;
            // The search covers the root's descendants but not the root. If a view has this id but
            // another class, a ClassCastException is thrown here, not the missing-view exception.
            LottieAnimationView btnContinueLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (btnContinueLoadingAnimation == null) {
                break missingId;
            }

            id = R.id.btn_continue_sign_up;
            CardView btnContinueSignUp = ViewBindings.findChildViewById(rootView, id);
            if (btnContinueSignUp == null) {
                break missingId;
            }

            id = R.id.btn_continue_text;
            TextView btnContinueText = ViewBindings.findChildViewById(rootView, id);
            if (btnContinueText == null) {
                break missingId;
            }

            id = R.id.checkBoxTerms;
            CheckBox checkBoxTerms = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxTerms == null) {
                break missingId;
            }

            // The cast stands in for a lookup because the child search cannot return the root. A
            // root of another type fails here with ClassCastException, before any remaining id is
            // checked.
            RelativeLayout relativeData = (RelativeLayout) rootView;

            id = R.id.terms_use_container;
            LinearLayout termsUseContainer = ViewBindings.findChildViewById(rootView, id);
            if (termsUseContainer == null) {
                break missingId;
            }

            id = R.id.topBar;
            // Found as a plain View, since only its existence is checked here; the typed wrapper
            // is built from it on the next step.
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so it is called even when a later view such as
            // txt_terms turns out to be missing.
            TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

            id = R.id.txt_input_city;
            MaterialAutoCompleteTextView txtInputCity = ViewBindings.findChildViewById(rootView, id);
            if (txtInputCity == null) {
                break missingId;
            }

            id = R.id.txt_input_company;
            MaterialAutoCompleteTextView txtInputCompany = ViewBindings.findChildViewById(rootView, id);
            if (txtInputCompany == null) {
                break missingId;
            }

            id = R.id.txt_input_cpf;
            TextInputEditText txtInputCpf = ViewBindings.findChildViewById(rootView, id);
            if (txtInputCpf == null) {
                break missingId;
            }

            id = R.id.txt_input_dt;
            TextInputEditText txtInputDt = ViewBindings.findChildViewById(rootView, id);
            if (txtInputDt == null) {
                break missingId;
            }

            id = R.id.txt_input_genders;
            MaterialAutoCompleteTextView txtInputGenders = ViewBindings.findChildViewById(rootView, id);
            if (txtInputGenders == null) {
                break missingId;
            }

            id = R.id.txt_input_name;
            TextInputEditText txtInputName = ViewBindings.findChildViewById(rootView, id);
            if (txtInputName == null) {
                break missingId;
            }

            id = R.id.txt_input_phone;
            TextInputEditText txtInputPhone = ViewBindings.findChildViewById(rootView, id);
            if (txtInputPhone == null) {
                break missingId;
            }

            id = R.id.txt_input_rg;
            TextInputEditText txtInputRg = ViewBindings.findChildViewById(rootView, id);
            if (txtInputRg == null) {
                break missingId;
            }

            id = R.id.txt_layout_city;
            TextInputLayout txtLayoutCity = ViewBindings.findChildViewById(rootView, id);
            if (txtLayoutCity == null) {
                break missingId;
            }

            id = R.id.txt_layout_company;
            TextInputLayout txtLayoutCompany = ViewBindings.findChildViewById(rootView, id);
            if (txtLayoutCompany == null) {
                break missingId;
            }

            id = R.id.txt_layout_cpf;
            TextInputLayout txtLayoutCpf = ViewBindings.findChildViewById(rootView, id);
            if (txtLayoutCpf == null) {
                break missingId;
            }

            id = R.id.txt_layout_dt;
            TextInputLayout txtLayoutDt = ViewBindings.findChildViewById(rootView, id);
            if (txtLayoutDt == null) {
                break missingId;
            }

            id = R.id.txt_layout_genders;
            TextInputLayout txtLayoutGenders = ViewBindings.findChildViewById(rootView, id);
            if (txtLayoutGenders == null) {
                break missingId;
            }

            id = R.id.txt_layout_name;
            TextInputLayout txtLayoutName = ViewBindings.findChildViewById(rootView, id);
            if (txtLayoutName == null) {
                break missingId;
            }

            id = R.id.txt_layout_phone;
            TextInputLayout txtLayoutPhone = ViewBindings.findChildViewById(rootView, id);
            if (txtLayoutPhone == null) {
                break missingId;
            }

            id = R.id.txt_layout_rg;
            TextInputLayout txtLayoutRg = ViewBindings.findChildViewById(rootView, id);
            if (txtLayoutRg == null) {
                break missingId;
            }

            // Last lookup; reaching the return means each required view and the top bar binding
            // were obtained.
            id = R.id.txt_terms;
            TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
            if (txtTerms == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as relativeData, and topBar is passed as
            // its binding, not the raw view.
            return new SignUpBinding((RelativeLayout) rootView, btnContinueLoadingAnimation,
                    btnContinueSignUp, btnContinueText, checkBoxTerms, relativeData,
                    termsUseContainer, binding_topBar, txtInputCity, txtInputCompany, txtInputCpf,
                    txtInputDt, txtInputGenders, txtInputName, txtInputPhone, txtInputRg,
                    txtLayoutCity, txtLayoutCompany, txtLayoutCpf, txtLayoutDt, txtLayoutGenders,
                    txtLayoutName, txtLayoutPhone, txtLayoutRg, txtTerms);
        }
        // The failed id becomes its full resource name. For example, a missing checkBoxTerms gives
        // a message ending in the app's package followed by ":id/checkBoxTerms".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
