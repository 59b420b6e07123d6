/*
 * Inflates or wraps the sign-in layout and hands back one object that holds its root ScrollView
 * and twelve child views, so callers look nothing up themselves. Both inflate overloads end in
 * bind, which checks the children in field order and then either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Every field is final and set only by
 * the private constructor that bind calls, so a binding's references never change after bind
 * returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

/**
 * Views of the fragment_sign_in layout; bind finds every one or throws, so no field is null.
 */
public final class FragmentSignInBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout boxPhoneCode;

  @NonNull
  public final MaterialAutoCompleteTextView countryCodeAutocomplete;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final LinearLayout containerPassword;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextView forgotPassword;

  /**
   * Typed as a CardView, not a Button, so only View-level methods such as setOnClickListener can
   * be used on it without a cast.
   */
  @NonNull
  public final CardView continueButton;

  @NonNull
  public final TextView btnContinueText;

  @NonNull
  public final LottieAnimationView btnContinueLoadingAnimation;

  @NonNull
  public final TextView version;

  /**
   * Arguments are positional and many share a type: three TextView, two LinearLayout, two
   * TextInputLayout and two TextInputEditText. Swapping two of them in the call inside bind still
   * compiles and silently binds the wrong view, so keep this order in step with the field list.
   */
  private FragmentSignInBinding(@NonNull ScrollView rootView, @NonNull LinearLayout boxPhoneCode,
      @NonNull MaterialAutoCompleteTextView countryCodeAutocomplete,
      @NonNull TextInputLayout textInputPhone, @NonNull TextInputEditText phoneEditText,
      @NonNull LinearLayout containerPassword, @NonNull TextInputLayout textInputPassword,
      @NonNull TextInputEditText passwordEditText, @NonNull TextView forgotPassword,
      @NonNull CardView continueButton, @NonNull TextView btnContinueText,
      @NonNull LottieAnimationView btnContinueLoadingAnimation, @NonNull TextView version) {
    this.rootView = rootView;
    this.boxPhoneCode = boxPhoneCode;
    this.countryCodeAutocomplete = countryCodeAutocomplete;
    this.textInputPhone = textInputPhone;
    this.phoneEditText = phoneEditText;
    this.containerPassword = containerPassword;
    this.textInputPassword = textInputPassword;
    this.passwordEditText = passwordEditText;
    this.forgotPassword = forgotPassword;
    this.continueButton = continueButton;
    this.btnContinueText = btnContinueText;
    this.btnContinueLoadingAnimation = btnContinueLoadingAnimation;
    this.version = version;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams, since
    // the inflater has no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true. With true, LayoutInflater.inflate would
    // return the parent instead of the inflated root, and bind would then search and cast the
    // wrong view. Passing parent still lets its LayoutParams be generated for the root.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The label and the String declared after the block share the name missingId, and Java keeps
    // labels apart from variables, so they do not clash. Every break comes right after an
    // assignment to id, which is why id can be read after the block without an initial value.
    missingId: {
      id = R.id.box_phone_code;
      LinearLayout boxPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (boxPhoneCode == null) {
        break missingId;
      }

      id = R.id.country_code_autocomplete;
      // findChildViewById is generic, so this assignment casts the found view. A view with this id
      // but another class makes the line throw ClassCastException instead of reporting a missing
      // id.
      MaterialAutoCompleteTextView countryCodeAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeAutocomplete == null) {
        break missingId;
      }

      id = R.id.text_input_phone;
      TextInputLayout textInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.container_password;
      LinearLayout containerPassword = ViewBindings.findChildViewById(rootView, id);
      if (containerPassword == null) {
        break missingId;
      }

      id = R.id.text_input_password;
      TextInputLayout textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.continue_button;
      CardView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.btnContinueText;
      TextView btnContinueText = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueText == null) {
        break missingId;
      }

      id = R.id.btnContinueLoadingAnimation;
      LottieAnimationView btnContinueLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The rootView cast comes only after every child is found, so a missing child is reported
      // before a wrong root type. A root that is not a ScrollView throws ClassCastException here.
      return new FragmentSignInBinding((ScrollView) rootView, boxPhoneCode, countryCodeAutocomplete,
          textInputPhone, phoneEditText, containerPassword, textInputPassword, passwordEditText,
          forgotPassword, continueButton, btnContinueText, btnContinueLoadingAnimation, version);
    }
    // Example: if box_phone_code is found but country_code_autocomplete is not, id still holds
    // R.id.country_code_autocomplete, and its resource name, in package:type/entry form, is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
