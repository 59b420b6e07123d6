/*
 * Binds the views of the accept_ride layout into one object whose public final fields hold each
 * required child, so callers reach them without repeated lookups. The two inflate methods turn
 * R.layout.accept_ride into a view tree and hand it to bind. bind finds twenty-two children by id
 * in a fixed order and only then calls the private constructor. A missing child ends bind with a
 * NullPointerException naming that id. getRoot returns the RelativeLayout that bind received, the
 * same view under which every field was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.Chip;

public final class AcceptRideBinding implements ViewBinding {

    /**
     * Root of the bound tree: the view passed to bind, cast to RelativeLayout. It is private and
     * reachable only through getRoot, which is what the ViewBinding contract returns.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under R.id.accept_ride_loading, the first id bind searches. The second
     * LottieAnimationView, loadingAnimation, comes from R.id.loading_animation, so the two fields
     * are separate views from separate ids.
     */
    @NonNull
    public final LottieAnimationView acceptRideLoading;

    /**
     * Found under R.id.btn_accept_ride and typed as a ConstraintLayout. A view with that id but of
     * another class makes bind throw ClassCastException at this lookup, not the
     * NullPointerException used for absent ids.
     */
    @NonNull
    public final ConstraintLayout btnAcceptRide;

    @NonNull
    public final CardView btnAcceptRideContainer;

    @NonNull
    public final TextView btnAcceptRideText;

    @NonNull
    public final AppCompatTextView clientRating;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final AppCompatTextView endPointAddress;

    @NonNull
    public final LinearLayoutCompat endPointContainer;

    @NonNull
    public final AppCompatTextView endPointDistance;

    @NonNull
    public final ImageView endPointIcon;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final AppCompatTextView originDuration;

    @NonNull
    public final AppCompatTextView paymentMethod;

    @NonNull
    public final AppCompatTextView ridePaymentValue;

    /**
     * Typed as a Material Chip, so the view with id service_name must be a Chip or a subclass for
     * the lookup's cast in bind to pass.
     */
    @NonNull
    public final Chip serviceName;

    @NonNull
    public final AppCompatTextView startPointAddress;

    @NonNull
    public final LinearLayoutCompat startPointContainer;

    @NonNull
    public final AppCompatTextView startPointDistance;

    @NonNull
    public final ImageView startPointIcon;

    @NonNull
    public final LinearLayoutCompat startPointInfoContainer;

    /**
     * This is the last id bind checks, so its absence is reported only after all twenty-one
     * earlier lookups have succeeded.
     */
    @NonNull
    public final ProgressBar timerProgressBar;

    /**
     * Only bind calls this private constructor, and only after every lookup returned non-null, so
     * each field is set once from a found view. The argument order must match the order used in
     * the return inside bind. Many arguments share a type, so a swap would still compile and bind
     * the wrong views.
     */
    private AcceptRideBinding(@NonNull final RelativeLayout rootView, @NonNull final LottieAnimationView acceptRideLoading, @NonNull final ConstraintLayout btnAcceptRide, @NonNull final CardView btnAcceptRideContainer, @NonNull final TextView btnAcceptRideText, @NonNull final AppCompatTextView clientRating, @NonNull final AppCompatImageButton closeButton, @NonNull final AppCompatTextView endPointAddress, @NonNull final LinearLayoutCompat endPointContainer, @NonNull final AppCompatTextView endPointDistance, @NonNull final ImageView endPointIcon, @NonNull final LinearLayout infoContainer, @NonNull final LottieAnimationView loadingAnimation, @NonNull final AppCompatTextView originDuration, @NonNull final AppCompatTextView paymentMethod, @NonNull final AppCompatTextView ridePaymentValue, @NonNull final Chip serviceName, @NonNull final AppCompatTextView startPointAddress, @NonNull final LinearLayoutCompat startPointContainer, @NonNull final AppCompatTextView startPointDistance, @NonNull final ImageView startPointIcon, @NonNull final LinearLayoutCompat startPointInfoContainer, @NonNull final ProgressBar timerProgressBar) {
        this.rootView = rootView;
        this.acceptRideLoading = acceptRideLoading;
        this.btnAcceptRide = btnAcceptRide;
        this.btnAcceptRideContainer = btnAcceptRideContainer;
        this.btnAcceptRideText = btnAcceptRideText;
        this.clientRating = clientRating;
        this.closeButton = closeButton;
        this.endPointAddress = endPointAddress;
        this.endPointContainer = endPointContainer;
        this.endPointDistance = endPointDistance;
        this.endPointIcon = endPointIcon;
        this.infoContainer = infoContainer;
        this.loadingAnimation = loadingAnimation;
        this.originDuration = originDuration;
        this.paymentMethod = paymentMethod;
        this.ridePaymentValue = ridePaymentValue;
        this.serviceName = serviceName;
        this.startPointAddress = startPointAddress;
        this.startPointContainer = startPointContainer;
        this.startPointDistance = startPointDistance;
        this.startPointIcon = startPointIcon;
        this.startPointInfoContainer = startPointInfoContainer;
        this.timerProgressBar = timerProgressBar;
    }

    /**
     * Satisfies ViewBinding by returning the root passed to bind. For a binding built through
     * inflate with attachToParent false, this is the view callers must add to a hierarchy
     * themselves.
     */
    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup is nested inside the success of the previous one, so the first absent id stops
     * the walk and later ids are never searched. The root is cast to RelativeLayout only after all
     * children are found, so a wrong root type shows up as ClassCastException only when every
     * child exists.
     */
    @NonNull
    public static AcceptRideBinding bind(@NonNull final View view) {
        // Holds the id of the lookup in progress and is reassigned just before each search, so
        // when the chain fails it names the first missing view. Example: if accept_ride_loading
        // and btn_accept_ride are found but btn_accept_ride_container is not, id equals
        // R.id.btn_accept_ride_container at the throw.
        int id;
        id = R.id.accept_ride_loading;
        // ViewBindings.findChildViewById returns null rather than throwing when the id is absent,
        // which is why each result is tested before going deeper.
        final LottieAnimationView acceptRideLoading = ViewBindings.findChildViewById(view, R.id.accept_ride_loading);
        if (acceptRideLoading != null) {
            id = R.id.btn_accept_ride;
            final ConstraintLayout btnAcceptRide = ViewBindings.findChildViewById(view, R.id.btn_accept_ride);
            if (btnAcceptRide != null) {
                id = R.id.btn_accept_ride_container;
                final CardView btnAcceptRideContainer = ViewBindings.findChildViewById(view, R.id.btn_accept_ride_container);
                if (btnAcceptRideContainer != null) {
                    id = R.id.btn_accept_ride_text;
                    final TextView btnAcceptRideText = ViewBindings.findChildViewById(view, R.id.btn_accept_ride_text);
                    if (btnAcceptRideText != null) {
                        id = R.id.client_rating;
                        final AppCompatTextView clientRating = ViewBindings.findChildViewById(view, R.id.client_rating);
                        if (clientRating != null) {
                            id = R.id.close_button;
                            final AppCompatImageButton closeButton = ViewBindings.findChildViewById(view, R.id.close_button);
                            if (closeButton != null) {
                                id = R.id.end_point_address;
                                final AppCompatTextView endPointAddress = ViewBindings.findChildViewById(view, R.id.end_point_address);
                                if (endPointAddress != null) {
                                    id = R.id.end_point_container;
                                    final LinearLayoutCompat endPointContainer = ViewBindings.findChildViewById(view, R.id.end_point_container);
                                    if (endPointContainer != null) {
                                        id = R.id.end_point_distance;
                                        final AppCompatTextView endPointDistance = ViewBindings.findChildViewById(view, R.id.end_point_distance);
                                        if (endPointDistance != null) {
                                            id = R.id.end_point_icon;
                                            final ImageView endPointIcon = ViewBindings.findChildViewById(view, R.id.end_point_icon);
                                            if (endPointIcon != null) {
                                                id = R.id.info_container;
                                                final LinearLayout infoContainer = ViewBindings.findChildViewById(view, R.id.info_container);
                                                if (infoContainer != null) {
                                                    id = R.id.loading_animation;
                                                    final LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(view, R.id.loading_animation);
                                                    if (loadingAnimation != null) {
                                                        id = R.id.origin_duration;
                                                        final AppCompatTextView originDuration = ViewBindings.findChildViewById(view, R.id.origin_duration);
                                                        if (originDuration != null) {
                                                            id = R.id.payment_method;
                                                            final AppCompatTextView paymentMethod = ViewBindings.findChildViewById(view, R.id.payment_method);
                                                            if (paymentMethod != null) {
                                                                id = R.id.ride_payment_value;
                                                                final AppCompatTextView ridePaymentValue = ViewBindings.findChildViewById(view, R.id.ride_payment_value);
                                                                if (ridePaymentValue != null) {
                                                                    id = R.id.service_name;
                                                                    final Chip serviceName = ViewBindings.findChildViewById(view, R.id.service_name);
                                                                    if (serviceName != null) {
                                                                        id = R.id.start_point_address;
                                                                        final AppCompatTextView startPointAddress = ViewBindings.findChildViewById(view, R.id.start_point_address);
                                                                        if (startPointAddress != null) {
                                                                            id = R.id.start_point_container;
                                                                            final LinearLayoutCompat startPointContainer = ViewBindings.findChildViewById(view, R.id.start_point_container);
                                                                            if (startPointContainer != null) {
                                                                                id = R.id.start_point_distance;
                                                                                final AppCompatTextView startPointDistance = ViewBindings.findChildViewById(view, R.id.start_point_distance);
                                                                                if (startPointDistance != null) {
                                                                                    id = R.id.start_point_icon;
                                                                                    final ImageView startPointIcon = ViewBindings.findChildViewById(view, R.id.start_point_icon);
                                                                                    if (startPointIcon != null) {
                                                                                        id = R.id.start_point_info_container;
                                                                                        final LinearLayoutCompat startPointInfoContainer = ViewBindings.findChildViewById(view, R.id.start_point_info_container);
                                                                                        if (startPointInfoContainer != null) {
                                                                                            id = R.id.timer_progress_bar;
                                                                                            final ProgressBar timerProgressBar = ViewBindings.findChildViewById(view, R.id.timer_progress_bar);
                                                                                            if (timerProgressBar != null) {
                                                                                                // Reached only when all twenty-two lookups
                                                                                                // succeeded. The view itself becomes the root, so
                                                                                                // the root's own id is never checked.
                                                                                                return new AcceptRideBinding((RelativeLayout)view, acceptRideLoading, btnAcceptRide, btnAcceptRideContainer, btnAcceptRideText, clientRating, closeButton, endPointAddress, endPointContainer, endPointDistance, endPointIcon, infoContainer, loadingAnimation, originDuration, paymentMethod, ridePaymentValue, serviceName, startPointAddress, startPointContainer, startPointDistance, startPointIcon, startPointInfoContainer, timerProgressBar);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed branch falls through to here. getResourceName turns the saved id into its
        // package:type/entry text, so the message carries a readable name ending in
        // id/client_rating, for example, rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Shortcut for a binding with no parent. With a null parent the inflater has no parent to
     * build layout params from, so the root's layout_ attributes take no effect until it is added
     * somewhere.
     */
    @NonNull
    public static AcceptRideBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the view by hand when attachToParent is
     * true. Parent can still supply layout params during inflation, while inflate returns the
     * layout root, not parent, for bind to check. If attachToParent is true and parent is null,
     * addView fails with a NullPointerException.
     */
    @NonNull
    public static AcceptRideBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.accept_ride, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs, so if bind then throws for a missing child,
            // the inflated tree stays in parent.
            parent.addView(inflate);
        }
        // Binding runs on the inflated root, and the result's getRoot returns this same view.
        return bind(inflate);
    }
}
