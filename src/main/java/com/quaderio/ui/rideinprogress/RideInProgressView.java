package com.quaderio.ui.rideinprogress;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.quaderio.data.Waypoint;

/**
 * Extends RideInProgressView2, so implementers must also satisfy that contract.
 */
public interface RideInProgressView extends RideInProgressView2 {
    void showStartRideAction();
    void showSpotlight();
    void showWaypointContainer();
    void showAddWaypointError();
    void showContactClientDialog();
    void onPaymentRequested();
    void updateWaypoint(int index,
                        @NonNull Waypoint waypoint);
    void showPinCodeDialog();
    void showNewMessage(boolean voiceEnable,
                        @NonNull String lastMessage,
                        boolean isSecondRide,
                        boolean isAudio);
    void navigateToRating();
    void showExtraValueDialog();
    void showDeliveredStep(boolean isRequireSignature);
    void askPrice();
    void showSelectedDestination(@NonNull String address,
                                 @Nullable LatLng latLng);
    void showWaypointAddedDialog();
    void showSecondRideSpotlight();
    void startBoardingCountdown(long millisLeft);
    void showRatingForm();
    void showBoardingTimeDialog();

    /**
     * Static helper that applies defaults for the last two flags, then calls the instance method.
     */
    public static final class DefaultImpls {
        // Calls showNewMessage, using false for the last two flags when their default bits are set in the mask.
        public static void showNewMessage(RideInProgressView $this, boolean voiceEnable, String lastMessage, boolean isSecondRide, boolean isAudio, int mask, Object handler) {
            // Any non-null handler throws; callers must pass null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showNewMessage");
            }

            // 4 is 1 << 2, which is isSecondRide at index 2, counting voiceEnable as 0.
            if ((mask & 4) != 0) {
                isSecondRide = false;
            }

            // 8 is 1 << 3, which is isAudio at index 3. Bits 0 and 1 are never checked, so
            // voiceEnable and lastMessage always pass through.
            if ((mask & 8) != 0) {
                isAudio = false;
            }

            $this.showNewMessage(voiceEnable, lastMessage, isSecondRide, isAudio);
        }
    }
}
