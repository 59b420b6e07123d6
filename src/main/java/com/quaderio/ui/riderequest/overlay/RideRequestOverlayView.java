package com.quaderio.ui.riderequest.overlay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaderio.data.Address;
import com.quaderio.data.ParseRide;
import com.quaderio.data.PaymentMethod;

/**
 * Several methods share names and parameter types with RideRequestView, so changing those shared
 * types affects both screens.
 */
public interface RideRequestOverlayView {
    void showOverlay();
    void hideOverlay();
    void hideLoadingIndicator();
    /**
     * origin is always non-null; destination may be null.
     */
    void showRoute(@NonNull Address origin,
                   @Nullable Address destination);
    void showEstimatedPrice(double price);
    void showFare(double fare);
    void showIconResource(int resId);
    void showPaymentMethod(@NonNull PaymentMethod.Method method);
    void showSaveResult(@NonNull ParseRide.SaveResult errorType);
    void showMessage(@NonNull String message);
    void onCloseClicked();
    void onConfirmClicked();
}
