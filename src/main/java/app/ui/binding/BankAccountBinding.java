/*
 * Holds typed references to the 21 child views of the bank_account form under a ScrollView root:
 * back and help buttons, an info text, two form containers with their inputs, register and erase
 * buttons and a loading FrameLayout. inflate creates the tree from R.layout.bank_account and bind
 * checks all 21 ids in the order of the fields, so a layout edit that drops or renames any of them
 * fails at binding rather than when the view is first touched. Both the other-gateways container
 * and the Stripe container, with all their inputs, must exist in the layout for bind to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the bank_account layout; bind finds every one or throws, so no field is null.
 */
public final class BankAccountBinding implements ViewBinding {
  /**
   * ScrollView root; getRoot returns it with that type, and bind's cast requires it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final TextView infoText;

  /**
   * Bound together with stripeGatewayFormContainer; bind demands both, so neither can be removed
   * from the layout even if a screen shows only one.
   */
  @NonNull
  public final LinearLayout otherGatewaysFormContainer;

  /**
   * The TextInputLayout wrappers bankContainer, personTypeContainer, identifierNumberContainer and
   * variationContainer are bound apart from their inputs, so code can act on the box separately
   * from the text field; branchInput and accountNumberInput have no bound wrapper.
   */
  @NonNull
  public final TextInputLayout bankContainer;

  /**
   * bankInput, accountTypeInput and personTypeInput are MaterialAutoCompleteTextView, unlike the
   * other inputs, which are TextInputEditText.
   */
  @NonNull
  public final MaterialAutoCompleteTextView bankInput;

  @NonNull
  public final TextInputEditText branchInput;

  @NonNull
  public final TextInputEditText accountNumberInput;

  @NonNull
  public final MaterialAutoCompleteTextView accountTypeInput;

  @NonNull
  public final TextInputLayout personTypeContainer;

  @NonNull
  public final MaterialAutoCompleteTextView personTypeInput;

  @NonNull
  public final TextInputLayout identifierNumberContainer;

  @NonNull
  public final TextInputEditText identifierNumberInput;

  @NonNull
  public final TextInputLayout variationContainer;

  @NonNull
  public final TextInputEditText variationInput;

  /**
   * Holds the two Stripe inputs below; bound alongside the other-gateways form rather than instead
   * of it.
   */
  @NonNull
  public final LinearLayout stripeGatewayFormContainer;

  @NonNull
  public final TextInputEditText stripeAccountNumberInput;

  @NonNull
  public final TextInputEditText stripeRoutingNumberInput;

  @NonNull
  public final Button registerBankAccountBt;

  @NonNull
  public final Button eraseBankAccountBt;

  /**
   * Last in lookup order, so it is checked only after all 20 other children were found.
   */
  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * Takes the root and 21 children in field order; only bind calls it, after every lookup
   * succeeded.
   */
  private BankAccountBinding(@NonNull ScrollView rootView, @NonNull Button backButton,
      @NonNull Button helpButton, @NonNull TextView infoText,
      @NonNull LinearLayout otherGatewaysFormContainer, @NonNull TextInputLayout bankContainer,
      @NonNull MaterialAutoCompleteTextView bankInput, @NonNull TextInputEditText branchInput,
      @NonNull TextInputEditText accountNumberInput,
      @NonNull MaterialAutoCompleteTextView accountTypeInput,
      @NonNull TextInputLayout personTypeContainer,
      @NonNull MaterialAutoCompleteTextView personTypeInput,
      @NonNull TextInputLayout identifierNumberContainer,
      @NonNull TextInputEditText identifierNumberInput, @NonNull TextInputLayout variationContainer,
      @NonNull TextInputEditText variationInput, @NonNull LinearLayout stripeGatewayFormContainer,
      @NonNull TextInputEditText stripeAccountNumberInput,
      @NonNull TextInputEditText stripeRoutingNumberInput, @NonNull Button registerBankAccountBt,
      @NonNull Button eraseBankAccountBt, @NonNull FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.helpButton = helpButton;
    this.infoText = infoText;
    this.otherGatewaysFormContainer = otherGatewaysFormContainer;
    this.bankContainer = bankContainer;
    this.bankInput = bankInput;
    this.branchInput = branchInput;
    this.accountNumberInput = accountNumberInput;
    this.accountTypeInput = accountTypeInput;
    this.personTypeContainer = personTypeContainer;
    this.personTypeInput = personTypeInput;
    this.identifierNumberContainer = identifierNumberContainer;
    this.identifierNumberInput = identifierNumberInput;
    this.variationContainer = variationContainer;
    this.variationInput = variationInput;
    this.stripeGatewayFormContainer = stripeGatewayFormContainer;
    this.stripeAccountNumberInput = stripeAccountNumberInput;
    this.stripeRoutingNumberInput = stripeRoutingNumberInput;
    this.registerBankAccountBt = registerBankAccountBt;
    this.eraseBankAccountBt = eraseBankAccountBt;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root ScrollView's own layout attributes get no parent
    // LayoutParams at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the return is this layout's ScrollView and not parent.
    View root = inflater.inflate(R.layout.bank_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // With 21 lookups, a break at any of them jumps straight to the throw and later ids are never
    // checked, so after one missing view is added back the next missing one can surface.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.help_button;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.other_gateways_form_container;
      LinearLayout otherGatewaysFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherGatewaysFormContainer == null) {
        break missingId;
      }

      id = R.id.bank_container;
      TextInputLayout bankContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankContainer == null) {
        break missingId;
      }

      id = R.id.bank_input;
      MaterialAutoCompleteTextView bankInput = ViewBindings.findChildViewById(rootView, id);
      if (bankInput == null) {
        break missingId;
      }

      id = R.id.branch_input;
      TextInputEditText branchInput = ViewBindings.findChildViewById(rootView, id);
      if (branchInput == null) {
        break missingId;
      }

      id = R.id.account_number_input;
      TextInputEditText accountNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberInput == null) {
        break missingId;
      }

      id = R.id.account_type_input;
      MaterialAutoCompleteTextView accountTypeInput = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeInput == null) {
        break missingId;
      }

      id = R.id.person_type_container;
      TextInputLayout personTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (personTypeContainer == null) {
        break missingId;
      }

      id = R.id.person_type_input;
      MaterialAutoCompleteTextView personTypeInput = ViewBindings.findChildViewById(rootView, id);
      if (personTypeInput == null) {
        break missingId;
      }

      id = R.id.identifier_number_container;
      TextInputLayout identifierNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (identifierNumberContainer == null) {
        break missingId;
      }

      id = R.id.identifier_number_input;
      TextInputEditText identifierNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (identifierNumberInput == null) {
        break missingId;
      }

      id = R.id.variation_container;
      TextInputLayout variationContainer = ViewBindings.findChildViewById(rootView, id);
      if (variationContainer == null) {
        break missingId;
      }

      id = R.id.variation_input;
      TextInputEditText variationInput = ViewBindings.findChildViewById(rootView, id);
      if (variationInput == null) {
        break missingId;
      }

      // The Stripe container and its two inputs are looked up after the other form's fields; both
      // forms must be in the layout.
      id = R.id.stripe_gateway_form_container;
      LinearLayout stripeGatewayFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (stripeGatewayFormContainer == null) {
        break missingId;
      }

      id = R.id.stripe_account_number_input;
      TextInputEditText stripeAccountNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (stripeAccountNumberInput == null) {
        break missingId;
      }

      id = R.id.stripe_routing_number_input;
      TextInputEditText stripeRoutingNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (stripeRoutingNumberInput == null) {
        break missingId;
      }

      id = R.id.register_bank_account_bt;
      Button registerBankAccountBt = ViewBindings.findChildViewById(rootView, id);
      if (registerBankAccountBt == null) {
        break missingId;
      }

      id = R.id.erase_bank_account_bt;
      Button eraseBankAccountBt = ViewBindings.findChildViewById(rootView, id);
      if (eraseBankAccountBt == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ScrollView; arguments must follow
      // the constructor's order, because several share a type and a swap would still compile.
      return new BankAccountBinding((ScrollView) rootView, backButton, helpButton, infoText,
          otherGatewaysFormContainer, bankContainer, bankInput, branchInput, accountNumberInput,
          accountTypeInput, personTypeContainer, personTypeInput, identifierNumberContainer,
          identifierNumberInput, variationContainer, variationInput, stripeGatewayFormContainer,
          stripeAccountNumberInput, stripeRoutingNumberInput, registerBankAccountBt,
          eraseBankAccountBt, loadingLayout);
    }
    // If variation_input is missing, id holds R.id.variation_input and the message ends in
    // id/variation_input.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before the constructor runs, so no partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
