/*
 * Holds typed references to the child views of the ride_detail layout so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind finds
 * each child by id under the given root. It stops at the first child that is absent and throws an
 * error naming it; otherwise it hands all views to the private constructor, which only stores
 * them. The root must be a ScrollView, and it is exposed twice, through getRoot and through
 * rideDetailRootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.MapView;

/**
 * Implements ViewBinding so generic code can call getRoot. Instances come only from the static
 * factories because the constructor is private, and every field is final, so a binding never
 * changes after it is built.
 */
public final class RideDetailBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind sets it to the same object as
   * rideDetailRootView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is set once in the constructor, so a binding never points at views from
   * another inflation. A binding kept after its views are discarded still holds them in memory
   * through these references.
   */
  @NonNull
  public final ImageView backRideDetailButton;

  @NonNull
  public final TextView backRideDetailText;

  /**
   * Typed as CardView. If the view with id btn_cancel_ride is of another class, the assignment in
   * bind throws ClassCastException rather than yielding null.
   */
  @NonNull
  public final CardView btnCancelRide;

  @NonNull
  public final CardView btnReturnToRide;

  /**
   * Found like any other child. Nothing in this class starts, stops or configures the animation;
   * that is left to whoever holds the binding.
   */
  @NonNull
  public final LottieAnimationView cancelRideLoading;

  @NonNull
  public final TextView cancelRideText;

  @NonNull
  public final TextView cashBackLabel;

  @NonNull
  public final TextView cashBackValue;

  @NonNull
  public final TextView clientNameLabel;

  @NonNull
  public final TextView clientNameValue;

  @NonNull
  public final ImageView dottedLine;

  @NonNull
  public final TextView estimatedPriceLabel;

  @NonNull
  public final TextView estimatedPriceValue;

  @NonNull
  public final LinearLayoutCompat firstStopContainer;

  /**
   * Guideline is a ConstraintLayout helper view that draws nothing, yet it is still a required
   * lookup, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView orderDetails;

  @NonNull
  public final TextView orderIdLabel;

  @NonNull
  public final TextView orderIdValue;

  @NonNull
  public final ConstraintLayout ordersDetailsContainer;

  @NonNull
  public final TextView productValue;

  @NonNull
  public final TextView productValueLabel;

  @NonNull
  public final TextView returnToRideLabel;

  @NonNull
  public final LottieAnimationView returnToRideLoading;

  @NonNull
  public final LinearLayout rideAddressContainer;

  @NonNull
  public final TextView rideAppFee;

  @NonNull
  public final TextView rideAppFeeValue;

  @NonNull
  public final TextView rideClientNameLabel;

  @NonNull
  public final TextView rideClientNameValue;

  /**
   * Stored as a plain RatingBar reference. No rating value, step or listener is set here.
   */
  @NonNull
  public final RatingBar rideClientRating;

  @NonNull
  public final TextView rideDateLabel;

  @NonNull
  public final TextView rideDateValue;

  @NonNull
  public final TextView rideDestinationValue;

  @NonNull
  public final ConstraintLayout rideDetailContainer;

  /**
   * Only the reference is found here. MapView expects its host to forward lifecycle calls such as
   * onCreate and onResume, and no code in this class does that.
   */
  @NonNull
  public final MapView rideDetailMap;

  /**
   * Not found by id but taken from the root itself, so it is always the same ScrollView instance
   * as rootView.
   */
  @NonNull
  public final ScrollView rideDetailRootView;

  @NonNull
  public final TextView rideDistanceValue;

  @NonNull
  public final TextView rideFirstStopValue;

  @NonNull
  public final TextView rideIdLabel;

  @NonNull
  public final TextView rideIdValue;

  @NonNull
  public final TextView rideNetValue;

  @NonNull
  public final TextView rideNetValueLabel;

  @NonNull
  public final TextView rideOriginValue;

  @NonNull
  public final TextView ridePaymentMethodValue;

  @NonNull
  public final TextView ridePromotionalCodeLabel;

  @NonNull
  public final TextView ridePromotionalCodeValue;

  @NonNull
  public final TextView rideRequestedLabel;

  @NonNull
  public final TextView rideRequestedText;

  @NonNull
  public final TextView rideRequestedValue;

  @NonNull
  public final TextView rideSecondStopValue;

  @NonNull
  public final TextView rideServiceDestinationNoteLabel;

  @NonNull
  public final TextView rideServiceDestinationNoteValue;

  @NonNull
  public final TextView rideServiceLabel;

  @NonNull
  public final TextView rideServiceOriginNoteLabel;

  @NonNull
  public final TextView rideServiceOriginNoteValue;

  @NonNull
  public final TextView rideServiceValue;

  @NonNull
  public final TextView rideStatusLabel;

  @NonNull
  public final TextView rideStatusValue;

  @NonNull
  public final LinearLayout rideTimeAndDistanceContainer;

  @NonNull
  public final TextView rideTimeValue;

  @NonNull
  public final TextView rideTotalValue;

  /**
   * Typed as LinearLayoutCompat, while rideAddressContainer is a plain LinearLayout. The two are
   * unrelated classes, so changing either tag in the layout breaks its cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat secondStopContainer;

  @NonNull
  public final TextView totalStopsLabel;

  @NonNull
  public final TextView totalStopsValue;

  /**
   * Private and free of checks. bind only reaches this call once every lookup has returned
   * non-null, which is what makes the NonNull annotations on the parameters and fields hold.
   */
  private RideDetailBinding(@NonNull ScrollView rootView, @NonNull ImageView backRideDetailButton,
      @NonNull TextView backRideDetailText, @NonNull CardView btnCancelRide,
      @NonNull CardView btnReturnToRide, @NonNull LottieAnimationView cancelRideLoading,
      @NonNull TextView cancelRideText, @NonNull TextView cashBackLabel,
      @NonNull TextView cashBackValue, @NonNull TextView clientNameLabel,
      @NonNull TextView clientNameValue, @NonNull ImageView dottedLine,
      @NonNull TextView estimatedPriceLabel, @NonNull TextView estimatedPriceValue,
      @NonNull LinearLayoutCompat firstStopContainer, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull TextView orderDetails,
      @NonNull TextView orderIdLabel, @NonNull TextView orderIdValue,
      @NonNull ConstraintLayout ordersDetailsContainer, @NonNull TextView productValue,
      @NonNull TextView productValueLabel, @NonNull TextView returnToRideLabel,
      @NonNull LottieAnimationView returnToRideLoading,
      @NonNull LinearLayout rideAddressContainer, @NonNull TextView rideAppFee,
      @NonNull TextView rideAppFeeValue, @NonNull TextView rideClientNameLabel,
      @NonNull TextView rideClientNameValue, @NonNull RatingBar rideClientRating,
      @NonNull TextView rideDateLabel, @NonNull TextView rideDateValue,
      @NonNull TextView rideDestinationValue, @NonNull ConstraintLayout rideDetailContainer,
      @NonNull MapView rideDetailMap, @NonNull ScrollView rideDetailRootView,
      @NonNull TextView rideDistanceValue, @NonNull TextView rideFirstStopValue,
      @NonNull TextView rideIdLabel, @NonNull TextView rideIdValue,
      @NonNull TextView rideNetValue, @NonNull TextView rideNetValueLabel,
      @NonNull TextView rideOriginValue, @NonNull TextView ridePaymentMethodValue,
      @NonNull TextView ridePromotionalCodeLabel, @NonNull TextView ridePromotionalCodeValue,
      @NonNull TextView rideRequestedLabel, @NonNull TextView rideRequestedText,
      @NonNull TextView rideRequestedValue, @NonNull TextView rideSecondStopValue,
      @NonNull TextView rideServiceDestinationNoteLabel,
      @NonNull TextView rideServiceDestinationNoteValue, @NonNull TextView rideServiceLabel,
      @NonNull TextView rideServiceOriginNoteLabel, @NonNull TextView rideServiceOriginNoteValue,
      @NonNull TextView rideServiceValue, @NonNull TextView rideStatusLabel,
      @NonNull TextView rideStatusValue, @NonNull LinearLayout rideTimeAndDistanceContainer,
      @NonNull TextView rideTimeValue, @NonNull TextView rideTotalValue,
      @NonNull LinearLayoutCompat secondStopContainer, @NonNull TextView totalStopsLabel,
      @NonNull TextView totalStopsValue) {
    // Plain field stores. Their order has no effect, since no assignment reads another field.
    this.rootView = rootView;
    this.backRideDetailButton = backRideDetailButton;
    this.backRideDetailText = backRideDetailText;
    this.btnCancelRide = btnCancelRide;
    this.btnReturnToRide = btnReturnToRide;
    this.cancelRideLoading = cancelRideLoading;
    this.cancelRideText = cancelRideText;
    this.cashBackLabel = cashBackLabel;
    this.cashBackValue = cashBackValue;
    this.clientNameLabel = clientNameLabel;
    this.clientNameValue = clientNameValue;
    this.dottedLine = dottedLine;
    this.estimatedPriceLabel = estimatedPriceLabel;
    this.estimatedPriceValue = estimatedPriceValue;
    this.firstStopContainer = firstStopContainer;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.orderDetails = orderDetails;
    this.orderIdLabel = orderIdLabel;
    this.orderIdValue = orderIdValue;
    this.ordersDetailsContainer = ordersDetailsContainer;
    this.productValue = productValue;
    this.productValueLabel = productValueLabel;
    this.returnToRideLabel = returnToRideLabel;
    this.returnToRideLoading = returnToRideLoading;
    this.rideAddressContainer = rideAddressContainer;
    this.rideAppFee = rideAppFee;
    this.rideAppFeeValue = rideAppFeeValue;
    this.rideClientNameLabel = rideClientNameLabel;
    this.rideClientNameValue = rideClientNameValue;
    this.rideClientRating = rideClientRating;
    this.rideDateLabel = rideDateLabel;
    this.rideDateValue = rideDateValue;
    this.rideDestinationValue = rideDestinationValue;
    this.rideDetailContainer = rideDetailContainer;
    this.rideDetailMap = rideDetailMap;
    this.rideDetailRootView = rideDetailRootView;
    this.rideDistanceValue = rideDistanceValue;
    this.rideFirstStopValue = rideFirstStopValue;
    this.rideIdLabel = rideIdLabel;
    this.rideIdValue = rideIdValue;
    this.rideNetValue = rideNetValue;
    this.rideNetValueLabel = rideNetValueLabel;
    this.rideOriginValue = rideOriginValue;
    this.ridePaymentMethodValue = ridePaymentMethodValue;
    this.ridePromotionalCodeLabel = ridePromotionalCodeLabel;
    this.ridePromotionalCodeValue = ridePromotionalCodeValue;
    this.rideRequestedLabel = rideRequestedLabel;
    this.rideRequestedText = rideRequestedText;
    this.rideRequestedValue = rideRequestedValue;
    this.rideSecondStopValue = rideSecondStopValue;
    this.rideServiceDestinationNoteLabel = rideServiceDestinationNoteLabel;
    this.rideServiceDestinationNoteValue = rideServiceDestinationNoteValue;
    this.rideServiceLabel = rideServiceLabel;
    this.rideServiceOriginNoteLabel = rideServiceOriginNoteLabel;
    this.rideServiceOriginNoteValue = rideServiceOriginNoteValue;
    this.rideServiceValue = rideServiceValue;
    this.rideStatusLabel = rideStatusLabel;
    this.rideStatusValue = rideStatusValue;
    this.rideTimeAndDistanceContainer = rideTimeAndDistanceContainer;
    this.rideTimeValue = rideTimeValue;
    this.rideTotalValue = rideTotalValue;
    this.secondStopContainer = secondStopContainer;
    this.totalStopsLabel = totalStopsLabel;
    this.totalStopsValue = totalStopsValue;
  }

  /**
   * Returns the ScrollView passed to bind, the same instance as rideDetailRootView, so either can
   * serve as the root of this layout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with a null parent and no attaching. The root's own layout_ attributes
   * therefore get no parent to build LayoutParams from, and the root is returned detached for the
   * caller to place.
   */
  @NonNull
  public static RideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static RideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attaching. The parent still supplies LayoutParams for the
    // root, and the call then returns the inflated root itself; attaching here would return the
    // parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.ride_detail, parent, false);
    // Attaching happens before bind, so a failed lookup in bind leaves the inflated view already
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the layout root, never the parent, so its ScrollView cast applies to
    // the ride_detail root element.
    return bind(root);
  }

  /**
   * Works on any view already inflated from ride_detail, not only on one from the inflate methods.
   * rootView must be a ScrollView, otherwise the cast further down throws ClassCastException once
   * the lookups before it have passed.
   */
  @NonNull
  public static RideDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so the error below can name it.
    int id;
    // The labeled block serves as a forward jump. Each failed lookup leaves through break with id
    // still holding the id it just searched for, and a successful run never falls out of the block
    // because it ends in a return.
    missingId: {
      id = R.id.back_ride_detail_button;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when no view carries the id. The result is cast to the declared local type on assignment.
      ImageView backRideDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (backRideDetailButton == null) {
        break missingId;
      }

      id = R.id.back_ride_detail_text;
      TextView backRideDetailText = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if back_ride_detail_button is found but back_ride_detail_text is not, id was
      // last set to R.id.back_ride_detail_text. The break fires here and the error names that id,
      // not the button's.
      if (backRideDetailText == null) {
        break missingId;
      }

      id = R.id.btn_cancel_ride;
      CardView btnCancelRide = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRide == null) {
        break missingId;
      }

      id = R.id.btn_return_to_ride;
      CardView btnReturnToRide = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnToRide == null) {
        break missingId;
      }

      id = R.id.cancel_ride_loading;
      LottieAnimationView cancelRideLoading = ViewBindings.findChildViewById(rootView, id);
      if (cancelRideLoading == null) {
        break missingId;
      }

      id = R.id.cancel_ride_text;
      TextView cancelRideText = ViewBindings.findChildViewById(rootView, id);
      if (cancelRideText == null) {
        break missingId;
      }

      id = R.id.cash_back_label;
      TextView cashBackLabel = ViewBindings.findChildViewById(rootView, id);
      if (cashBackLabel == null) {
        break missingId;
      }

      id = R.id.cash_back_value;
      TextView cashBackValue = ViewBindings.findChildViewById(rootView, id);
      if (cashBackValue == null) {
        break missingId;
      }

      id = R.id.client_name_label;
      TextView clientNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientNameLabel == null) {
        break missingId;
      }

      id = R.id.client_name_value;
      TextView clientNameValue = ViewBindings.findChildViewById(rootView, id);
      if (clientNameValue == null) {
        break missingId;
      }

      id = R.id.dotted_line;
      ImageView dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.estimated_price_label;
      TextView estimatedPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (estimatedPriceLabel == null) {
        break missingId;
      }

      id = R.id.estimated_price_value;
      TextView estimatedPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (estimatedPriceValue == null) {
        break missingId;
      }

      id = R.id.first_stop_container;
      LinearLayoutCompat firstStopContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstStopContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.order_details;
      TextView orderDetails = ViewBindings.findChildViewById(rootView, id);
      if (orderDetails == null) {
        break missingId;
      }

      id = R.id.order_id_label;
      TextView orderIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderIdLabel == null) {
        break missingId;
      }

      id = R.id.order_id_value;
      TextView orderIdValue = ViewBindings.findChildViewById(rootView, id);
      if (orderIdValue == null) {
        break missingId;
      }

      id = R.id.orders_details_container;
      ConstraintLayout ordersDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersDetailsContainer == null) {
        break missingId;
      }

      id = R.id.product_value;
      TextView productValue = ViewBindings.findChildViewById(rootView, id);
      if (productValue == null) {
        break missingId;
      }

      id = R.id.product_value_label;
      TextView productValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (productValueLabel == null) {
        break missingId;
      }

      id = R.id.return_to_ride_label;
      TextView returnToRideLabel = ViewBindings.findChildViewById(rootView, id);
      if (returnToRideLabel == null) {
        break missingId;
      }

      id = R.id.return_to_ride_loading;
      LottieAnimationView returnToRideLoading = ViewBindings.findChildViewById(rootView, id);
      if (returnToRideLoading == null) {
        break missingId;
      }

      id = R.id.ride_address_container;
      LinearLayout rideAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (rideAddressContainer == null) {
        break missingId;
      }

      id = R.id.ride_app_fee;
      TextView rideAppFee = ViewBindings.findChildViewById(rootView, id);
      if (rideAppFee == null) {
        break missingId;
      }

      id = R.id.ride_app_fee_value;
      TextView rideAppFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (rideAppFeeValue == null) {
        break missingId;
      }

      id = R.id.ride_client_name_label;
      TextView rideClientNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (rideClientNameLabel == null) {
        break missingId;
      }

      id = R.id.ride_client_name_value;
      TextView rideClientNameValue = ViewBindings.findChildViewById(rootView, id);
      if (rideClientNameValue == null) {
        break missingId;
      }

      id = R.id.ride_client_rating;
      RatingBar rideClientRating = ViewBindings.findChildViewById(rootView, id);
      if (rideClientRating == null) {
        break missingId;
      }

      id = R.id.ride_date_label;
      TextView rideDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rideDateLabel == null) {
        break missingId;
      }

      id = R.id.ride_date_value;
      TextView rideDateValue = ViewBindings.findChildViewById(rootView, id);
      if (rideDateValue == null) {
        break missingId;
      }

      id = R.id.ride_destination_value;
      TextView rideDestinationValue = ViewBindings.findChildViewById(rootView, id);
      if (rideDestinationValue == null) {
        break missingId;
      }

      id = R.id.ride_detail_container;
      ConstraintLayout rideDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (rideDetailContainer == null) {
        break missingId;
      }

      id = R.id.ride_detail_map;
      MapView rideDetailMap = ViewBindings.findChildViewById(rootView, id);
      if (rideDetailMap == null) {
        break missingId;
      }

      // Taken by cast instead of lookup because findChildViewById never returns the root. This
      // cast runs only after the 35 lookups above it have passed, so a wrong root type surfaces
      // here as ClassCastException.
      ScrollView rideDetailRootView = (ScrollView) rootView;

      id = R.id.ride_distance_value;
      TextView rideDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (rideDistanceValue == null) {
        break missingId;
      }

      id = R.id.ride_first_stop_value;
      TextView rideFirstStopValue = ViewBindings.findChildViewById(rootView, id);
      if (rideFirstStopValue == null) {
        break missingId;
      }

      id = R.id.ride_id_label;
      TextView rideIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (rideIdLabel == null) {
        break missingId;
      }

      id = R.id.ride_id_value;
      TextView rideIdValue = ViewBindings.findChildViewById(rootView, id);
      if (rideIdValue == null) {
        break missingId;
      }

      id = R.id.ride_net_value;
      TextView rideNetValue = ViewBindings.findChildViewById(rootView, id);
      if (rideNetValue == null) {
        break missingId;
      }

      id = R.id.ride_net_value_label;
      TextView rideNetValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (rideNetValueLabel == null) {
        break missingId;
      }

      id = R.id.ride_origin_value;
      TextView rideOriginValue = ViewBindings.findChildViewById(rootView, id);
      if (rideOriginValue == null) {
        break missingId;
      }

      id = R.id.ride_payment_method_value;
      TextView ridePaymentMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (ridePaymentMethodValue == null) {
        break missingId;
      }

      id = R.id.ride_promotional_code_label;
      TextView ridePromotionalCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ridePromotionalCodeLabel == null) {
        break missingId;
      }

      id = R.id.ride_promotional_code_value;
      TextView ridePromotionalCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (ridePromotionalCodeValue == null) {
        break missingId;
      }

      id = R.id.ride_requested_label;
      TextView rideRequestedLabel = ViewBindings.findChildViewById(rootView, id);
      if (rideRequestedLabel == null) {
        break missingId;
      }

      id = R.id.ride_requested_text;
      TextView rideRequestedText = ViewBindings.findChildViewById(rootView, id);
      if (rideRequestedText == null) {
        break missingId;
      }

      id = R.id.ride_requested_value;
      TextView rideRequestedValue = ViewBindings.findChildViewById(rootView, id);
      if (rideRequestedValue == null) {
        break missingId;
      }

      id = R.id.ride_second_stop_value;
      TextView rideSecondStopValue = ViewBindings.findChildViewById(rootView, id);
      if (rideSecondStopValue == null) {
        break missingId;
      }

      id = R.id.ride_service_destination_note_label;
      TextView rideServiceDestinationNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (rideServiceDestinationNoteLabel == null) {
        break missingId;
      }

      id = R.id.ride_service_destination_note_value;
      TextView rideServiceDestinationNoteValue = ViewBindings.findChildViewById(rootView, id);
      if (rideServiceDestinationNoteValue == null) {
        break missingId;
      }

      id = R.id.ride_service_label;
      TextView rideServiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (rideServiceLabel == null) {
        break missingId;
      }

      id = R.id.ride_service_origin_note_label;
      TextView rideServiceOriginNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (rideServiceOriginNoteLabel == null) {
        break missingId;
      }

      id = R.id.ride_service_origin_note_value;
      TextView rideServiceOriginNoteValue = ViewBindings.findChildViewById(rootView, id);
      if (rideServiceOriginNoteValue == null) {
        break missingId;
      }

      id = R.id.ride_service_value;
      TextView rideServiceValue = ViewBindings.findChildViewById(rootView, id);
      if (rideServiceValue == null) {
        break missingId;
      }

      id = R.id.ride_status_label;
      TextView rideStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (rideStatusLabel == null) {
        break missingId;
      }

      id = R.id.ride_status_value;
      TextView rideStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (rideStatusValue == null) {
        break missingId;
      }

      id = R.id.ride_time_and_distance_container;
      LinearLayout rideTimeAndDistanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rideTimeAndDistanceContainer == null) {
        break missingId;
      }

      id = R.id.ride_time_value;
      TextView rideTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (rideTimeValue == null) {
        break missingId;
      }

      id = R.id.ride_total_value;
      TextView rideTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (rideTotalValue == null) {
        break missingId;
      }

      id = R.id.second_stop_container;
      LinearLayoutCompat secondStopContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondStopContainer == null) {
        break missingId;
      }

      id = R.id.total_stops_label;
      TextView totalStopsLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalStopsLabel == null) {
        break missingId;
      }

      // Last lookup. Once past its check, every local above is non-null, which is why the
      // constructor call below needs no further checks.
      id = R.id.total_stops_value;
      TextView totalStopsValue = ViewBindings.findChildViewById(rootView, id);
      if (totalStopsValue == null) {
        break missingId;
      }

      // The cast root is passed twice, first as rootView and again as rideDetailRootView, which is
      // why the two fields always refer to one object.
      return new RideDetailBinding((ScrollView) rootView, backRideDetailButton, backRideDetailText,
          btnCancelRide, btnReturnToRide, cancelRideLoading, cancelRideText, cashBackLabel,
          cashBackValue, clientNameLabel, clientNameValue, dottedLine, estimatedPriceLabel,
          estimatedPriceValue, firstStopContainer, guideline, guideline2, orderDetails, orderIdLabel,
          orderIdValue, ordersDetailsContainer, productValue, productValueLabel, returnToRideLabel,
          returnToRideLoading, rideAddressContainer, rideAppFee, rideAppFeeValue, rideClientNameLabel,
          rideClientNameValue, rideClientRating, rideDateLabel, rideDateValue, rideDestinationValue,
          rideDetailContainer, rideDetailMap, rideDetailRootView, rideDistanceValue,
          rideFirstStopValue, rideIdLabel, rideIdValue, rideNetValue, rideNetValueLabel,
          rideOriginValue, ridePaymentMethodValue, ridePromotionalCodeLabel, ridePromotionalCodeValue,
          rideRequestedLabel, rideRequestedText, rideRequestedValue, rideSecondStopValue,
          rideServiceDestinationNoteLabel, rideServiceDestinationNoteValue, rideServiceLabel,
          rideServiceOriginNoteLabel, rideServiceOriginNoteValue, rideServiceValue, rideStatusLabel,
          rideStatusValue, rideTimeAndDistanceContainer, rideTimeValue, rideTotalValue,
          secondStopContainer, totalStopsLabel, totalStopsValue);
    }
    // Reached only through a break, so id names the first absent view in lookup order. Views after
    // it are never searched, so when several are missing only one is reported. getResourceName
    // turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, in line with the non-null contract of the fields, with the
    // resource name appended so the log shows which id failed. No binding is constructed, and
    // nothing partial is returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
