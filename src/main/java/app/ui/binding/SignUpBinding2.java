/*
 * Binds the sign_up layout into one holder: a continue card with its text and Lottie loading
 * animation, two caption texts, an included top bar, and text input layouts each paired with its
 * edit text for email, password, confirm password and referrer. bind resolves them in a fixed
 * order, stopping with a NullPointerException naming the first missing id. The included top bar is
 * wrapped in its own binding, so its children are reached through topbar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SignUpBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView continueLoadingAnimation;

  @NonNull
  public final CardView signUpCard;

  @NonNull
  public final TextView continueText;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  /**
   * A nested binding rather than a View, built from the included top bar found in bind.
   */
  @NonNull
  public final TopBarBinding topbar;

  @NonNull
  public final TextInputEditText confirmPasswordInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText referrerInput;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout referrerLayout;

  private SignUpBinding2(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView continueLoadingAnimation, @NonNull CardView signUpCard,
      @NonNull TextView continueText, @NonNull RelativeLayout dataLayout,
      @NonNull TextView subtitleText, @NonNull TextView captionText, @NonNull TopBarBinding topbar,
      @NonNull TextInputEditText confirmPasswordInput, @NonNull TextInputEditText emailInput,
      @NonNull TextInputEditText passwordInput, @NonNull TextInputEditText referrerInput,
      @NonNull TextInputLayout confirmPasswordLayout, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputLayout referrerLayout) {
    this.rootView = rootView;
    this.continueLoadingAnimation = continueLoadingAnimation;
    this.signUpCard = signUpCard;
    this.continueText = continueText;
    this.dataLayout = dataLayout;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.topbar = topbar;
    this.confirmPasswordInput = confirmPasswordInput;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.referrerInput = referrerInput;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.referrerLayout = referrerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root given to bind is the layout's own root; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.sign_up, parent, false);
    // attachToParent with a null parent fails here, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpBinding2 bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Views are checked in this order and the first missing one ends the block; with the three
    // continue views found and textView2 absent, id holds R.id.textView2 for the message.
    missingId: {
      id = R.id.btnContinueLoadingAnimation;
      LottieAnimationView continueLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (continueLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.btnContinueSignUp;
      CardView signUpCard = ViewBindings.findChildViewById(rootView, id);
      if (signUpCard == null) {
        break missingId;
      }

      id = R.id.btnContinueText;
      TextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      // No lookup is done for dataLayout: the root is cast and reused, so it cannot be missing,
      // but a root that is not a RelativeLayout throws ClassCastException here before any later
      // check.
      RelativeLayout dataLayout = (RelativeLayout) rootView;

      id = R.id.textView2;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.topbar;
      // The include is found as a plain View first, so a missing top bar reports R.id.topbar
      // before TopBarBinding.bind looks inside it.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Exceptions thrown by TopBarBinding.bind propagate out of this method instead of reaching
      // the missing-id message below.
      TopBarBinding binding_topbar = TopBarBinding.bind(topbar);

      // All four edit texts are checked before any of the four layouts, so when an input and its
      // own layout are both absent, the input's id is the one reported.
      id = R.id.txtInputConfirmPassword;
      TextInputEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.txtInputEmail;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.txtInputPassword;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.txtInputReferrer;
      TextInputEditText referrerInput = ViewBindings.findChildViewById(rootView, id);
      if (referrerInput == null) {
        break missingId;
      }

      id = R.id.txtLayoutConfirmPassword;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.txtLayoutEmail;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.txtLayoutPassword;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.txtLayoutReferrer;
      TextInputLayout referrerLayout = ViewBindings.findChildViewById(rootView, id);
      if (referrerLayout == null) {
        break missingId;
      }

      // Both rootView and dataLayout receive the root, the first by a fresh cast and the second by
      // the one made earlier.
      return new SignUpBinding2((RelativeLayout) rootView, continueLoadingAnimation, signUpCard,
          continueText, dataLayout, subtitleText, captionText, binding_topbar, confirmPasswordInput,
          emailInput, passwordInput, referrerInput, confirmPasswordLayout, emailLayout,
          passwordLayout, referrerLayout);
    }
    // Only reachable through a break; id still holds the failing resource, formatted as
    // package:id/name by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
