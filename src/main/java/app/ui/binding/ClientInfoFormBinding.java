/*
 * Wraps an inflated client-information form whose root is a ScrollView and exposes its text
 * fields, spinners, labels and containers as non-null fields. Callers go through one of the
 * inflate overloads, which inflate the layout and pass its root to bind, or call bind directly on
 * a view that is already inflated. bind looks up each child by resource id and either builds the
 * binding or throws, naming the first id it could not find. Once built, the object holds only
 * these view references, and getRoot returns the same ScrollView that the scrollView field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClientInfoFormBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind fills it by casting the view it was given to
   * ScrollView.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final EditText clientCpfField;

  @NonNull
  public final LinearLayout clientCpfLayout;

  @NonNull
  public final LinearLayout clientInfoContainer;

  @NonNull
  public final EditText clientNameField;

  @NonNull
  public final EditText clientPhoneField;

  @NonNull
  public final AutoCompleteTextView companyNameField;

  @NonNull
  public final TextView companyNameLabel;

  @NonNull
  public final LinearLayout paymentMethodContainer;

  @NonNull
  public final Spinner paymentMethodSpinner;

  @NonNull
  public final LinearLayout servicesContainer;

  @NonNull
  public final Spinner servicesSpinner;

  @NonNull
  public final TextView servicesLabel;

  /**
   * This is always the same object as root, because the only constructor call, in bind, passes the
   * root view for both arguments.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed a null
   * check first. Arguments are positional, and several share a type (three EditText and four
   * LinearLayout parameters), so swapping two of them still compiles but wires the wrong view to a
   * field.
   */
  private ClientInfoFormBinding(@NonNull ScrollView rootView, @NonNull EditText clientCpf,
      @NonNull LinearLayout clientCpfLayout, @NonNull LinearLayout clientInfoContainer,
      @NonNull EditText clientName, @NonNull EditText clientPhoneNumber,
      @NonNull AutoCompleteTextView companyName, @NonNull TextView companyNameLabel,
      @NonNull LinearLayout paymentMethodContainer, @NonNull Spinner paymentMethodSpinner,
      @NonNull LinearLayout servicesContainer, @NonNull Spinner servicesSpinner,
      @NonNull TextView textView4, @NonNull ScrollView viewScroll) {
    this.root = rootView;
    this.clientCpfField = clientCpf;
    this.clientCpfLayout = clientCpfLayout;
    this.clientInfoContainer = clientInfoContainer;
    this.clientNameField = clientName;
    this.clientPhoneField = clientPhoneNumber;
    this.companyNameField = companyName;
    this.companyNameLabel = companyNameLabel;
    this.paymentMethodContainer = paymentMethodContainer;
    this.paymentMethodSpinner = paymentMethodSpinner;
    this.servicesContainer = servicesContainer;
    this.servicesSpinner = servicesSpinner;
    this.servicesLabel = textView4;
    this.scrollView = viewScroll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ClientInfoFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the inflated root gets no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asked to attach. The inflater then uses parent only to
    // build layout parameters and returns the inflated root itself rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(2131492975, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientInfoFormBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found, so the code after the block can name it. Reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.client_cpf_field;
      EditText clientCpf = ViewBindings.findChildViewById(rootView, id);
      if (clientCpf == null) {
        break missingId;
      }

      id = R.id.client_cpf_layout;
      LinearLayout clientCpfLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientCpfLayout == null) {
        break missingId;
      }

      id = R.id.client_info_container;
      LinearLayout clientInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoContainer == null) {
        break missingId;
      }

      id = R.id.client_name_field;
      EditText clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.client_phone_field;
      EditText clientPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (clientPhoneNumber == null) {
        break missingId;
      }

      id = R.id.company_name_field;
      AutoCompleteTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_name_label;
      TextView companyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (companyNameLabel == null) {
        break missingId;
      }

      id = R.id.payment_method_container;
      LinearLayout paymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.payment_method_spinner;
      Spinner paymentMethodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSpinner == null) {
        break missingId;
      }

      id = R.id.services_container;
      LinearLayout servicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicesContainer == null) {
        break missingId;
      }

      id = R.id.services_spinner;
      Spinner servicesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (servicesSpinner == null) {
        break missingId;
      }

      id = R.id.services_label;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root is not looked up but cast. A root that is not a ScrollView fails here with
      // ClassCastException, after all child lookups have passed.
      ScrollView viewScroll = (ScrollView) rootView;

      return new ClientInfoFormBinding((ScrollView) rootView, clientCpf, clientCpfLayout,
          clientInfoContainer, clientName, clientPhoneNumber, companyName, companyNameLabel,
          paymentMethodContainer, paymentMethodSpinner, servicesContainer, servicesSpinner,
          textView4, viewScroll);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a missing
    // phone field gives a message ending in id/client_phone_field. Any thrown exception means the
    // inflated layout does not match this binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
