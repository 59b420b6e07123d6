/*
 * Binds a CardView-rooted option row made of a checkbox, an icon, a label and two image buttons,
 * plus optionContainer, which is the root card itself rather than a child. inflate builds the
 * hierarchy and passes it to bind. bind checks the five children in order and throws on the first
 * one missing. The constructor is private, so instances come only from bind with every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentOptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as getRoot. It is set from the root cast, not from a lookup, so it can never be
   * the view reported as missing.
   */
  @NonNull
  public final CardView optionContainer;

  @NonNull
  public final CheckBox paymentCheckbox;

  @NonNull
  public final AppCompatImageView paymentIcon;

  @NonNull
  public final TextView paymentLabel;

  @NonNull
  public final AppCompatImageButton pixCopyButton;

  @NonNull
  public final AppCompatImageButton pixEditButton;

  private PaymentOptionBinding(@NonNull CardView rootView,
      @NonNull CardView debitMachineOptionContainer, @NonNull CheckBox paymentCheckbox,
      @NonNull AppCompatImageView paymentIcon, @NonNull TextView paymentLabel,
      @NonNull AppCompatImageButton pixCopyBtn, @NonNull AppCompatImageButton pixEditBtn) {
    this.rootView = rootView;
    this.optionContainer = debitMachineOptionContainer;
    this.paymentCheckbox = paymentCheckbox;
    this.paymentIcon = paymentIcon;
    this.paymentLabel = paymentLabel;
    this.pixCopyButton = pixCopyBtn;
    this.pixEditButton = pixEditBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the branch below does, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(2131493076, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOptionBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing one is reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView throws
      // ClassCastException before any child is checked.
      CardView debitMachineOptionContainer = (CardView) rootView;

      // Children are checked in this order: checkbox, icon, label, copy button, edit button. If
      // the label and both buttons are absent, the message names the label's id.
      id = 2131297040;
      CheckBox paymentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (paymentCheckbox == null) {
        break missingId;
      }

      id = 2131297041;
      AppCompatImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = 2131297042;
      TextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = 2131297085;
      AppCompatImageButton pixCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (pixCopyBtn == null) {
        break missingId;
      }

      id = 2131297086;
      AppCompatImageButton pixEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (pixEditBtn == null) {
        break missingId;
      }

      return new PaymentOptionBinding((CardView) rootView, debitMachineOptionContainer,
          paymentCheckbox, paymentIcon, paymentLabel, pixCopyBtn, pixEditBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
