/*
 * Adapts the full ride request contract to a compact overlay. Eight defaults translate request
 * calls into overlay calls, and fourteen defaults do nothing. The twelve abstract methods declared
 * here are therefore all an implementer must supply.
 */
package com.quaderio.ui.riderequest.overlay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaderio.data.Address;
import com.quaderio.data.ParseRide;
import com.quaderio.data.PaymentMethod;
import com.quaderio.data.Service;
import com.quaderio.data.Waypoint;
import com.quaderio.ui.riderequest.RideRequestView;

import java.util.List;

/**
 * The request screen drawn over other apps. RideRequestPresenter drives it as a RideRequestView:
 * the defaults below hand each of its calls to the overlay's own, and leave out what the small
 * overlay does not show. Several methods share names and parameter types with RideRequestView,
 * so changing those shared types affects both screens.
 */
public interface RideRequestOverlayView extends RideRequestView {
    void showOverlay();
    void openMainAndClose();
    void hideLoadingIndicator();
    void showRoute(@NonNull Address origin,
                   @Nullable Address destination);
    void showRating(double rating);
    void showFare(double fare);
    void startOverlayAlert(int timeAccept);
    /**
     * This method and showSaveResult repeat RideRequestView's exact signatures, so each needs one
     * implementation that serves both contracts, and neither gets a default.
     */
    void showPaymentMethod(@NonNull PaymentMethod.Method method);
    void showSaveResult(@NonNull ParseRide.SaveResult errorType);
    void showService(@NonNull String service);
    void showLoadError();
    void attachToWindow();

    @Override
    default void startAlert(int timeAccept) {
        attachToWindow();
        startOverlayAlert(timeAccept);
    }

    @Override
    default void showRouteDetails(@NonNull Address origin, @Nullable Address destination,
                                  @Nullable List<Waypoint> waypoints, @Nullable Double duration, boolean hideTimeAndDistanceOrigin) {
        showRoute(origin, destination);
    }

    @Override
    default void showEstimatedPrice(double estimatedValue, double originalPrice) {
        showFare(estimatedValue);
    }

    @Override
    default void showClientRating(double rating) {
        showRating(rating);
    }

    @Override
    default void showServiceName(@NonNull String service) {
        showService(service);
    }

    /** Accepted: the main screen takes the ride over. */
    @Override
    default void onRideAccepted(@Nullable String rideId, @NonNull Service.ServiceType serviceType) {
        openMainAndClose();
    }

    @Override
    default void dismissRequest() {
        hideLoadingIndicator();
    }

    @Override
    default void showError() {
        showLoadError();
    }

    @Override
    default void showPreferenceRide() {}

    @Override
    default void showCancelButton() {}

    @Override
    default void showPassengerRideCount(int numberRidesRequested) {}

    @Override
    default void showPassengerName(@Nullable String name) {}

    @Override
    default void showSwipeButton() {}

    @Override
    default void showRejectReasonDialog() {}

    @Override
    default void showPricePerKm(double pricePerKm) {}

    @Override
    default void showDynamicPrice(double dynamicValue) {}

    @Override
    default void showCashback(double cashback) {}

    @Override
    default void showPromotionalCode() {}

    @Override
    default void showAcceleratedSearch() {}

    @Override
    default void rejectRide(@Nullable String reason, boolean expired) {}

    @Override
    default void showMultipleRideCount(@Nullable Integer numberOfRides) {}

    @Override
    default void showSecondRideNotice() {}
}
