/*
 * Builds a typed holder for the views of the ride_request layout, so callers can read each view
 * from a final field instead of searching the tree every time. Instances come from the two inflate
 * overloads, which inflate R.layout.ride_request and pass the root to bind, or from bind alone,
 * given a root that has already been inflated. bind looks up each required id in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. Only when every
 * lookup succeeds does it call the private constructor, which stores the views unchanged. getRoot
 * hands back the top ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ncorti.slidetoact.SlideToActView;

/**
 * The constructor is private, so bind is the only way to create an instance. That gives every
 * public field a view that bind has already found under the root. All fields are final, so none of
 * them changes after construction. The binding holds strong references to each stored view, so the
 * views stay reachable for as long as the binding does.
 */
public final class RideRequestBinding implements ViewBinding {
    /**
     * This is the same object passed to bind, stored already cast to ConstraintLayout. It is
     * private, so callers reach it only through getRoot, which keeps the field itself from being
     * replaced from outside.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is filled from the lookup of its matching R.id constant in bind; this one
     * comes from R.id.accelerated_banner_container. The declared type is the type the view must
     * have in the layout. If a view carries the right id but has an unrelated class, bind fails
     * with a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final CardView acceleratedBannerContainer;

    /**
     * The view under R.id.accept_ride_loading must be a LottieAnimationView or a subclass of it. A
     * plain ImageView with this id would fail the typed assignment in bind.
     */
    @NonNull
    public final LottieAnimationView acceptRideLoading;

    /**
     * The declared type is ConstraintLayout, so the element with R.id.btn_accept_ride must be a
     * ConstraintLayout in the layout. Its text is a separate view, held in btnAcceptRideText,
     * which bind looks up on its own.
     */
    @NonNull
    public final ConstraintLayout btnAcceptRide;

    /**
     * This CardView is looked up independently of btnAcceptRide. Both must be present, whatever
     * their nesting in the layout.
     */
    @NonNull
    public final CardView btnAcceptRideContainer;

    @NonNull
    public final TextView btnAcceptRideText;

    @NonNull
    public final CardView btnRejectRide;

    /**
     * The type comes from the slidetoact library. The layout element with
     * R.id.btn_swipe_accept_ride must be that widget or a subclass of it.
     */
    @NonNull
    public final SlideToActView btnSwipeAcceptRide;

    @NonNull
    public final CardView cashbackContainer;

    @NonNull
    public final AppCompatTextView cashbackValue;

    /**
     * The declared type is the framework LinearLayout, not LinearLayoutCompat. Both noticeBoard
     * and ridePreferenceContainer use LinearLayoutCompat, so the two kinds are not interchangeable
     * between these fields.
     */
    @NonNull
    public final LinearLayout clientLayout;

    @NonNull
    public final AppCompatTextView clientName;

    @NonNull
    public final AppCompatTextView clientRating;

    @NonNull
    public final AppCompatTextView clientRideRequested;

    /**
     * This field is typed as plain View, so any kind of view with R.id.divider satisfies the
     * lookup. The same holds for dividerArrival and dividerOrigin, and these are the only fields
     * without a type check beyond presence.
     */
    @NonNull
    public final View divider;

    /**
     * It is bound from R.id.dividerArrival, a camelCase id, while most fields use snake_case ids.
     * Renaming the id in the layout means changing the R.id constant that bind reads for this
     * field.
     */
    @NonNull
    public final View dividerArrival;

    @NonNull
    public final View dividerOrigin;

    @NonNull
    public final ImageView dottedLineImage;

    @NonNull
    public final CardView dynamicBannerContainer;

    @NonNull
    public final ConstraintLayout dynamicPriceContainer;

    @NonNull
    public final AppCompatTextView endPointAddress;

    @NonNull
    public final ConstraintLayout endPointContainer;

    @NonNull
    public final AppCompatTextView endPointDistance;

    @NonNull
    public final ConstraintLayout endPointDistanceContainer;

    @NonNull
    public final ImageView endPointIcon;

    /**
     * Guideline is a ConstraintLayout helper view. Even so, bind requires it to be present under
     * R.id.guideline just like the visible views.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Both guidelineMiddleIcons and guidelineStartIcons are bound from camelCase ids with exactly
     * the field names, R.id.guidelineMiddleIcons and R.id.guidelineStartIcons.
     */
    @NonNull
    public final Guideline guidelineMiddleIcons;

    @NonNull
    public final Guideline guidelineStartIcons;

    @NonNull
    public final ImageView iconArrow;

    @NonNull
    public final CardView infoContainer;

    @NonNull
    public final ConstraintLayout infoContainerLoadIndicator;

    /**
     * The name reads like a flag, but the field holds an AppCompatTextView found under
     * R.id.is_preference_ride, not a boolean.
     */
    @NonNull
    public final AppCompatTextView isPreferenceRide;

    @NonNull
    public final TextView multipleRidesText;

    @NonNull
    public final CardView multipleRidesView;

    @NonNull
    public final LinearLayoutCompat noticeBoard;

    @NonNull
    public final CardView promotionBannerContainer;

    @NonNull
    public final AppCompatTextView rideArrivalTimeValue;

    @NonNull
    public final AppCompatTextView rideOldPaymentValue;

    @NonNull
    public final AppCompatTextView rideOriginTimeValue;

    @NonNull
    public final LinearLayout ridePaymentLayout;

    @NonNull
    public final AppCompatTextView ridePaymentMethod;

    @NonNull
    public final ConstraintLayout ridePaymentMethodContainer;

    @NonNull
    public final ImageView ridePaymentMethodIcon;

    @NonNull
    public final AppCompatTextView ridePaymentValue;

    @NonNull
    public final LinearLayoutCompat ridePreferenceContainer;

    @NonNull
    public final AppCompatTextView rideService;

    @NonNull
    public final CardView rideServiceContainer;

    @NonNull
    public final CardView secondRideView;

    @NonNull
    public final AppCompatTextView startPointAddress;

    @NonNull
    public final ConstraintLayout startPointContainer;

    @NonNull
    public final AppCompatTextView startPointDistance;

    @NonNull
    public final ConstraintLayout startPointDistanceContainer;

    @NonNull
    public final ImageView startPointIcon;

    @NonNull
    public final ConstraintLayout stopPointContainer;

    @NonNull
    public final ImageView stopPointIcon;

    /**
     * This is bound from R.id.stops and typed as the framework TextView. Any TextView subclass,
     * including AppCompatTextView, satisfies the assignment.
     */
    @NonNull
    public final TextView stops;

    @NonNull
    public final TextView textAcceleratedRide;

    @NonNull
    public final TextView textDynamicPrice;

    @NonNull
    public final TextView textDynamicRide;

    @NonNull
    public final TextView textPromotionalRide;

    /**
     * This field and timeOriginContainerInfo are bound from camelCase ids identical to their field
     * names.
     */
    @NonNull
    public final ConstraintLayout timeArrivalContainerInfo;

    @NonNull
    public final ConstraintLayout timeOriginContainerInfo;

    /**
     * The declared type is AppCompatImageView, which is narrower than the ImageView used by the
     * icon fields such as startPointIcon. A plain ImageView under R.id.timer_arrival_icon would
     * fail the cast in bind.
     */
    @NonNull
    public final AppCompatImageView timerArrivalIcon;

    @NonNull
    public final AppCompatImageView timerOriginIcon;

    @NonNull
    public final ProgressBar timerProgressBar;

    /**
     * The field name's casing does not follow the id. It is bound from R.id.value_by_km, so
     * searching the layout for the field name will not find it.
     */
    @NonNull
    public final AppCompatTextView valueByKM;

    /**
     * The constructor stores each argument in the field of the same name, without checks. Those
     * checks are done in bind before the call, and the constructor being private keeps unchecked
     * views out. The argument order must match the call in bind exactly. Many parameters share a
     * type, such as CardView or AppCompatTextView, so swapping two of them would still compile.
     */
    private RideRequestBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView acceleratedBannerContainer, @NonNull LottieAnimationView acceptRideLoading,
            @NonNull ConstraintLayout btnAcceptRide, @NonNull CardView btnAcceptRideContainer,
            @NonNull TextView btnAcceptRideText, @NonNull CardView btnRejectRide,
            @NonNull SlideToActView btnSwipeAcceptRide, @NonNull CardView cashbackContainer,
            @NonNull AppCompatTextView cashbackValue, @NonNull LinearLayout clientLayout,
            @NonNull AppCompatTextView clientName, @NonNull AppCompatTextView clientRating,
            @NonNull AppCompatTextView clientRideRequested, @NonNull View divider,
            @NonNull View dividerArrival, @NonNull View dividerOrigin,
            @NonNull ImageView dottedLineImage, @NonNull CardView dynamicBannerContainer,
            @NonNull ConstraintLayout dynamicPriceContainer, @NonNull AppCompatTextView endPointAddress,
            @NonNull ConstraintLayout endPointContainer, @NonNull AppCompatTextView endPointDistance,
            @NonNull ConstraintLayout endPointDistanceContainer, @NonNull ImageView endPointIcon,
            @NonNull Guideline guideline, @NonNull Guideline guidelineMiddleIcons,
            @NonNull Guideline guidelineStartIcons, @NonNull ImageView iconArrow,
            @NonNull CardView infoContainer, @NonNull ConstraintLayout infoContainerLoadIndicator,
            @NonNull AppCompatTextView isPreferenceRide, @NonNull TextView multipleRidesText,
            @NonNull CardView multipleRidesView, @NonNull LinearLayoutCompat noticeBoard,
            @NonNull CardView promotionBannerContainer, @NonNull AppCompatTextView rideArrivalTimeValue,
            @NonNull AppCompatTextView rideOldPaymentValue, @NonNull AppCompatTextView rideOriginTimeValue,
            @NonNull LinearLayout ridePaymentLayout, @NonNull AppCompatTextView ridePaymentMethod,
            @NonNull ConstraintLayout ridePaymentMethodContainer,
            @NonNull ImageView ridePaymentMethodIcon, @NonNull AppCompatTextView ridePaymentValue,
            @NonNull LinearLayoutCompat ridePreferenceContainer, @NonNull AppCompatTextView rideService,
            @NonNull CardView rideServiceContainer, @NonNull CardView secondRideView,
            @NonNull AppCompatTextView startPointAddress, @NonNull ConstraintLayout startPointContainer,
            @NonNull AppCompatTextView startPointDistance,
            @NonNull ConstraintLayout startPointDistanceContainer, @NonNull ImageView startPointIcon,
            @NonNull ConstraintLayout stopPointContainer, @NonNull ImageView stopPointIcon,
            @NonNull TextView stops, @NonNull TextView textAcceleratedRide,
            @NonNull TextView textDynamicPrice, @NonNull TextView textDynamicRide,
            @NonNull TextView textPromotionalRide, @NonNull ConstraintLayout timeArrivalContainerInfo,
            @NonNull ConstraintLayout timeOriginContainerInfo, @NonNull AppCompatImageView timerArrivalIcon,
            @NonNull AppCompatImageView timerOriginIcon, @NonNull ProgressBar timerProgressBar,
            @NonNull AppCompatTextView valueByKM) {
        // The root is stored first, but the order of these assignments has no effect, because no
        // field is read during construction.
        this.rootView = rootView;
        this.acceleratedBannerContainer = acceleratedBannerContainer;
        this.acceptRideLoading = acceptRideLoading;
        this.btnAcceptRide = btnAcceptRide;
        this.btnAcceptRideContainer = btnAcceptRideContainer;
        this.btnAcceptRideText = btnAcceptRideText;
        this.btnRejectRide = btnRejectRide;
        this.btnSwipeAcceptRide = btnSwipeAcceptRide;
        this.cashbackContainer = cashbackContainer;
        this.cashbackValue = cashbackValue;
        this.clientLayout = clientLayout;
        this.clientName = clientName;
        this.clientRating = clientRating;
        this.clientRideRequested = clientRideRequested;
        this.divider = divider;
        this.dividerArrival = dividerArrival;
        this.dividerOrigin = dividerOrigin;
        this.dottedLineImage = dottedLineImage;
        this.dynamicBannerContainer = dynamicBannerContainer;
        this.dynamicPriceContainer = dynamicPriceContainer;
        this.endPointAddress = endPointAddress;
        this.endPointContainer = endPointContainer;
        this.endPointDistance = endPointDistance;
        this.endPointDistanceContainer = endPointDistanceContainer;
        this.endPointIcon = endPointIcon;
        this.guideline = guideline;
        this.guidelineMiddleIcons = guidelineMiddleIcons;
        this.guidelineStartIcons = guidelineStartIcons;
        this.iconArrow = iconArrow;
        this.infoContainer = infoContainer;
        this.infoContainerLoadIndicator = infoContainerLoadIndicator;
        this.isPreferenceRide = isPreferenceRide;
        this.multipleRidesText = multipleRidesText;
        this.multipleRidesView = multipleRidesView;
        this.noticeBoard = noticeBoard;
        this.promotionBannerContainer = promotionBannerContainer;
        this.rideArrivalTimeValue = rideArrivalTimeValue;
        this.rideOldPaymentValue = rideOldPaymentValue;
        this.rideOriginTimeValue = rideOriginTimeValue;
        this.ridePaymentLayout = ridePaymentLayout;
        this.ridePaymentMethod = ridePaymentMethod;
        this.ridePaymentMethodContainer = ridePaymentMethodContainer;
        this.ridePaymentMethodIcon = ridePaymentMethodIcon;
        this.ridePaymentValue = ridePaymentValue;
        this.ridePreferenceContainer = ridePreferenceContainer;
        this.rideService = rideService;
        this.rideServiceContainer = rideServiceContainer;
        this.secondRideView = secondRideView;
        this.startPointAddress = startPointAddress;
        this.startPointContainer = startPointContainer;
        this.startPointDistance = startPointDistance;
        this.startPointDistanceContainer = startPointDistanceContainer;
        this.startPointIcon = startPointIcon;
        this.stopPointContainer = stopPointContainer;
        this.stopPointIcon = stopPointIcon;
        this.stops = stops;
        this.textAcceleratedRide = textAcceleratedRide;
        this.textDynamicPrice = textDynamicPrice;
        this.textDynamicRide = textDynamicRide;
        this.textPromotionalRide = textPromotionalRide;
        this.timeArrivalContainerInfo = timeArrivalContainerInfo;
        this.timeOriginContainerInfo = timeOriginContainerInfo;
        this.timerArrivalIcon = timerArrivalIcon;
        this.timerOriginIcon = timerOriginIcon;
        this.timerProgressBar = timerProgressBar;
        this.valueByKM = valueByKM;
    }

    /**
     * This method meets the ViewBinding contract. It returns the stored root with its
     * ConstraintLayout type, so callers get the concrete type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This overload is for inflating without a parent. It passes a null parent and false, so the
     * new root is left unattached, and the caller must add it to a container or set it as content.
     */
    @NonNull
    public static RideRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no ViewGroup from which to build layout params.
        // The root's own layout_width, layout_height and similar attributes in ride_request are
        // therefore not turned into LayoutParams at this point.
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used to build the root's layout params, and it becomes the root's container
     * only when attachToParent is true. If attachToParent is true, parent must be non-null,
     * because it is dereferenced to add the root.
     */
    @NonNull
    public static RideRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always called with attachToRoot false, even when the caller asked to
        // attach. With true, LayoutInflater returns the parent instead of the inflated root, and
        // bind needs the layout's own root. Passing the parent still lets the inflater build
        // LayoutParams for the root that match that parent's type.
        View root = inflater.inflate(R.layout.ride_request, parent, false);
        // Attaching by hand here gives the same result as inflating with attachToRoot true, while
        // keeping a reference to the layout root for bind.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added. So if a required view is missing, the exception
        // is thrown while the inflated root is already a child of parent.
        return bind(root);
    }

    /**
     * This method accepts a view that was inflated elsewhere, for example by an adapter or by the
     * two-argument setContentView path. It does not inflate anything. Each required id is checked
     * to be present under rootView. rootView itself must be a ConstraintLayout, or the final cast
     * throws a ClassCastException after all lookups pass.
     */
    @NonNull
    public static RideRequestBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name below.
        int id;
        // The labeled block gives every failed lookup a single exit. A break jumps past the return
        // to the shared error code below, which reads id to say which view was missing. The block
        // ends in a return, so falling out of it normally is impossible, and the code after it
        // runs only through a break.
        missingId: {
            // Lookups run in this fixed order, and the first missing id ends the search. Ids later
            // in the sequence are never checked, so a layout missing several views reports only
            // the earliest one. Fixing it and running again may then reveal the next.
            id = R.id.accelerated_banner_container;
            // findChildViewById is generic in its return type, so the assignment to a CardView
            // variable carries an implicit cast. A view found under this id that is not a CardView
            // raises a ClassCastException here, not the missing-view exception.
            CardView acceleratedBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (acceleratedBannerContainer == null) {
                // At this point id still holds R.id.accelerated_banner_container, which is exactly
                // the value the error path reports.
                break missingId;
            }

            id = R.id.accept_ride_loading;
            LottieAnimationView acceptRideLoading = ViewBindings.findChildViewById(rootView, id);
            if (acceptRideLoading == null) {
                break missingId;
            }

            id = R.id.btn_accept_ride;
            ConstraintLayout btnAcceptRide = ViewBindings.findChildViewById(rootView, id);
            if (btnAcceptRide == null) {
                break missingId;
            }

            id = R.id.btn_accept_ride_container;
            CardView btnAcceptRideContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnAcceptRideContainer == null) {
                break missingId;
            }

            id = R.id.btn_accept_ride_text;
            TextView btnAcceptRideText = ViewBindings.findChildViewById(rootView, id);
            if (btnAcceptRideText == null) {
                break missingId;
            }

            id = R.id.btn_reject_ride;
            CardView btnRejectRide = ViewBindings.findChildViewById(rootView, id);
            if (btnRejectRide == null) {
                break missingId;
            }

            id = R.id.btn_swipe_accept_ride;
            SlideToActView btnSwipeAcceptRide = ViewBindings.findChildViewById(rootView, id);
            if (btnSwipeAcceptRide == null) {
                break missingId;
            }

            id = R.id.cashback_container;
            CardView cashbackContainer = ViewBindings.findChildViewById(rootView, id);
            if (cashbackContainer == null) {
                break missingId;
            }

            id = R.id.cashback_value;
            AppCompatTextView cashbackValue = ViewBindings.findChildViewById(rootView, id);
            if (cashbackValue == null) {
                break missingId;
            }

            id = R.id.client_layout;
            LinearLayout clientLayout = ViewBindings.findChildViewById(rootView, id);
            if (clientLayout == null) {
                break missingId;
            }

            id = R.id.client_name;
            AppCompatTextView clientName = ViewBindings.findChildViewById(rootView, id);
            if (clientName == null) {
                break missingId;
            }

            id = R.id.client_rating;
            AppCompatTextView clientRating = ViewBindings.findChildViewById(rootView, id);
            if (clientRating == null) {
                break missingId;
            }

            id = R.id.client_ride_requested;
            AppCompatTextView clientRideRequested = ViewBindings.findChildViewById(rootView, id);
            if (clientRideRequested == null) {
                break missingId;
            }

            // The local variable is typed as plain View, so any view with this id passes. Only a
            // completely absent id can fail this step.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.dividerArrival;
            View dividerArrival = ViewBindings.findChildViewById(rootView, id);
            if (dividerArrival == null) {
                break missingId;
            }

            id = R.id.dividerOrigin;
            View dividerOrigin = ViewBindings.findChildViewById(rootView, id);
            if (dividerOrigin == null) {
                break missingId;
            }

            id = R.id.dotted_line_image;
            ImageView dottedLineImage = ViewBindings.findChildViewById(rootView, id);
            if (dottedLineImage == null) {
                break missingId;
            }

            id = R.id.dynamic_banner_container;
            CardView dynamicBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (dynamicBannerContainer == null) {
                break missingId;
            }

            id = R.id.dynamic_price_container;
            ConstraintLayout dynamicPriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (dynamicPriceContainer == null) {
                break missingId;
            }

            id = R.id.end_point_address;
            AppCompatTextView endPointAddress = ViewBindings.findChildViewById(rootView, id);
            if (endPointAddress == null) {
                break missingId;
            }

            id = R.id.end_point_container;
            ConstraintLayout endPointContainer = ViewBindings.findChildViewById(rootView, id);
            if (endPointContainer == null) {
                break missingId;
            }

            id = R.id.end_point_distance;
            AppCompatTextView endPointDistance = ViewBindings.findChildViewById(rootView, id);
            if (endPointDistance == null) {
                break missingId;
            }

            id = R.id.end_point_distance_container;
            ConstraintLayout endPointDistanceContainer = ViewBindings.findChildViewById(rootView, id);
            if (endPointDistanceContainer == null) {
                break missingId;
            }

            id = R.id.end_point_icon;
            ImageView endPointIcon = ViewBindings.findChildViewById(rootView, id);
            if (endPointIcon == null) {
                break missingId;
            }

            // The lookup searches the tree under rootView by id. A Guideline nested anywhere
            // beneath the root is found, just like a direct child.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guidelineMiddleIcons;
            Guideline guidelineMiddleIcons = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMiddleIcons == null) {
                break missingId;
            }

            id = R.id.guidelineStartIcons;
            Guideline guidelineStartIcons = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStartIcons == null) {
                break missingId;
            }

            id = R.id.icon_arrow;
            ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
            if (iconArrow == null) {
                break missingId;
            }

            id = R.id.info_container;
            CardView infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }

            id = R.id.info_container_load_indicator;
            ConstraintLayout infoContainerLoadIndicator = ViewBindings.findChildViewById(rootView, id);
            if (infoContainerLoadIndicator == null) {
                break missingId;
            }

            id = R.id.is_preference_ride;
            AppCompatTextView isPreferenceRide = ViewBindings.findChildViewById(rootView, id);
            if (isPreferenceRide == null) {
                break missingId;
            }

            id = R.id.multiple_rides_text;
            TextView multipleRidesText = ViewBindings.findChildViewById(rootView, id);
            if (multipleRidesText == null) {
                break missingId;
            }

            id = R.id.multiple_rides_view;
            CardView multipleRidesView = ViewBindings.findChildViewById(rootView, id);
            if (multipleRidesView == null) {
                break missingId;
            }

            id = R.id.notice_board;
            LinearLayoutCompat noticeBoard = ViewBindings.findChildViewById(rootView, id);
            if (noticeBoard == null) {
                break missingId;
            }

            id = R.id.promotion_banner_container;
            CardView promotionBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (promotionBannerContainer == null) {
                break missingId;
            }

            id = R.id.ride_arrival_time_value;
            AppCompatTextView rideArrivalTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (rideArrivalTimeValue == null) {
                break missingId;
            }

            id = R.id.ride_old_payment_value;
            AppCompatTextView rideOldPaymentValue = ViewBindings.findChildViewById(rootView, id);
            if (rideOldPaymentValue == null) {
                break missingId;
            }

            id = R.id.ride_origin_time_value;
            AppCompatTextView rideOriginTimeValue = ViewBindings.findChildViewById(rootView, id);
            if (rideOriginTimeValue == null) {
                break missingId;
            }

            id = R.id.ride_payment_layout;
            LinearLayout ridePaymentLayout = ViewBindings.findChildViewById(rootView, id);
            if (ridePaymentLayout == null) {
                break missingId;
            }

            id = R.id.ride_payment_method;
            AppCompatTextView ridePaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (ridePaymentMethod == null) {
                break missingId;
            }

            id = R.id.ride_payment_method_container;
            ConstraintLayout ridePaymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
            if (ridePaymentMethodContainer == null) {
                break missingId;
            }

            id = R.id.ride_payment_method_icon;
            ImageView ridePaymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
            if (ridePaymentMethodIcon == null) {
                break missingId;
            }

            id = R.id.ride_payment_value;
            AppCompatTextView ridePaymentValue = ViewBindings.findChildViewById(rootView, id);
            // This check is like the earlier ones. A null from the lookup means that no view under
            // rootView carries R.id.ride_payment_value, and nothing else makes it fail.
            if (ridePaymentValue == null) {
                break missingId;
            }

            id = R.id.ride_preference_container;
            LinearLayoutCompat ridePreferenceContainer = ViewBindings.findChildViewById(rootView, id);
            if (ridePreferenceContainer == null) {
                break missingId;
            }

            id = R.id.ride_service;
            AppCompatTextView rideService = ViewBindings.findChildViewById(rootView, id);
            if (rideService == null) {
                break missingId;
            }

            id = R.id.ride_service_container;
            CardView rideServiceContainer = ViewBindings.findChildViewById(rootView, id);
            if (rideServiceContainer == null) {
                break missingId;
            }

            id = R.id.second_ride_view;
            CardView secondRideView = ViewBindings.findChildViewById(rootView, id);
            if (secondRideView == null) {
                break missingId;
            }

            id = R.id.start_point_address;
            AppCompatTextView startPointAddress = ViewBindings.findChildViewById(rootView, id);
            if (startPointAddress == null) {
                break missingId;
            }

            id = R.id.start_point_container;
            ConstraintLayout startPointContainer = ViewBindings.findChildViewById(rootView, id);
            if (startPointContainer == null) {
                break missingId;
            }

            id = R.id.start_point_distance;
            AppCompatTextView startPointDistance = ViewBindings.findChildViewById(rootView, id);
            if (startPointDistance == null) {
                break missingId;
            }

            id = R.id.start_point_distance_container;
            ConstraintLayout startPointDistanceContainer = ViewBindings.findChildViewById(rootView, id);
            if (startPointDistanceContainer == null) {
                break missingId;
            }

            id = R.id.start_point_icon;
            ImageView startPointIcon = ViewBindings.findChildViewById(rootView, id);
            if (startPointIcon == null) {
                break missingId;
            }

            id = R.id.stop_point_container;
            ConstraintLayout stopPointContainer = ViewBindings.findChildViewById(rootView, id);
            if (stopPointContainer == null) {
                break missingId;
            }

            id = R.id.stop_point_icon;
            ImageView stopPointIcon = ViewBindings.findChildViewById(rootView, id);
            if (stopPointIcon == null) {
                break missingId;
            }

            id = R.id.stops;
            TextView stops = ViewBindings.findChildViewById(rootView, id);
            if (stops == null) {
                break missingId;
            }

            id = R.id.text_accelerated_ride;
            TextView textAcceleratedRide = ViewBindings.findChildViewById(rootView, id);
            if (textAcceleratedRide == null) {
                break missingId;
            }

            id = R.id.text_dynamic_price;
            TextView textDynamicPrice = ViewBindings.findChildViewById(rootView, id);
            if (textDynamicPrice == null) {
                break missingId;
            }

            id = R.id.text_dynamic_ride;
            TextView textDynamicRide = ViewBindings.findChildViewById(rootView, id);
            if (textDynamicRide == null) {
                break missingId;
            }

            id = R.id.text_promotional_ride;
            TextView textPromotionalRide = ViewBindings.findChildViewById(rootView, id);
            if (textPromotionalRide == null) {
                break missingId;
            }

            id = R.id.timeArrivalContainerInfo;
            ConstraintLayout timeArrivalContainerInfo = ViewBindings.findChildViewById(rootView, id);
            if (timeArrivalContainerInfo == null) {
                break missingId;
            }

            id = R.id.timeOriginContainerInfo;
            ConstraintLayout timeOriginContainerInfo = ViewBindings.findChildViewById(rootView, id);
            if (timeOriginContainerInfo == null) {
                break missingId;
            }

            id = R.id.timer_arrival_icon;
            AppCompatImageView timerArrivalIcon = ViewBindings.findChildViewById(rootView, id);
            if (timerArrivalIcon == null) {
                break missingId;
            }

            id = R.id.timer_origin_icon;
            AppCompatImageView timerOriginIcon = ViewBindings.findChildViewById(rootView, id);
            if (timerOriginIcon == null) {
                break missingId;
            }

            id = R.id.timer_progress_bar;
            ProgressBar timerProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (timerProgressBar == null) {
                break missingId;
            }

            // This is the last lookup. If it passes, every local variable above is non-null and
            // the constructor can be called.
            id = R.id.value_by_km;
            AppCompatTextView valueByKM = ViewBindings.findChildViewById(rootView, id);
            if (valueByKM == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order one for one. rootView is cast
            // to ConstraintLayout only here, after all child lookups have passed, so a root of
            // another type is reported only when the layout is otherwise complete.
            return new RideRequestBinding((ConstraintLayout) rootView, acceleratedBannerContainer,
                    acceptRideLoading, btnAcceptRide, btnAcceptRideContainer, btnAcceptRideText,
                    btnRejectRide, btnSwipeAcceptRide, cashbackContainer, cashbackValue,
                    clientLayout, clientName, clientRating, clientRideRequested, divider,
                    dividerArrival, dividerOrigin, dottedLineImage, dynamicBannerContainer,
                    dynamicPriceContainer, endPointAddress, endPointContainer, endPointDistance,
                    endPointDistanceContainer, endPointIcon, guideline, guidelineMiddleIcons,
                    guidelineStartIcons, iconArrow, infoContainer, infoContainerLoadIndicator,
                    isPreferenceRide, multipleRidesText, multipleRidesView, noticeBoard,
                    promotionBannerContainer, rideArrivalTimeValue, rideOldPaymentValue,
                    rideOriginTimeValue, ridePaymentLayout, ridePaymentMethod,
                    ridePaymentMethodContainer, ridePaymentMethodIcon, ridePaymentValue,
                    ridePreferenceContainer, rideService, rideServiceContainer, secondRideView,
                    startPointAddress, startPointContainer, startPointDistance,
                    startPointDistanceContainer, startPointIcon, stopPointContainer,
                    stopPointIcon, stops, textAcceleratedRide, textDynamicPrice,
                    textDynamicRide, textPromotionalRide, timeArrivalContainerInfo,
                    timeOriginContainerInfo, timerArrivalIcon, timerOriginIcon, timerProgressBar,
                    valueByKM);
        }
        // This line is reached only through a break, and id then holds the constant of the lookup
        // that just returned null. getResourceName gives the full package:type/entry form. For
        // example, if every view up to R.id.cashback_value is present but that one is missing, the
        // name ends in "id/cashback_value".
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though no null was dereferenced, so callers
        // catching a missing view must catch that type. The message joins the fixed prefix and the
        // resource name, for example "Missing required view with ID: " followed by the package and
        // "id/cashback_value".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
