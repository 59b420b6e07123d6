/*
 * Wraps the consult_years layout so callers reach its button, progress bar and years input fields
 * through typed references. Both inflate overloads end in bind, which looks up every child once
 * and builds an immutable holder. A layout lacking any of the four ids fails there with a
 * NullPointerException naming that id, not later at first use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class ConsultYearsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button consultButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialAutoCompleteTextView yearsInput;

  @NonNull
  public final TextInputLayout yearsLayout;

  private ConsultYearsBinding(@NonNull LinearLayout rootView, @NonNull Button consultButton,
      @NonNull ProgressBar progressBar, @NonNull MaterialAutoCompleteTextView yearsInput,
      @NonNull TextInputLayout yearsLayout) {
    this.rootLayout = rootView;
    this.consultButton = consultButton;
    this.progressBar = progressBar;
    this.yearsInput = yearsInput;
    this.yearsLayout = yearsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ConsultYearsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultYearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root itself, which bind
    // needs; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.consult_years, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultYearsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the failing
    // id, e.g. R.id.txtInputYears when the button and progress bar were found but the input was
    // not.
    missingId: {
      id = R.id.btnConsult;
      Button consultButton = ViewBindings.findChildViewById(rootView, id);
      if (consultButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtInputYears;
      MaterialAutoCompleteTextView yearsInput = ViewBindings.findChildViewById(rootView, id);
      if (yearsInput == null) {
        break missingId;
      }

      id = R.id.txtLayoutYears;
      TextInputLayout yearsLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearsLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ConsultYearsBinding((LinearLayout) rootView, consultButton, progressBar,
          yearsInput, yearsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
