/*
 * Binds a ride-history card rooted in a CardView, exposing the date, hour, origin address, payment
 * method, total and in-progress label views plus their containers. Each inflate overload inflates
 * the layout and passes its root to bind. bind can also be used on a view inflated elsewhere, as
 * is common for list items. bind resolves every child by id and returns the binding, or throws
 * with the resource name of the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RideHistoryCardBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * Public fields are filled once in the constructor and never reassigned. After bind returns,
   * each refers to a view that was found in the tree.
   */
  @NonNull
  public final LinearLayoutCompat dateContainer;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView originAddressText;

  @NonNull
  public final LinearLayout paymentMethodContainer;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView rideInProgressLabel;

  @NonNull
  public final TextView totalText;

  /**
   * Private so that only bind constructs it, after null-checking every view. Six parameters are
   * TextView, so the order of bind's arguments must line up with these assignments, or texts such
   * as date and hour silently trade places.
   */
  private RideHistoryCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat dateContainer, @NonNull TextView dateHistoryText,
      @NonNull TextView hourHistoryText, @NonNull TextView originAddressHistoryText,
      @NonNull LinearLayout paymentMethodAndDestinyLayout,
      @NonNull TextView paymentMethodHistoryText, @NonNull TextView rideInProgressLabel,
      @NonNull TextView totalHistoryText) {
    this.root = rootView;
    this.dateContainer = dateContainer;
    this.dateText = dateHistoryText;
    this.hourText = hourHistoryText;
    this.originAddressText = originAddressHistoryText;
    // The view found under payment_method_and_destiny_layout is stored under the shorter name
    // paymentMethodContainer.
    this.paymentMethodContainer = paymentMethodAndDestinyLayout;
    this.paymentMethodText = paymentMethodHistoryText;
    this.rideInProgressLabel = rideInProgressLabel;
    this.totalText = totalHistoryText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static RideHistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideHistoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the card itself. The parent, if given, only supplies layout
    // parameters.
    View root = inflater.inflate(2131493105, parent, false);
    // With attachToParent true, a null parent makes addView throw. Adapters that pass false leave
    // attaching to the list itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideHistoryCardBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // The order below decides which id is reported when several are missing, because the first
    // null breaks out and leaves id at that lookup.
    missingId: {
      id = R.id.date_container;
      LinearLayoutCompat dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (dateHistoryText == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextView hourHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (hourHistoryText == null) {
        break missingId;
      }

      id = R.id.origin_address_text;
      TextView originAddressHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (originAddressHistoryText == null) {
        break missingId;
      }

      id = R.id.payment_method_and_destiny_layout;
      LinearLayout paymentMethodAndDestinyLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodAndDestinyLayout == null) {
        break missingId;
      }

      id = R.id.payment_method_text;
      TextView paymentMethodHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodHistoryText == null) {
        break missingId;
      }

      id = R.id.ride_in_progress_label;
      TextView rideInProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (rideInProgressLabel == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (totalHistoryText == null) {
        break missingId;
      }

      // The root is cast to CardView rather than looked up. A different root type throws
      // ClassCastException here.
      return new RideHistoryCardBinding((CardView) rootView, dateContainer, dateHistoryText,
          hourHistoryText, originAddressHistoryText, paymentMethodAndDestinyLayout,
          paymentMethodHistoryText, rideInProgressLabel, totalHistoryText);
    }
    // Turns the numeric id into a name such as one ending in id/total_text, so the exception
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
