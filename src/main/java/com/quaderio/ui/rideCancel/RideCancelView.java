package com.quaderio.ui.rideCancel;

import androidx.annotation.NonNull;

public interface RideCancelView {
    void showMessageResource(int resourceId);
    /**
     * Tells the rest of the app that the ride is now canceled by the driver.
     */
    void broadcastCanceledByDriver(@NonNull String rideId);
    void showJustificationPage(@NonNull String sessionToken,
                                @NonNull String rideId);
    void showLoading();
    void hideLoading();
    void onCancelSuccess();
    void showCanceledToast();
}
