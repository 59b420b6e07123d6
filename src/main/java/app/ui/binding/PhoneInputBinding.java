/*
 * Binds a ConstraintLayout-rooted hierarchy holding a TextInputEditText and a TextInputLayout,
 * exposed as phoneInput and phoneLayout. The field names differ from the constructor parameters
 * and local variables. bind looks up the edit text first, then the layout, and throws naming the
 * first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PhoneInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  private PhoneInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText txtInputPhone,
      @NonNull TextInputLayout txtLayoutPhoneConfirmation) {
    this.rootView = rootView;
    this.phoneInput = txtInputPhone;
    this.phoneLayout = txtLayoutPhoneConfirmation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so with attachToParent true the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(2131492971, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneInputBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing one is reported by name.
    int id;
    missingId: {
      // The edit text is looked up before the layout, so if both are missing the error names the
      // edit text's id.
      id = 2131297578;
      TextInputEditText txtInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtInputPhone == null) {
        break missingId;
      }

      id = 2131297617;
      TextInputLayout txtLayoutPhoneConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (txtLayoutPhoneConfirmation == null) {
        break missingId;
      }

      // Reached only when both children were found. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new PhoneInputBinding((ConstraintLayout) rootView, txtInputPhone,
          txtLayoutPhoneConfirmation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
