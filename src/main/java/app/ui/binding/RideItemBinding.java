/*
 * Holds typed references to the twenty TextViews of the ride_item layout and to its LinearLayout
 * root. inflate builds the view tree from the layout resource, may add it to a parent, and hands
 * the root to bind. bind looks up each child by ID in a fixed order and passes them all to the
 * private constructor. A layout that lacks any listed ID, or whose root is not a LinearLayout,
 * makes bind throw instead of returning a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the ride_item layout; bind finds every one or throws, so no field is null.
 */
public final class RideItemBinding implements ViewBinding {
  /**
   * Same view object that bind received, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderIdLabel;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView rideStatus;

  @NonNull
  public final TextView clientNameLabel;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView clientPhoneLabel;

  @NonNull
  public final TextView clientPhone;

  @NonNull
  public final TextView clientOriginLabel;

  @NonNull
  public final TextView clientOrigin;

  @NonNull
  public final TextView clientDestinyLabel;

  @NonNull
  public final TextView clientDestiny;

  @NonNull
  public final TextView clientEstablishmentLabel;

  @NonNull
  public final TextView clientEstablishmentId;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView paymentMethodLabel;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView totalPrice;

  /**
   * Private, so bind is the only path that creates an instance; it just stores the views that bind
   * already found.
   */
  private RideItemBinding(@NonNull LinearLayout rootView, @NonNull TextView orderIdLabel,
      @NonNull TextView orderId, @NonNull TextView rideStatus, @NonNull TextView clientNameLabel,
      @NonNull TextView clientName, @NonNull TextView clientPhoneLabel,
      @NonNull TextView clientPhone, @NonNull TextView clientOriginLabel,
      @NonNull TextView clientOrigin, @NonNull TextView clientDestinyLabel,
      @NonNull TextView clientDestiny, @NonNull TextView clientEstablishmentLabel,
      @NonNull TextView clientEstablishmentId, @NonNull TextView descriptionLabel,
      @NonNull TextView description, @NonNull TextView paymentMethodLabel,
      @NonNull TextView paymentMethod, @NonNull TextView priceLabel, @NonNull TextView price,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.orderIdLabel = orderIdLabel;
    this.orderId = orderId;
    this.rideStatus = rideStatus;
    this.clientNameLabel = clientNameLabel;
    this.clientName = clientName;
    this.clientPhoneLabel = clientPhoneLabel;
    this.clientPhone = clientPhone;
    this.clientOriginLabel = clientOriginLabel;
    this.clientOrigin = clientOrigin;
    this.clientDestinyLabel = clientDestinyLabel;
    this.clientDestiny = clientDestiny;
    this.clientEstablishmentLabel = clientEstablishmentLabel;
    this.clientEstablishmentId = clientEstablishmentId;
    this.descriptionLabel = descriptionLabel;
    this.description = description;
    this.paymentMethodLabel = paymentMethodLabel;
    this.paymentMethod = paymentMethod;
    this.priceLabel = priceLabel;
    this.price = price;
    this.totalPrice = totalPrice;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout parameters from, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so the inflater can give the root
    // layout parameters of the parent's type; attaching is done separately below.
    View root = inflater.inflate(R.layout.ride_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The root is added before bind runs, so if bind then throws, the root
    // stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view already inflated from ride_item. rootView is cast to LinearLayout only
   * after all twenty lookups succeed, so a wrong root type shows up as a ClassCastException, not
   * as the missing-view message.
   */
  @NonNull
  public static RideItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each lookup writes its ID to id before searching, so when a break leaves this block, id
    // still holds the ID that was not found. For example, if client_phone is absent, the six
    // earlier lookups pass, the break fires at that step, and later IDs are never checked.
    missingId: {
      id = R.id.order_id_label;
      TextView orderIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderIdLabel == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.ride_status;
      TextView rideStatus = ViewBindings.findChildViewById(rootView, id);
      if (rideStatus == null) {
        break missingId;
      }

      id = R.id.client_name_label;
      TextView clientNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientNameLabel == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.client_phone_label;
      TextView clientPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientPhoneLabel == null) {
        break missingId;
      }

      id = R.id.client_phone;
      TextView clientPhone = ViewBindings.findChildViewById(rootView, id);
      if (clientPhone == null) {
        break missingId;
      }

      id = R.id.client_origin_label;
      TextView clientOriginLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientOriginLabel == null) {
        break missingId;
      }

      id = R.id.client_origin;
      TextView clientOrigin = ViewBindings.findChildViewById(rootView, id);
      if (clientOrigin == null) {
        break missingId;
      }

      id = R.id.client_destiny_label;
      TextView clientDestinyLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientDestinyLabel == null) {
        break missingId;
      }

      id = R.id.client_destiny;
      TextView clientDestiny = ViewBindings.findChildViewById(rootView, id);
      if (clientDestiny == null) {
        break missingId;
      }

      id = R.id.client_establishment_label;
      TextView clientEstablishmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientEstablishmentLabel == null) {
        break missingId;
      }

      id = R.id.client_establishment_id;
      TextView clientEstablishmentId = ViewBindings.findChildViewById(rootView, id);
      if (clientEstablishmentId == null) {
        break missingId;
      }

      id = R.id.description_label;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.payment_method_label;
      TextView paymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Reached only when no lookup returned null, so every argument is non-null. All arguments
      // but the root are TextViews, so swapping two of them would still compile; their order must
      // match the constructor's.
      return new RideItemBinding((LinearLayout) rootView, orderIdLabel, orderId, rideStatus,
          clientNameLabel, clientName, clientPhoneLabel, clientPhone, clientOriginLabel,
          clientOrigin, clientDestinyLabel, clientDestiny, clientEstablishmentLabel,
          clientEstablishmentId, descriptionLabel, description, paymentMethodLabel, paymentMethod,
          priceLabel, price, totalPrice);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in something like id/client_phone rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the resource name is appended to a fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
