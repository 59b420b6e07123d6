/*
 * Gives typed, non-null references to the views of the ride-in-progress layout, so calling code
 * does no id lookups of its own. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated tree straight to bind. bind
 * looks up each child by resource id in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor, which stores each view in a public final field. The object holds no other state,
 * and getRoot returns the same top-level RelativeLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ncorti.slidetoact.SlideToActView;

/**
 * The constructor is private and bind is the only code shown that calls it, so every instance
 * comes out of a bind that found a view for every field.
 */
public final class RideInProgressBinding implements ViewBinding {
  /**
   * The top-level view of the bound tree, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so a tree with any other root type fails with a ClassCastException instead of
   * producing a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView addressCardView;

  @NonNull
  public final TextView addressComplementTextView;

  @NonNull
  public final LinearLayout addressInfoContainer;

  @NonNull
  public final TextView addressNumberTextView;

  @NonNull
  public final TextView addressTextView;

  /**
   * Filled from the view whose layout id is addressTypeTextView. The field name and the id differ,
   * so search the layout for addressTypeTextView when tracing this field.
   */
  @NonNull
  public final TextView addressTitleTextView;

  @NonNull
  public final LinearLayout appFeeContainer;

  @NonNull
  public final FloatingActionButton btnAddWaypoint;

  @NonNull
  public final Button btnArrived;

  @NonNull
  public final ImageButton btnCall;

  @NonNull
  public final CardView btnEmergency;

  @NonNull
  public final CardView btnMultipleRides;

  @NonNull
  public final FloatingActionButton btnMyLocation;

  @NonNull
  public final ImageButton btnOpenChat;

  @NonNull
  public final RelativeLayout btnOpenMap;

  @NonNull
  public final FloatingActionButton btnOpenSecondRideChat;

  @NonNull
  public final CardView btnRideDetails;

  @NonNull
  public final Button btnFinishRide;

  @NonNull
  public final SlideToActView btnRideInProgressNextAction;

  /**
   * Filled from the id cashBackTextView, which differs from this field's name only by the capital
   * B.
   */
  @NonNull
  public final TextView cashbackTextView;

  @NonNull
  public final LinearLayout cashbackContainer;

  @NonNull
  public final TextView clientContact;

  @NonNull
  public final ImageView clientImageView;

  @NonNull
  public final RelativeLayout clientInfoContainer;

  @NonNull
  public final RelativeLayout clientInfoLayout;

  @NonNull
  public final TextView clientNameTextView;

  /**
   * Filled from the view with id clientRating, not from an id matching this field's name.
   */
  @NonNull
  public final TextView clientRatingTextView;

  /**
   * Filled from the view with id clientRidesCount; note the plural in the id and the singular
   * here.
   */
  @NonNull
  public final TextView clientRideCountTextView;

  @NonNull
  public final RelativeLayout contactButtonsContainer;

  @NonNull
  public final TextView destinyBoxPrice;

  /**
   * Typed as a plain View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView expandedClientImageView;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout fragmentRideInProgressRootView;

  @NonNull
  public final ImageView icNavigation;

  @NonNull
  public final AppCompatImageView icPayment;

  @NonNull
  public final TextView isPromotionalRideTextView;

  /**
   * Filled from the view with id methodPaymentTextView, whose word order differs from this field's
   * name.
   */
  @NonNull
  public final TextView ridePaymentMethodTextView;

  @NonNull
  public final LinearLayout nextActionContainer;

  @NonNull
  public final TextView paymentMethodView;

  @NonNull
  public final EditText rateClientCommentInput;

  @NonNull
  public final LinearLayout rateClientFormContainer;

  /**
   * Filled from the RatingBar with id rateClientInput. The comment text box is the separate
   * rateClientCommentInput field.
   */
  @NonNull
  public final RatingBar rateClientRatingBar;

  @NonNull
  public final TextView referenceTextView;

  @NonNull
  public final LinearLayout rideAppFeeContainer;

  @NonNull
  public final TextView rideAppFeeContainerTextView;

  /**
   * Filled from id rideAppFeeDetailTextView. It is a different view from
   * rideAppFeeContainerTextView, which keeps its id name unchanged.
   */
  @NonNull
  public final TextView rideAppFeeTextView;

  @NonNull
  public final LinearLayout rideCancelFeeContainer;

  /**
   * Filled from the view with id rideCancelFeeDetailTextView.
   */
  @NonNull
  public final TextView rideCancelFeeTextView;

  @NonNull
  public final TextView rideCompletedMessage;

  /**
   * Filled from the view with id rideDiscountPriceDetailTextView.
   */
  @NonNull
  public final TextView rideDiscountTextView;

  @NonNull
  public final TextView rideDurationPriceDetailTextView;

  @NonNull
  public final LinearLayout rideFinalPriceContainer;

  /**
   * Filled from id rideFinalPriceDetailTextView. Do not confuse it with rideTotalPriceTextView,
   * which comes from rideFinalValueTextView.
   */
  @NonNull
  public final TextView rideFinalPriceTextView;

  /**
   * Filled from id rideFinalValueTextView, not from any id containing "Total".
   */
  @NonNull
  public final TextView rideTotalPriceTextView;

  @NonNull
  public final CardView rideInProgressBt;

  @NonNull
  public final LottieAnimationView rideInProgressBtLoading;

  @NonNull
  public final TextView rideInProgressBtText;

  /**
   * Filled from the view with id rideInitialPriceDetailTextView.
   */
  @NonNull
  public final TextView rideValueTextView;

  @NonNull
  public final CardView ridePaymentViewContainer;

  @NonNull
  public final LinearLayout ridePriceDetailContainer;

  @NonNull
  public final CardView rideStateInfoCardView;

  /**
   * Filled from the view with id rideTaxPerStopContainer; both the prefix and the plural differ
   * from this field's name.
   */
  @NonNull
  public final LinearLayout taxesPerStopContainer;

  @NonNull
  public final TextView rideTaxPerStopTextView;

  /**
   * Filled from the view with id rideTaxesPriceDetailTextView.
   */
  @NonNull
  public final TextView rideTaxesTextView;

  @NonNull
  public final LinearLayout rideTollPriceContainer;

  @NonNull
  public final TextView rideTollPriceTextView;

  @NonNull
  public final CardView searchDestinyButton;

  @NonNull
  public final ProgressBar searchDestinyLoading;

  /**
   * Declared and looked up as a LinearLayout, so only LinearLayout and ViewGroup methods are
   * available through this field.
   */
  @NonNull
  public final LinearLayout stateGettingRideValueTextView;

  /**
   * Declared as a plain TextView, so only TextView methods are available through this field, and
   * any TextView subclass with this id satisfies the lookup.
   */
  @NonNull
  public final TextView timeBoardingChronometer;

  @NonNull
  public final MaterialCardView timeBoardingContainer;

  /**
   * A generic View bound to the layout id literally named view.
   */
  @NonNull
  public final View view;

  @NonNull
  public final RelativeLayout waypointContainer;

  @NonNull
  public final LottieAnimationView waypointLoading;

  /**
   * Arguments are positional and many share the TextView type. Swapping two of them in bind still
   * compiles but silently binds the wrong views, so the call in bind must follow this parameter
   * order exactly. Parameter names follow the layout ids, while several fields use different
   * names, which is why some assignments below pair differently named sides.
   */
  private RideInProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView addressCardView, @NonNull TextView addressComplementTextView,
      @NonNull LinearLayout addressInfoContainer, @NonNull TextView addressNumberTextView,
      @NonNull TextView addressTextView, @NonNull TextView addressTypeTextView,
      @NonNull LinearLayout appFeeContainer, @NonNull FloatingActionButton btnAddWaypoint,
      @NonNull Button btnArrived,
      @NonNull ImageButton btnCall, @NonNull CardView btnEmergency,
      @NonNull CardView btnMultipleRides, @NonNull FloatingActionButton btnMyLocation,
      @NonNull ImageButton btnOpenChat, @NonNull RelativeLayout btnOpenMap,
      @NonNull FloatingActionButton btnOpenSecondRideChat, @NonNull CardView btnRideDetails,
      @NonNull Button btnFinishRide,
      @NonNull SlideToActView btnRideInProgressNextAction, @NonNull TextView cashBackTextView,
      @NonNull LinearLayout cashbackContainer, @NonNull TextView clientContact,
      @NonNull ImageView clientImageView, @NonNull RelativeLayout clientInfoContainer,
      @NonNull RelativeLayout clientInfoLayout, @NonNull TextView clientNameTextView,
      @NonNull TextView clientRating, @NonNull TextView clientRidesCount,
      @NonNull RelativeLayout contactButtonsContainer, @NonNull TextView destinyBoxPrice,
      @NonNull View divider, @NonNull ImageView expandedClientImageView,
      @NonNull RelativeLayout fragmentRideInProgressRootView, @NonNull ImageView icNavigation,
      @NonNull AppCompatImageView icPayment, @NonNull TextView isPromotionalRideTextView,
      @NonNull TextView methodPaymentTextView, @NonNull LinearLayout nextActionContainer,
      @NonNull TextView paymentMethodView, @NonNull EditText rateClientCommentInput,
      @NonNull LinearLayout rateClientFormContainer, @NonNull RatingBar rateClientInput,
      @NonNull TextView referenceTextView, @NonNull LinearLayout rideAppFeeContainer,
      @NonNull TextView rideAppFeeContainerTextView, @NonNull TextView rideAppFeeDetailTextView,
      @NonNull LinearLayout rideCancelFeeContainer,
      @NonNull TextView rideCancelFeeDetailTextView, @NonNull TextView rideCompletedMessage,
      @NonNull TextView rideDiscountPriceDetailTextView,
      @NonNull TextView rideDurationPriceDetailTextView,
      @NonNull LinearLayout rideFinalPriceContainer,
      @NonNull TextView rideFinalPriceDetailTextView, @NonNull TextView rideFinalValueTextView,
      @NonNull CardView rideInProgressBt,
      @NonNull LottieAnimationView rideInProgressBtLoading,
      @NonNull TextView rideInProgressBtText,
      @NonNull TextView rideInitialPriceDetailTextView,
      @NonNull CardView ridePaymentViewContainer,
      @NonNull LinearLayout ridePriceDetailContainer,
      @NonNull CardView rideStateInfoCardView, @NonNull LinearLayout rideTaxPerStopContainer,
      @NonNull TextView rideTaxPerStopTextView, @NonNull TextView rideTaxesPriceDetailTextView,
      @NonNull LinearLayout rideTollPriceContainer, @NonNull TextView rideTollPriceTextView,
      @NonNull CardView searchDestinyButton, @NonNull ProgressBar searchDestinyLoading,
      @NonNull LinearLayout stateGettingRideValueTextView,
      @NonNull TextView timeBoardingChronometer,
      @NonNull MaterialCardView timeBoardingContainer, @NonNull View view,
      @NonNull RelativeLayout waypointContainer,
      @NonNull LottieAnimationView waypointLoading) {
    // Straight assignments with no logic. Their order has no effect, but each parameter must land
    // in its own field.
    this.rootView = rootView;
    this.addressCardView = addressCardView;
    this.addressComplementTextView = addressComplementTextView;
    this.addressInfoContainer = addressInfoContainer;
    this.addressNumberTextView = addressNumberTextView;
    this.addressTextView = addressTextView;
    // The one place where the id-based name addressTypeTextView becomes the field name
    // addressTitleTextView.
    this.addressTitleTextView = addressTypeTextView;
    this.appFeeContainer = appFeeContainer;
    this.btnAddWaypoint = btnAddWaypoint;
    this.btnArrived = btnArrived;
    this.btnCall = btnCall;
    this.btnEmergency = btnEmergency;
    this.btnMultipleRides = btnMultipleRides;
    this.btnMyLocation = btnMyLocation;
    this.btnOpenChat = btnOpenChat;
    this.btnOpenMap = btnOpenMap;
    this.btnOpenSecondRideChat = btnOpenSecondRideChat;
    this.btnRideDetails = btnRideDetails;
    this.btnFinishRide = btnFinishRide;
    this.btnRideInProgressNextAction = btnRideInProgressNextAction;
    this.cashbackTextView = cashBackTextView;
    this.cashbackContainer = cashbackContainer;
    this.clientContact = clientContact;
    this.clientImageView = clientImageView;
    this.clientInfoContainer = clientInfoContainer;
    this.clientInfoLayout = clientInfoLayout;
    this.clientNameTextView = clientNameTextView;
    this.clientRatingTextView = clientRating;
    this.clientRideCountTextView = clientRidesCount;
    this.contactButtonsContainer = contactButtonsContainer;
    this.destinyBoxPrice = destinyBoxPrice;
    this.divider = divider;
    this.expandedClientImageView = expandedClientImageView;
    // Receives the same object as rootView, because bind passes the root for both parameters.
    this.fragmentRideInProgressRootView = fragmentRideInProgressRootView;
    this.icNavigation = icNavigation;
    this.icPayment = icPayment;
    this.isPromotionalRideTextView = isPromotionalRideTextView;
    this.ridePaymentMethodTextView = methodPaymentTextView;
    this.nextActionContainer = nextActionContainer;
    this.paymentMethodView = paymentMethodView;
    this.rateClientCommentInput = rateClientCommentInput;
    this.rateClientFormContainer = rateClientFormContainer;
    // The RatingBar arrives under its id name rateClientInput and is exposed as
    // rateClientRatingBar.
    this.rateClientRatingBar = rateClientInput;
    this.referenceTextView = referenceTextView;
    this.rideAppFeeContainer = rideAppFeeContainer;
    this.rideAppFeeContainerTextView = rideAppFeeContainerTextView;
    this.rideAppFeeTextView = rideAppFeeDetailTextView;
    this.rideCancelFeeContainer = rideCancelFeeContainer;
    this.rideCancelFeeTextView = rideCancelFeeDetailTextView;
    this.rideCompletedMessage = rideCompletedMessage;
    this.rideDiscountTextView = rideDiscountPriceDetailTextView;
    this.rideDurationPriceDetailTextView = rideDurationPriceDetailTextView;
    this.rideFinalPriceContainer = rideFinalPriceContainer;
    // This and the next assignment both take TextViews with similar names.
    // rideFinalPriceDetailTextView goes here, and rideFinalValueTextView goes to
    // rideTotalPriceTextView.
    this.rideFinalPriceTextView = rideFinalPriceDetailTextView;
    this.rideTotalPriceTextView = rideFinalValueTextView;
    this.rideInProgressBt = rideInProgressBt;
    this.rideInProgressBtLoading = rideInProgressBtLoading;
    this.rideInProgressBtText = rideInProgressBtText;
    // The initial-price view is exposed under the shorter name rideValueTextView.
    this.rideValueTextView = rideInitialPriceDetailTextView;
    this.ridePaymentViewContainer = ridePaymentViewContainer;
    this.ridePriceDetailContainer = ridePriceDetailContainer;
    this.rideStateInfoCardView = rideStateInfoCardView;
    // The per-stop container parameter is stored under a field whose name drops the ride prefix.
    this.taxesPerStopContainer = rideTaxPerStopContainer;
    this.rideTaxPerStopTextView = rideTaxPerStopTextView;
    this.rideTaxesTextView = rideTaxesPriceDetailTextView;
    this.rideTollPriceContainer = rideTollPriceContainer;
    this.rideTollPriceTextView = rideTollPriceTextView;
    this.searchDestinyButton = searchDestinyButton;
    this.searchDestinyLoading = searchDestinyLoading;
    this.stateGettingRideValueTextView = stateGettingRideValueTextView;
    this.timeBoardingChronometer = timeBoardingChronometer;
    this.timeBoardingContainer = timeBoardingContainer;
    this.view = view;
    this.waypointContainer = waypointContainer;
    this.waypointLoading = waypointLoading;
  }

  /**
   * Returns the root stored at bind time. The covariant RelativeLayout return type lets callers
   * use RelativeLayout methods without casting the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater builds no
   * LayoutParams for the layout's root, so the root's layout_ attributes apply only once some
   * container adds it.
   */
  @NonNull
  public static RideInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is then called on
   * it. With attachToParent false, parent is used only during inflation and may be null.
   */
  @NonNull
  public static RideInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to inflate so that it returns the inflated layout root rather than the
    // parent; bind needs that root. A non-null parent still supplies the LayoutParams for the root
    // during inflation.
    View root = inflater.inflate(2131492998, parent, false);
    // Attachment is done by hand here and happens before bind. If bind then throws for a missing
    // view, the inflated tree has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the same required-view checks apply however the tree was
    // created.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout and that contains every required id below
   * the root. Each lookup's view type comes from the generic result of findChildViewById being
   * assigned to a typed local. A view that has the right id but the wrong class therefore fails
   * with a ClassCastException at that assignment, not with the missing-view exception.
   */
  @NonNull
  public static RideInProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it with id still holding the id just tried.
    // The code after the block runs only on failure, because the success path returns from inside.
    missingId: {
      // Lookups run in a fixed order, and only the first missing id is reported. For example, if
      // both addressCardView and waypointLoading are absent, the exception names addressCardView
      // alone.
      id = R.id.addressCardView;
      CardView addressCardView = ViewBindings.findChildViewById(rootView, id);
      if (addressCardView == null) {
        break missingId;
      }

      id = R.id.addressComplementTextView;
      TextView addressComplementTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressComplementTextView == null) {
        break missingId;
      }

      id = R.id.addressInfoContainer;
      LinearLayout addressInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoContainer == null) {
        break missingId;
      }

      id = R.id.addressNumberTextView;
      TextView addressNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressNumberTextView == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      // This lookup uses the id addressTypeTextView; the constructor stores the result in the
      // field addressTitleTextView.
      id = R.id.addressTypeTextView;
      TextView addressTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeTextView == null) {
        break missingId;
      }

      id = R.id.appFeeContainer;
      LinearLayout appFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (appFeeContainer == null) {
        break missingId;
      }

      id = R.id.btnAddWaypoint;
      FloatingActionButton btnAddWaypoint = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWaypoint == null) {
        break missingId;
      }

      id = R.id.btnArrived;
      Button btnArrived = ViewBindings.findChildViewById(rootView, id);
      if (btnArrived == null) {
        break missingId;
      }

      id = R.id.btnCall;
      ImageButton btnCall = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.btnMyLocation;
      FloatingActionButton btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = R.id.btnOpenChat;
      ImageButton btnOpenChat = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenChat == null) {
        break missingId;
      }

      id = R.id.btnOpenMap;
      RelativeLayout btnOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMap == null) {
        break missingId;
      }

      id = R.id.btnOpenSecondRideChat;
      FloatingActionButton btnOpenSecondRideChat = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSecondRideChat == null) {
        break missingId;
      }

      id = R.id.btnRideDetails;
      CardView btnRideDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnRideDetails == null) {
        break missingId;
      }

      id = R.id.btnFinishRide;
      Button btnFinishRide = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishRide == null) {
        break missingId;
      }

      id = R.id.btnRideInProgressNextAction;
      SlideToActView btnRideInProgressNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnRideInProgressNextAction == null) {
        break missingId;
      }

      // The R.id name here uses a capital B, while the field it feeds is spelled cashbackTextView.
      // Renaming either side needs the matching change in the layout or the constructor.
      id = R.id.cashBackTextView;
      TextView cashBackTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashBackTextView == null) {
        break missingId;
      }

      id = R.id.cashbackContainer;
      LinearLayout cashbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashbackContainer == null) {
        break missingId;
      }

      id = R.id.clientContact;
      TextView clientContact = ViewBindings.findChildViewById(rootView, id);
      if (clientContact == null) {
        break missingId;
      }

      id = R.id.clientImageView;
      ImageView clientImageView = ViewBindings.findChildViewById(rootView, id);
      if (clientImageView == null) {
        break missingId;
      }

      id = R.id.clientInfoContainer;
      RelativeLayout clientInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoContainer == null) {
        break missingId;
      }

      id = R.id.clientInfoLayout;
      RelativeLayout clientInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientInfoLayout == null) {
        break missingId;
      }

      id = R.id.clientNameTextView;
      TextView clientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (clientNameTextView == null) {
        break missingId;
      }

      id = R.id.clientRating;
      TextView clientRating = ViewBindings.findChildViewById(rootView, id);
      if (clientRating == null) {
        break missingId;
      }

      id = R.id.clientRidesCount;
      TextView clientRidesCount = ViewBindings.findChildViewById(rootView, id);
      if (clientRidesCount == null) {
        break missingId;
      }

      id = R.id.contactButtonsContainer;
      RelativeLayout contactButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactButtonsContainer == null) {
        break missingId;
      }

      id = R.id.destinyBoxPrice;
      TextView destinyBoxPrice = ViewBindings.findChildViewById(rootView, id);
      if (destinyBoxPrice == null) {
        break missingId;
      }

      // Declared as a plain View, so any view class with this id passes the null check.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandedClientImageView;
      ImageView expandedClientImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandedClientImageView == null) {
        break missingId;
      }

      // The root is taken by a cast instead of a lookup, because findChildViewById searches only
      // the root's descendants and skips the root itself. A root that is not a RelativeLayout
      // throws ClassCastException here, once every earlier lookup has succeeded.
      RelativeLayout fragmentRideInProgressRootView = (RelativeLayout) rootView;

      id = R.id.icNavigation;
      ImageView icNavigation = ViewBindings.findChildViewById(rootView, id);
      if (icNavigation == null) {
        break missingId;
      }

      id = R.id.icPayment;
      AppCompatImageView icPayment = ViewBindings.findChildViewById(rootView, id);
      if (icPayment == null) {
        break missingId;
      }

      id = R.id.isPromotionalRideTextView;
      TextView isPromotionalRideTextView = ViewBindings.findChildViewById(rootView, id);
      if (isPromotionalRideTextView == null) {
        break missingId;
      }

      // The id is methodPaymentTextView; the constructor exposes this view as
      // ridePaymentMethodTextView.
      id = R.id.methodPaymentTextView;
      TextView methodPaymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (methodPaymentTextView == null) {
        break missingId;
      }

      id = R.id.nextActionContainer;
      LinearLayout nextActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextActionContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodView;
      TextView paymentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodView == null) {
        break missingId;
      }

      id = R.id.rateClientCommentInput;
      EditText rateClientCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (rateClientCommentInput == null) {
        break missingId;
      }

      id = R.id.rateClientFormContainer;
      LinearLayout rateClientFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateClientFormContainer == null) {
        break missingId;
      }

      // The id rateClientInput names the RatingBar, which is exposed as rateClientRatingBar.
      id = R.id.rateClientInput;
      RatingBar rateClientInput = ViewBindings.findChildViewById(rootView, id);
      if (rateClientInput == null) {
        break missingId;
      }

      id = R.id.referenceTextView;
      TextView referenceTextView = ViewBindings.findChildViewById(rootView, id);
      if (referenceTextView == null) {
        break missingId;
      }

      id = R.id.rideAppFeeContainer;
      LinearLayout rideAppFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rideAppFeeContainer == null) {
        break missingId;
      }

      id = R.id.rideAppFeeContainerTextView;
      TextView rideAppFeeContainerTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideAppFeeContainerTextView == null) {
        break missingId;
      }

      id = R.id.rideAppFeeDetailTextView;
      TextView rideAppFeeDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideAppFeeDetailTextView == null) {
        break missingId;
      }

      id = R.id.rideCancelFeeContainer;
      LinearLayout rideCancelFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rideCancelFeeContainer == null) {
        break missingId;
      }

      id = R.id.rideCancelFeeDetailTextView;
      TextView rideCancelFeeDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideCancelFeeDetailTextView == null) {
        break missingId;
      }

      id = R.id.rideCompletedMessage;
      TextView rideCompletedMessage = ViewBindings.findChildViewById(rootView, id);
      if (rideCompletedMessage == null) {
        break missingId;
      }

      id = R.id.rideDiscountPriceDetailTextView;
      TextView rideDiscountPriceDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideDiscountPriceDetailTextView == null) {
        break missingId;
      }

      id = R.id.rideDurationPriceDetailTextView;
      TextView rideDurationPriceDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideDurationPriceDetailTextView == null) {
        break missingId;
      }

      id = R.id.rideFinalPriceContainer;
      LinearLayout rideFinalPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rideFinalPriceContainer == null) {
        break missingId;
      }

      // This lookup and the next fetch two distinct price TextViews. Keeping them apart matters
      // because they end up in rideFinalPriceTextView and rideTotalPriceTextView respectively.
      id = R.id.rideFinalPriceDetailTextView;
      TextView rideFinalPriceDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideFinalPriceDetailTextView == null) {
        break missingId;
      }

      id = R.id.rideFinalValueTextView;
      TextView rideFinalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideFinalValueTextView == null) {
        break missingId;
      }

      id = R.id.rideInProgressBt;
      CardView rideInProgressBt = ViewBindings.findChildViewById(rootView, id);
      if (rideInProgressBt == null) {
        break missingId;
      }

      id = R.id.rideInProgressBtLoading;
      LottieAnimationView rideInProgressBtLoading = ViewBindings.findChildViewById(rootView, id);
      if (rideInProgressBtLoading == null) {
        break missingId;
      }

      id = R.id.rideInProgressBtText;
      TextView rideInProgressBtText = ViewBindings.findChildViewById(rootView, id);
      if (rideInProgressBtText == null) {
        break missingId;
      }

      // The id is rideInitialPriceDetailTextView; the constructor stores the result in the field
      // rideValueTextView.
      id = R.id.rideInitialPriceDetailTextView;
      TextView rideInitialPriceDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideInitialPriceDetailTextView == null) {
        break missingId;
      }

      id = R.id.ridePaymentViewContainer;
      CardView ridePaymentViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (ridePaymentViewContainer == null) {
        break missingId;
      }

      id = R.id.ridePriceDetailContainer;
      LinearLayout ridePriceDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (ridePriceDetailContainer == null) {
        break missingId;
      }

      id = R.id.rideStateInfoCardView;
      CardView rideStateInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (rideStateInfoCardView == null) {
        break missingId;
      }

      // The id rideTaxPerStopContainer feeds the field taxesPerStopContainer.
      id = R.id.rideTaxPerStopContainer;
      LinearLayout rideTaxPerStopContainer = ViewBindings.findChildViewById(rootView, id);
      if (rideTaxPerStopContainer == null) {
        break missingId;
      }

      id = R.id.rideTaxPerStopTextView;
      TextView rideTaxPerStopTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideTaxPerStopTextView == null) {
        break missingId;
      }

      id = R.id.rideTaxesPriceDetailTextView;
      TextView rideTaxesPriceDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideTaxesPriceDetailTextView == null) {
        break missingId;
      }

      id = R.id.rideTollPriceContainer;
      LinearLayout rideTollPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rideTollPriceContainer == null) {
        break missingId;
      }

      id = R.id.rideTollPriceTextView;
      TextView rideTollPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (rideTollPriceTextView == null) {
        break missingId;
      }

      id = R.id.searchDestinyButton;
      CardView searchDestinyButton = ViewBindings.findChildViewById(rootView, id);
      if (searchDestinyButton == null) {
        break missingId;
      }

      id = R.id.searchDestinyLoading;
      ProgressBar searchDestinyLoading = ViewBindings.findChildViewById(rootView, id);
      if (searchDestinyLoading == null) {
        break missingId;
      }

      id = R.id.stateGettingRideValueTextView;
      LinearLayout stateGettingRideValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateGettingRideValueTextView == null) {
        break missingId;
      }

      // Looked up as a TextView, so any TextView subclass carrying this id passes the check.
      id = R.id.timeBoardingChronometer;
      TextView timeBoardingChronometer = ViewBindings.findChildViewById(rootView, id);
      if (timeBoardingChronometer == null) {
        break missingId;
      }

      id = R.id.timeBoardingContainer;
      MaterialCardView timeBoardingContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeBoardingContainer == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.waypointContainer;
      RelativeLayout waypointContainer = ViewBindings.findChildViewById(rootView, id);
      if (waypointContainer == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the constructor call below means every earlier
      // lookup returned a non-null view.
      id = R.id.waypointLoading;
      LottieAnimationView waypointLoading = ViewBindings.findChildViewById(rootView, id);
      if (waypointLoading == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. The root is passed both
      // cast as the first argument and again as fragmentRideInProgressRootView, so two fields hold
      // the same object.
      return new RideInProgressBinding((RelativeLayout) rootView, addressCardView,
          addressComplementTextView, addressInfoContainer, addressNumberTextView,
          addressTextView, addressTypeTextView, appFeeContainer, btnAddWaypoint, btnArrived, btnCall,
          btnEmergency, btnMultipleRides, btnMyLocation, btnOpenChat, btnOpenMap,
          btnOpenSecondRideChat, btnRideDetails, btnFinishRide, btnRideInProgressNextAction, cashBackTextView,
          cashbackContainer, clientContact, clientImageView, clientInfoContainer,
          clientInfoLayout, clientNameTextView, clientRating, clientRidesCount,
          contactButtonsContainer, destinyBoxPrice, divider, expandedClientImageView,
          fragmentRideInProgressRootView, icNavigation, icPayment, isPromotionalRideTextView,
          methodPaymentTextView, nextActionContainer, paymentMethodView, rateClientCommentInput,
          rateClientFormContainer, rateClientInput, referenceTextView, rideAppFeeContainer,
          rideAppFeeContainerTextView, rideAppFeeDetailTextView, rideCancelFeeContainer,
          rideCancelFeeDetailTextView, rideCompletedMessage, rideDiscountPriceDetailTextView,
          rideDurationPriceDetailTextView, rideFinalPriceContainer, rideFinalPriceDetailTextView,
          rideFinalValueTextView, rideInProgressBt, rideInProgressBtLoading, rideInProgressBtText,
          rideInitialPriceDetailTextView, ridePaymentViewContainer, ridePriceDetailContainer,
          rideStateInfoCardView, rideTaxPerStopContainer, rideTaxPerStopTextView,
          rideTaxesPriceDetailTextView, rideTollPriceContainer, rideTollPriceTextView,
          searchDestinyButton, searchDestinyLoading, stateGettingRideValueTextView,
          timeBoardingChronometer, timeBoardingContainer, view, waypointContainer,
          waypointLoading);
    }
    // Reached only through a break, with id holding the lookup that returned null. getResourceName
    // turns it into the full resource name, in the form package:id/entry, for example ending in
    // id/addressCardView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partial binding: callers get either an instance
    // with every field set or this exception naming the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
