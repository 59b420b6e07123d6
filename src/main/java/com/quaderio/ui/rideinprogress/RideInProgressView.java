package com.quaderio.ui.rideinprogress;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.quaderio.data.Waypoint;

/**
 * Extends RideInProgressView2, so implementers must also satisfy that contract.
 */
public interface RideInProgressView extends RideInProgressView2 {
    void hideLoading();
    void showSupportButton();
    void showRideFinished2();
    void hideRouteLoading();
    void showRideStatus();
    void onPaymentRequested();
    void updateWaypoint(int index,
                        @NonNull Waypoint waypoint);
    void hideCallButton();
    void showAlertNewMessage(boolean text,
                             @NonNull String color,
                             boolean message,
                             boolean timestamp);
    void navigateToRating();
    void onArrivedAtPickup();
    void setMapEnabled(boolean enabled);
    void showMap();
    void showPassengerMarker(@NonNull String title,
                             @Nullable LatLng position);
    void resetMap();
    void showNavigationButton();
    void showWaitingTime(long signature);
    void showCallButton();
    void hideCancelButton();

    /**
     * Static helper that applies defaults for the last two flags, then calls the instance method.
     */
    public static final class DefaultImpls {
        // Calls showAlertNewMessage, using false for the last two flags when their default bits are set in the mask.
        public static void showAlertNewMessage(RideInProgressView $this, boolean text, String color, boolean message, boolean timestamp, int mask, Object handler) {
            // Any non-null handler throws; callers must pass null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showAlertNewMessage");
            }

            // 4 is 1 << 2, which is message at index 2, counting text as 0.
            if ((mask & 4) != 0) {
                message = false;
            }

            // 8 is 1 << 3, which is timestamp at index 3. Bits 0 and 1 are never checked, so text
            // and color always pass through.
            if ((mask & 8) != 0) {
                timestamp = false;
            }

            $this.showAlertNewMessage(text, color, message, timestamp);
        }
    }
}
