/*
 * Holds typed references to the forgot_password_sms layout: a code-sent text, a ConstraintLayout,
 * four TextViews txtInputPhone1 to txtInputPhone4, a wrong-code warning, a timer text, a confirm
 * button and a progress bar. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up the ten children in a fixed order. It either returns an instance with every field
 * set or throws a NullPointerException naming the first ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the forgot_password_sms layout; bind finds every one or throws, so no field is null.
 */
public final class ForgotPasswordSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCodeSentTo;

  /**
   * Looked up by ID from the root like every other field; bind does not check that the four input
   * texts are nested inside it.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutSmsCode;

  @NonNull
  public final TextView txtInputPhone1;

  @NonNull
  public final TextView txtInputPhone2;

  @NonNull
  public final TextView txtInputPhone3;

  @NonNull
  public final TextView txtInputPhone4;

  @NonNull
  public final TextView wrongCodeWarning;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final Button btnConfirmCode;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, reached only from bind after each of the ten lookups has returned a view.
   */
  private ForgotPasswordSmsBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCodeSentTo,
      @NonNull ConstraintLayout constraintLayoutSmsCode, @NonNull TextView txtInputPhone1,
      @NonNull TextView txtInputPhone2, @NonNull TextView txtInputPhone3,
      @NonNull TextView txtInputPhone4, @NonNull TextView wrongCodeWarning,
      @NonNull TextView txtTimer, @NonNull Button btnConfirmCode,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.txtCodeSentTo = txtCodeSentTo;
    this.constraintLayoutSmsCode = constraintLayoutSmsCode;
    this.txtInputPhone1 = txtInputPhone1;
    this.txtInputPhone2 = txtInputPhone2;
    this.txtInputPhone3 = txtInputPhone3;
    this.txtInputPhone4 = txtInputPhone4;
    this.wrongCodeWarning = wrongCodeWarning;
    this.txtTimer = txtTimer;
    this.btnConfirmCode = btnConfirmCode;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root matching layout params while keeping the
    // returned view the forgot_password_sms root. Attaching via inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.forgot_password_sms, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordSmsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, and id is left holding
    // the ID that failed.
    missingId: {
      id = R.id.txt_code_sent_to;
      TextView txtCodeSentTo = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeSentTo == null) {
        break missingId;
      }

      id = R.id.constraint_layout_sms_code;
      ConstraintLayout constraintLayoutSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSmsCode == null) {
        break missingId;
      }

      id = R.id.txt_input_phone1;
      TextView txtInputPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (txtInputPhone1 == null) {
        break missingId;
      }

      id = R.id.txt_input_phone2;
      TextView txtInputPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInputPhone2 == null) {
        break missingId;
      }

      id = R.id.txt_input_phone3;
      TextView txtInputPhone3 = ViewBindings.findChildViewById(rootView, id);
      if (txtInputPhone3 == null) {
        break missingId;
      }

      id = R.id.txt_input_phone4;
      TextView txtInputPhone4 = ViewBindings.findChildViewById(rootView, id);
      if (txtInputPhone4 == null) {
        break missingId;
      }

      id = R.id.wrong_code_warning;
      TextView wrongCodeWarning = ViewBindings.findChildViewById(rootView, id);
      if (wrongCodeWarning == null) {
        break missingId;
      }

      id = R.id.txt_timer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.btn_confirm_code;
      Button btnConfirmCode = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCode == null) {
        break missingId;
      }

      // This ID is written progressBar rather than in the lowercase underscore style of the
      // others, and the layout must use exactly that ID.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a view that is not a LinearLayout,
      // even if all ten children exist.
      return new ForgotPasswordSmsBinding((LinearLayout) rootView, txtCodeSentTo,
          constraintLayoutSmsCode, txtInputPhone1, txtInputPhone2, txtInputPhone3, txtInputPhone4,
          wrongCodeWarning, txtTimer, btnConfirmCode, progressBar);
    }
    // If, say, txt_timer is absent, the earlier lookups have all passed, id holds that ID, and the
    // message ends in id/txt_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
