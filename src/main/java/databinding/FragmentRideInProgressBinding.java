/*
 * Holds typed references to the views of the fragment_ride_in_progress layout: a RelativeLayout
 * root with sixty-one required children drawn from nine view classes, including a Lottie animation
 * view and a SlideToActView. inflate builds the tree and passes the root to bind. bind looks up
 * each ID in a fixed order, stops at the first one not found, and throws a NullPointerException
 * that names it. Only when all sixty-one are found does bind call the private constructor, so
 * every public field of a returned binding refers to a view under the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ncorti.slidetoact.SlideToActView;
import com.quaderio.R;

/**
 * Views of the fragment_ride_in_progress layout; bind finds every one or throws, so no field is null.
 */
public final class FragmentRideInProgressBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; this is the view bind received, not the child found
   * under fragment_ride_in_progress_root_view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first. findChildViewById searches the root's children and their subtrees but skips
   * the root itself, so this ID must sit on a descendant and this RelativeLayout is a different
   * object from getRoot.
   */
  @NonNull
  public final RelativeLayout fragmentRideInProgressRootView;

  /**
   * Second lookup; if it is absent the exception names navigation_title_text_view, and the
   * remaining fifty-nine IDs are never checked.
   */
  @NonNull
  public final TextView navigationTitleTextView;

  @NonNull
  public final TextView estimatedArrivalTextView;

  /**
   * Its ID keeps the camelCase spelling isPromotionalRideTextView while the two before it are
   * snake case; the R.id reference in bind must match the layout's spelling exactly.
   */
  @NonNull
  public final TextView isPromotionalRideTextView;

  @NonNull
  public final TextView rideCompletedMessage;

  @NonNull
  public final TextView stateGettingRideValueTextView;

  /**
   * bind checks only that each ID exists somewhere under the root, not that clientImageView and
   * the client text views that follow actually lie inside this container.
   */
  @NonNull
  public final RelativeLayout clientInfoContainer;

  /**
   * Checked for existence and class only; bind sets no image, so anything shown comes from the
   * code holding the binding.
   */
  @NonNull
  public final ImageView clientImageView;

  @NonNull
  public final TextView clientNameTextView;

  /**
   * ID written in snake case (client_rating_text_view) while clientNameTextView just before it is
   * camelCase; both are found the same way.
   */
  @NonNull
  public final TextView clientRatingTextView;

  @NonNull
  public final TextView clientRidesTextView;

  @NonNull
  public final LinearLayout contactButtonsContainer;

  /**
   * Declared as Button, so a layout view under btnCall that is not a Button or subclass makes bind
   * throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final Button btnCall;

  /**
   * Typed CardView despite the btn prefix, so no Button-specific API is available without a cast;
   * click handling goes through View listeners.
   */
  @NonNull
  public final CardView btnEmergency;

  /**
   * Also a CardView; changing its class in the layout means changing this field, the matching
   * constructor parameter and the local in bind together.
   */
  @NonNull
  public final CardView btnMultipleRides;

  /**
   * A Material FloatingActionButton; the layout must declare this class or a subclass under
   * btnOpenSecondRideChat for bind's typed assignment to succeed.
   */
  @NonNull
  public final FloatingActionButton btnOpenSecondRideChat;

  /**
   * A RelativeLayout despite the btn prefix; only View-level click handling applies.
   */
  @NonNull
  public final RelativeLayout btnOpenMap;

  /**
   * First of four address TextViews looked up back to back; each is independent, so the first
   * absent one stops bind at that point.
   */
  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView addressNumberTextView;

  @NonNull
  public final TextView addressComplementTextView;

  @NonNull
  public final TextView referenceTextView;

  /**
   * Outer LinearLayout; the toggle, its text and icon, and the content container below each have
   * their own ID and are not reached through this view.
   */
  @NonNull
  public final LinearLayout containerOrderDetails;

  @NonNull
  public final LinearLayout orderDetailsToggle;

  @NonNull
  public final TextView orderDetailsToggleText;

  @NonNull
  public final ImageView orderDetailsToggleIcon;

  /**
   * Nothing in the binding links this container to orderDetailsToggle; showing or hiding it is
   * left to the code that holds the binding.
   */
  @NonNull
  public final LinearLayout contentOrderDetails;

  /**
   * Starts five label and value TextView pairs. The last two labels, orderPaymentMethod and
   * orderRidePrice, lack the Label suffix but each still has a matching Value field.
   */
  @NonNull
  public final TextView orderIdLabel;

  @NonNull
  public final TextView orderIdValue;

  @NonNull
  public final TextView orderClientNameLabel;

  @NonNull
  public final TextView orderClientNameValue;

  @NonNull
  public final TextView orderPhoneNumberClientLabel;

  @NonNull
  public final TextView orderPhoneNumberClientValue;

  @NonNull
  public final TextView orderPaymentMethod;

  @NonNull
  public final TextView orderPaymentMethodValue;

  @NonNull
  public final TextView orderRidePrice;

  @NonNull
  public final TextView orderRidePriceValue;

  /**
   * A CardView whose ID, like icPayment and paymentMethodView after it, is camelCase, unlike the
   * snake-case order IDs before it.
   */
  @NonNull
  public final CardView ridePaymentViewContainer;

  @NonNull
  public final ImageView icPayment;

  @NonNull
  public final TextView paymentMethodView;

  /**
   * Containers and their TextViews are separate fields here and in the rows below, so a container
   * can be hidden independently of writing text into its TextView.
   */
  @NonNull
  public final LinearLayout ridePriceDetailContainer;

  @NonNull
  public final TextView ridePriceTextView;

  @NonNull
  public final LinearLayout productValueContainer;

  @NonNull
  public final TextView productValueTextView;

  @NonNull
  public final TextView rideDurationPriceDetailTextView;

  @NonNull
  public final TextView rideDiscountTextView;

  @NonNull
  public final TextView rideTaxesTextView;

  @NonNull
  public final LinearLayout rideAppFeeDeliveryContainer;

  @NonNull
  public final TextView rideAppFeeDeliveryTextView;

  @NonNull
  public final LinearLayout rideCancelFeeContainer;

  @NonNull
  public final TextView rideCancelFeeTextView;

  /**
   * One of three TextViews whose names refer to a payment method, alongside paymentMethodView and
   * orderPaymentMethodValue; each has its own ID and none is derived from another.
   */
  @NonNull
  public final TextView ridePaymentMethodTextView;

  @NonNull
  public final LinearLayout rideFinalPriceContainer;

  @NonNull
  public final TextView rideFinalPriceDetailTextView;

  @NonNull
  public final TextView rideFinalPriceTextView;

  /**
   * Plain Buttons checked consecutively in bind, btn_ride_arrived first, so if both are absent the
   * exception names only btn_ride_arrived.
   */
  @NonNull
  public final Button btnRideArrived;

  @NonNull
  public final Button btnFinishRide;

  /**
   * A CardView followed by its own text and loading views; all three are separate lookups rather
   * than children fetched through this field.
   */
  @NonNull
  public final CardView rideInProgressBt;

  @NonNull
  public final TextView rideInProgressBtText;

  /**
   * A LottieAnimationView; bind throws ClassCastException if the layout holds a different class
   * under rideInProgressBtLoading.
   */
  @NonNull
  public final LottieAnimationView rideInProgressBtLoading;

  /**
   * A SlideToActView, typed so its own API is available to callers without a cast.
   */
  @NonNull
  public final SlideToActView btnRideInProgressNextAction;

  /**
   * Last ID checked; a missing-view exception naming it means the other sixty children were all
   * found.
   */
  @NonNull
  public final ImageView expandedClientImageView;

  /**
   * Private and unchecked: bind passes only non-null views. Arguments are positional and most are
   * TextViews, so a reordered call in bind would still compile but assign views to the wrong
   * fields.
   */
  private FragmentRideInProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentRideInProgressRootView,
      @NonNull TextView navigationTitleTextView, @NonNull TextView estimatedArrivalTextView,
      @NonNull TextView isPromotionalRideTextView, @NonNull TextView rideCompletedMessage,
      @NonNull TextView stateGettingRideValueTextView, @NonNull RelativeLayout clientInfoContainer,
      @NonNull ImageView clientImageView, @NonNull TextView clientNameTextView,
      @NonNull TextView clientRatingTextView, @NonNull TextView clientRidesTextView,
      @NonNull LinearLayout contactButtonsContainer, @NonNull Button btnCall,
      @NonNull CardView btnEmergency, @NonNull CardView btnMultipleRides,
      @NonNull FloatingActionButton btnOpenSecondRideChat, @NonNull RelativeLayout btnOpenMap,
      @NonNull TextView addressTextView, @NonNull TextView addressNumberTextView,
      @NonNull TextView addressComplementTextView, @NonNull TextView referenceTextView,
      @NonNull LinearLayout containerOrderDetails, @NonNull LinearLayout orderDetailsToggle,
      @NonNull TextView orderDetailsToggleText, @NonNull ImageView orderDetailsToggleIcon,
      @NonNull LinearLayout contentOrderDetails, @NonNull TextView orderIdLabel,
      @NonNull TextView orderIdValue, @NonNull TextView orderClientNameLabel,
      @NonNull TextView orderClientNameValue, @NonNull TextView orderPhoneNumberClientLabel,
      @NonNull TextView orderPhoneNumberClientValue, @NonNull TextView orderPaymentMethod,
      @NonNull TextView orderPaymentMethodValue, @NonNull TextView orderRidePrice,
      @NonNull TextView orderRidePriceValue, @NonNull CardView ridePaymentViewContainer,
      @NonNull ImageView icPayment, @NonNull TextView paymentMethodView,
      @NonNull LinearLayout ridePriceDetailContainer, @NonNull TextView ridePriceTextView,
      @NonNull LinearLayout productValueContainer,
      @NonNull TextView productValueTextView, @NonNull TextView rideDurationPriceDetailTextView,
      @NonNull TextView rideDiscountTextView, @NonNull TextView rideTaxesTextView,
      @NonNull LinearLayout rideAppFeeDeliveryContainer,
      @NonNull TextView rideAppFeeDeliveryTextView, @NonNull LinearLayout rideCancelFeeContainer,
      @NonNull TextView rideCancelFeeTextView, @NonNull TextView ridePaymentMethodTextView,
      @NonNull LinearLayout rideFinalPriceContainer, @NonNull TextView rideFinalPriceDetailTextView,
      @NonNull TextView rideFinalPriceTextView, @NonNull Button btnRideArrived,
      @NonNull Button btnFinishRide, @NonNull CardView rideInProgressBt,
      @NonNull TextView rideInProgressBtText, @NonNull LottieAnimationView rideInProgressBtLoading,
      @NonNull SlideToActView btnRideInProgressNextAction,
      @NonNull ImageView expandedClientImageView) {
    this.rootView = rootView;
    this.fragmentRideInProgressRootView = fragmentRideInProgressRootView;
    this.navigationTitleTextView = navigationTitleTextView;
    this.estimatedArrivalTextView = estimatedArrivalTextView;
    this.isPromotionalRideTextView = isPromotionalRideTextView;
    this.rideCompletedMessage = rideCompletedMessage;
    this.stateGettingRideValueTextView = stateGettingRideValueTextView;
    this.clientInfoContainer = clientInfoContainer;
    this.clientImageView = clientImageView;
    this.clientNameTextView = clientNameTextView;
    this.clientRatingTextView = clientRatingTextView;
    this.clientRidesTextView = clientRidesTextView;
    this.contactButtonsContainer = contactButtonsContainer;
    this.btnCall = btnCall;
    this.btnEmergency = btnEmergency;
    this.btnMultipleRides = btnMultipleRides;
    this.btnOpenSecondRideChat = btnOpenSecondRideChat;
    this.btnOpenMap = btnOpenMap;
    this.addressTextView = addressTextView;
    this.addressNumberTextView = addressNumberTextView;
    this.addressComplementTextView = addressComplementTextView;
    this.referenceTextView = referenceTextView;
    this.containerOrderDetails = containerOrderDetails;
    this.orderDetailsToggle = orderDetailsToggle;
    this.orderDetailsToggleText = orderDetailsToggleText;
    this.orderDetailsToggleIcon = orderDetailsToggleIcon;
    this.contentOrderDetails = contentOrderDetails;
    this.orderIdLabel = orderIdLabel;
    this.orderIdValue = orderIdValue;
    this.orderClientNameLabel = orderClientNameLabel;
    this.orderClientNameValue = orderClientNameValue;
    this.orderPhoneNumberClientLabel = orderPhoneNumberClientLabel;
    this.orderPhoneNumberClientValue = orderPhoneNumberClientValue;
    this.orderPaymentMethod = orderPaymentMethod;
    this.orderPaymentMethodValue = orderPaymentMethodValue;
    this.orderRidePrice = orderRidePrice;
    this.orderRidePriceValue = orderRidePriceValue;
    this.ridePaymentViewContainer = ridePaymentViewContainer;
    this.icPayment = icPayment;
    this.paymentMethodView = paymentMethodView;
    this.ridePriceDetailContainer = ridePriceDetailContainer;
    this.ridePriceTextView = ridePriceTextView;
    this.productValueContainer = productValueContainer;
    this.productValueTextView = productValueTextView;
    this.rideDurationPriceDetailTextView = rideDurationPriceDetailTextView;
    this.rideDiscountTextView = rideDiscountTextView;
    this.rideTaxesTextView = rideTaxesTextView;
    this.rideAppFeeDeliveryContainer = rideAppFeeDeliveryContainer;
    this.rideAppFeeDeliveryTextView = rideAppFeeDeliveryTextView;
    this.rideCancelFeeContainer = rideCancelFeeContainer;
    this.rideCancelFeeTextView = rideCancelFeeTextView;
    this.ridePaymentMethodTextView = ridePaymentMethodTextView;
    this.rideFinalPriceContainer = rideFinalPriceContainer;
    this.rideFinalPriceDetailTextView = rideFinalPriceDetailTextView;
    this.rideFinalPriceTextView = rideFinalPriceTextView;
    this.btnRideArrived = btnRideArrived;
    this.btnFinishRide = btnFinishRide;
    this.rideInProgressBt = rideInProgressBt;
    this.rideInProgressBtText = rideInProgressBtText;
    this.rideInProgressBtLoading = rideInProgressBtLoading;
    this.btnRideInProgressNextAction = btnRideInProgressNextAction;
    this.expandedClientImageView = expandedClientImageView;
  }

  /**
   * Returns the RelativeLayout given to bind, narrowed from View so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRideInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams, so
    // whoever adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this call return the inflated RelativeLayout that bind casts; with
    // true it would return parent instead.
    View root = inflater.inflate(R.layout.fragment_ride_in_progress, parent, false);
    // Produces the same attached result as attachToRoot true. parent must be non-null whenever
    // attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideInProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id holds the ID being checked, so at a break it names the missing one. For example, with the
    // first five found and stateGettingRideValueTextView absent, id is
    // R.id.stateGettingRideValueTextView at the throw.
    missingId: {
      id = R.id.fragment_ride_in_progress_root_view;
      RelativeLayout fragmentRideInProgressRootView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRideInProgressRootView == null) {
        break missingId;
      }

      id = R.id.navigation_title_text_view;
      TextView navigationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitleTextView == null) {
        break missingId;
      }

      id = R.id.estimated_arrival_text_view;
      TextView estimatedArrivalTextView = ViewBindings.findChildViewById(rootView, id);
      if (estimatedArrivalTextView == null) {
        break missingId;
      }

      id = R.id.isPromotionalRideTextView;
      TextView isPromotionalRideTextView = ViewBindings.findChildViewById(rootView, id);
      if (isPromotionalRideTextView == null) {
        break missingId;
      }

      id = R.id.rideCompletedMessage;
      TextView rideCompletedMessage = ViewBindings.findChildViewById(rootView, id);
      if (rideCompletedMessage == null) {
        break missingId;
      }

      id = R.id.stateGettingRideValueTextView;
      TextView stateGettingRideValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateGettingRideValueTextView == null) {
        break missingId;
      }

      id = R.id.clientInfoContainer;
      RelativeLayout clientInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoContainer == null) {
        break missingId;
      }

      id = R.id.clientImageView;
      ImageView clientImageView = ViewBindings.findChildViewById(rootView, id);
      if (clientImageView == null) {
        break missingId;
      }

      id = R.id.clientNameTextView;
      TextView clientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (clientNameTextView == null) {
        break missingId;
      }

      id = R.id.client_rating_text_view;
      TextView clientRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (clientRatingTextView == null) {
        break missingId;
      }

      id = R.id.client_rides_text_view;
      TextView clientRidesTextView = ViewBindings.findChildViewById(rootView, id);
      if (clientRidesTextView == null) {
        break missingId;
      }

      id = R.id.contactButtonsContainer;
      LinearLayout contactButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactButtonsContainer == null) {
        break missingId;
      }

      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnEmergency;
      CardView btnEmergency = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergency == null) {
        break missingId;
      }

      id = R.id.btnMultipleRides;
      CardView btnMultipleRides = ViewBindings.findChildViewById(rootView, id);
      if (btnMultipleRides == null) {
        break missingId;
      }

      id = R.id.btnOpenSecondRideChat;
      FloatingActionButton btnOpenSecondRideChat = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSecondRideChat == null) {
        break missingId;
      }

      id = R.id.btnOpenMap;
      RelativeLayout btnOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMap == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.addressNumberTextView;
      TextView addressNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressNumberTextView == null) {
        break missingId;
      }

      id = R.id.addressComplementTextView;
      TextView addressComplementTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressComplementTextView == null) {
        break missingId;
      }

      id = R.id.referenceTextView;
      TextView referenceTextView = ViewBindings.findChildViewById(rootView, id);
      if (referenceTextView == null) {
        break missingId;
      }

      // The next fifteen lookups, through order_ride_price_value, are the order-details views;
      // which one is reported when several are missing depends only on this sequence, not on
      // layout order.
      id = R.id.container_order_details;
      LinearLayout containerOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderDetails == null) {
        break missingId;
      }

      id = R.id.order_details_toggle;
      LinearLayout orderDetailsToggle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsToggle == null) {
        break missingId;
      }

      id = R.id.order_details_toggle_text;
      TextView orderDetailsToggleText = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsToggleText == null) {
        break missingId;
      }

      id = R.id.order_details_toggle_icon;
      ImageView orderDetailsToggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsToggleIcon == null) {
        break missingId;
      }

      id = R.id.content_order_details;
      LinearLayout contentOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (contentOrderDetails == null) {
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

      id = R.id.order_client_name_label;
      TextView orderClientNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderClientNameLabel == null) {
        break missingId;
      }

      id = R.id.order_client_name_value;
      TextView orderClientNameValue = ViewBindings.findChildViewById(rootView, id);
      if (orderClientNameValue == null) {
        break missingId;
      }

      id = R.id.order_phone_number_client_label;
      TextView orderPhoneNumberClientLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderPhoneNumberClientLabel == null) {
        break missingId;
      }

      id = R.id.order_phone_number_client_value;
      TextView orderPhoneNumberClientValue = ViewBindings.findChildViewById(rootView, id);
      if (orderPhoneNumberClientValue == null) {
        break missingId;
      }

      id = R.id.order_payment_method;
      TextView orderPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentMethod == null) {
        break missingId;
      }

      id = R.id.order_payment_method_value;
      TextView orderPaymentMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentMethodValue == null) {
        break missingId;
      }

      id = R.id.order_ride_price;
      TextView orderRidePrice = ViewBindings.findChildViewById(rootView, id);
      if (orderRidePrice == null) {
        break missingId;
      }

      id = R.id.order_ride_price_value;
      TextView orderRidePriceValue = ViewBindings.findChildViewById(rootView, id);
      if (orderRidePriceValue == null) {
        break missingId;
      }

      id = R.id.ridePaymentViewContainer;
      CardView ridePaymentViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (ridePaymentViewContainer == null) {
        break missingId;
      }

      id = R.id.icPayment;
      ImageView icPayment = ViewBindings.findChildViewById(rootView, id);
      if (icPayment == null) {
        break missingId;
      }

      id = R.id.paymentMethodView;
      TextView paymentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodView == null) {
        break missingId;
      }

      id = R.id.ridePriceDetailContainer;
      LinearLayout ridePriceDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (ridePriceDetailContainer == null) {
        break missingId;
      }

      // ID in snake case while ridePriceDetailContainer just above is camelCase; R.id names must
      // follow the layout's spelling exactly.
      id = R.id.ride_price_text_view;
      TextView ridePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (ridePriceTextView == null) {
        break missingId;
      }

      id = R.id.product_value_container;
      LinearLayout productValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (productValueContainer == null) {
        break missingId;
      }

      id = R.id.product_value_text_view;
      TextView productValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (productValueTextView == null) {
        break missingId;
      }

      id = R.id.rideDurationPriceDetailTextView;
      TextView rideDurationPriceDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideDurationPriceDetailTextView == null) {
        break missingId;
      }

      id = R.id.ride_discount_text_view;
      TextView rideDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideDiscountTextView == null) {
        break missingId;
      }

      id = R.id.ride_taxes_text_view;
      TextView rideTaxesTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideTaxesTextView == null) {
        break missingId;
      }

      id = R.id.ride_app_fee_delivery_container;
      LinearLayout rideAppFeeDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (rideAppFeeDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.ride_app_fee_delivery_text_view;
      TextView rideAppFeeDeliveryTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideAppFeeDeliveryTextView == null) {
        break missingId;
      }

      id = R.id.rideCancelFeeContainer;
      LinearLayout rideCancelFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rideCancelFeeContainer == null) {
        break missingId;
      }

      id = R.id.ride_cancel_fee_text_view;
      TextView rideCancelFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideCancelFeeTextView == null) {
        break missingId;
      }

      id = R.id.ride_payment_method_text_view;
      TextView ridePaymentMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (ridePaymentMethodTextView == null) {
        break missingId;
      }

      id = R.id.rideFinalPriceContainer;
      LinearLayout rideFinalPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rideFinalPriceContainer == null) {
        break missingId;
      }

      id = R.id.rideFinalPriceDetailTextView;
      TextView rideFinalPriceDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideFinalPriceDetailTextView == null) {
        break missingId;
      }

      id = R.id.ride_final_price_text_view;
      TextView rideFinalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideFinalPriceTextView == null) {
        break missingId;
      }

      id = R.id.btn_ride_arrived;
      Button btnRideArrived = ViewBindings.findChildViewById(rootView, id);
      if (btnRideArrived == null) {
        break missingId;
      }

      id = R.id.btn_finish_ride;
      Button btnFinishRide = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishRide == null) {
        break missingId;
      }

      // The three lookups for rideInProgressBt, its text and its loading view run back to back, so
      // a missing one among them is reported before any of the final two IDs are checked.
      id = R.id.rideInProgressBt;
      CardView rideInProgressBt = ViewBindings.findChildViewById(rootView, id);
      if (rideInProgressBt == null) {
        break missingId;
      }

      id = R.id.rideInProgressBtText;
      TextView rideInProgressBtText = ViewBindings.findChildViewById(rootView, id);
      if (rideInProgressBtText == null) {
        break missingId;
      }

      id = R.id.rideInProgressBtLoading;
      LottieAnimationView rideInProgressBtLoading = ViewBindings.findChildViewById(rootView, id);
      if (rideInProgressBtLoading == null) {
        break missingId;
      }

      id = R.id.btnRideInProgressNextAction;
      SlideToActView btnRideInProgressNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnRideInProgressNextAction == null) {
        break missingId;
      }

      id = R.id.expandedClientImageView;
      ImageView expandedClientImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandedClientImageView == null) {
        break missingId;
      }

      // Reached only after all sixty-one lookups succeed; the RelativeLayout cast on rootView
      // throws ClassCastException if bind was given a root of another class.
      return new FragmentRideInProgressBinding((RelativeLayout) rootView,
          fragmentRideInProgressRootView, navigationTitleTextView, estimatedArrivalTextView,
          isPromotionalRideTextView, rideCompletedMessage, stateGettingRideValueTextView,
          clientInfoContainer, clientImageView, clientNameTextView, clientRatingTextView,
          clientRidesTextView, contactButtonsContainer, btnCall, btnEmergency, btnMultipleRides,
          btnOpenSecondRideChat, btnOpenMap, addressTextView, addressNumberTextView,
          addressComplementTextView, referenceTextView, containerOrderDetails, orderDetailsToggle,
          orderDetailsToggleText, orderDetailsToggleIcon, contentOrderDetails, orderIdLabel,
          orderIdValue, orderClientNameLabel, orderClientNameValue, orderPhoneNumberClientLabel,
          orderPhoneNumberClientValue, orderPaymentMethod, orderPaymentMethodValue, orderRidePrice,
          orderRidePriceValue, ridePaymentViewContainer, icPayment, paymentMethodView,
          ridePriceDetailContainer, ridePriceTextView, productValueContainer, productValueTextView,
          rideDurationPriceDetailTextView, rideDiscountTextView, rideTaxesTextView,
          rideAppFeeDeliveryContainer, rideAppFeeDeliveryTextView, rideCancelFeeContainer,
          rideCancelFeeTextView, ridePaymentMethodTextView, rideFinalPriceContainer,
          rideFinalPriceDetailTextView, rideFinalPriceTextView, btnRideArrived, btnFinishRide,
          rideInProgressBt, rideInProgressBtText, rideInProgressBtLoading,
          btnRideInProgressNextAction, expandedClientImageView);
    }
    // getResourceName gives package:type/entry text, for example a message ending in
    // id/btn_finish_ride when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
