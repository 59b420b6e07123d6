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
    void showLoading();
    void hideLoading();
    /**
     * Errors arrive as a resource id here, while info messages arrive as literal strings.
     */
    void showErrorMessage(int messageResId);
    void showInfoMessage(@NonNull String message);
    void navigateToTracking();
    void showServiceInfo(@Nullable String name,
                         @NonNull Service.ServiceType type);
    void showNoServiceMessage();
    void showPickupError(@NonNull String error);
    void showEstimatedPrice(double price);
    void showFare(double fare);
    void showDuration(double duration);
    void showDistance(double distance);
    void showNoDriverMessage();
    /**
     * Takes raw coordinates rather than a LatLng.
     */
    void updateCamera(double latitude,
                      double longitude);
    void showPaymentMethod(@NonNull PaymentMethod.Method method);
    void showSaveResult(@NonNull ParseRide.SaveResult errorType);
    void showSearching();
    void hideSearching();
    void hideBottomSheet();
    void resetForm();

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

    void showSelectedService(int resId);
    /**
     * numberOfPassengers may be null, so implementations must handle a missing count.
     */
    void showPassengerCount(@Nullable Integer numberOfPassengers);
}
