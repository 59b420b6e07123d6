package com.quaderio.ui.riderequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaderio.data.Address;
import com.quaderio.data.ParseRide;
import com.quaderio.data.PaymentMethod;
import com.quaderio.data.Service;
import com.quaderio.data.Waypoint;

import java.util.List;

public interface RideRequestView {
    void showPreferenceRide();
    void showCancelButton();
    void showPassengerRideCount(int numberRidesRequested);
    void showPassengerName(@Nullable String name);
    void showSwipeButton();
    void onRideAccepted(@Nullable String rideId,
                        @NonNull Service.ServiceType serviceType);
    void showRejectReasonDialog();
    void showServiceName(@NonNull String service);
    void showClientRating(double rating);
    void showPricePerKm(double pricePerKm);
    void showDynamicPrice(double dynamicValue);
    void showCashback(double cashback);
    void dismissRequest();
    /**
     * A negative estimate means the ride has none; the original price is struck through when lower.
     */
    void showEstimatedPrice(double estimatedValue,
                            double originalPrice);
    void showPaymentMethod(@NonNull PaymentMethod.Method method);
    void showSaveResult(@NonNull ParseRide.SaveResult errorType);
    void showPromotionalCode();
    void showError();
    void showAcceleratedSearch();

    void rejectRide(
            @Nullable String reason,
            boolean expired);

    /**
     * origin is required. destination, waypoints and duration (the time to the origin) may be
     * null, and duration is a boxed Double.
     */
    void showRouteDetails(
            @NonNull Address origin,
            @Nullable Address destination,
            @Nullable List<Waypoint> waypoints,
            @Nullable Double duration,
            boolean hideTimeAndDistanceOrigin);

    void startAlert(int timeAccept);
    /**
     * numberOfRides may be null, so implementations must handle a missing count.
     */
    void showMultipleRideCount(@Nullable Integer numberOfRides);
    /**
     * A request offered while a ride is in progress (a second ride).
     */
    void showSecondRideNotice();
}
