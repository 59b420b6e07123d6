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
    void showRepeatedRide();
    void showCancelButton();
    void showPassengerRideCount(int numberRidesRequested);
    void showPassengerName(@Nullable String name);
    void updateButtons();
    void showServiceInfo(@Nullable String name,
                         @NonNull Service.ServiceType type);
    void showInfoMessage();
    void showServiceName(@NonNull String service);
    void showClientRating(double rating);
    void showPricePerKm(double pricePerKm);
    void showDynamicPrice(double dynamicValue);
    void showCashback(double cashback);
    void hideSearching();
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

    void showPromoMessage(
            @Nullable String promoMessage,
            boolean isMotoService);

    /**
     * origin is required. destination, waypoints and stops may be null, and stops is a boxed
     * Double.
     */
    void showRouteDetails(
            @NonNull Address origin,
            @Nullable Address destination,
            @Nullable List<Waypoint> waypoints,
            @Nullable Double stops,
            boolean onRefresh);

    void showRideDetails(int timeAccept);
    /**
     * numberOfRides may be null, so implementations must handle a missing count.
     */
    void showMultipleRideCount(@Nullable Integer numberOfRides);
    /**
     * A request offered while a ride is in progress (a second ride).
     */
    void showPassengerCount();
}
