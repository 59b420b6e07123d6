package com.quaderio.ui.ridedetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.quaderio.data.Order;
import com.quaderio.data.ParseRide;
import com.quaderio.data.Waypoint;

import java.util.Date;
import java.util.List;

public interface RideDetailView {
    void showLoading();
    void hideLoading();
    void showStatusMessage(int resId);
    void showRoute(@NonNull LatLng origin,
                   @Nullable LatLng destination,
                   @NonNull String originLabel,
                   @Nullable String destinationLabel,
                   @Nullable List<Waypoint> waypoints);
    void navigateBack();
    void showOrder(@NonNull Order order);
    void showRouteError();
    void showErrorMessage(@NonNull String message);

    /**
     * Eighteen parameters in fixed order. DefaultImpls forwards them by position, so any
     * reordering here must be mirrored there.
     */
    void showRideInfo(
            @NonNull String info,
            double distance,
            @NonNull ParseRide.Status price,
            @NonNull Date date,
            @Nullable String duration,
            boolean statusLabel,
            @Nullable Integer pickupAddress,
            double commission,
            long isFutureRide,
            @Nullable Float statusIcon,
            @Nullable Order statusColor,
            double subtitle,
            double title,
            @Nullable String photoUrl,
            int photoPlaceholder,
            @Nullable String destinationAddress,
            @Nullable String onRetry,
            @Nullable String onNavigateBack);

    void showDriverInfo(
            @NonNull String onReviewRide,
            @NonNull String onRequestSupport,
            boolean pickupAddress);

    /**
     * Static helper that fills a defaulted argument, then delegates to the instance method.
     */
    public static final class DefaultImpls {
        // Calls showRideInfo, using 0 for photoPlaceholder when its default bit is set in the mask.
        public static void showRideInfo(
                RideDetailView $this,
                String info,
                double distance,
                ParseRide.Status price,
                Date date,
                String duration,
                boolean statusLabel,
                Integer pickupAddress,
                double commission,
                long isFutureRide,
                Float statusIcon,
                Order statusColor,
                double subtitle,
                double title,
                String photoUrl,
                int photoPlaceholder,
                String destinationAddress,
                String onRetry,
                String onNavigateBack,
                int mask,
                Object handler) {
            // Only a null handler is accepted; any other value throws before anything is shown.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showRideInfo");
            }

            // 16384 is 1 << 14. photoPlaceholder is argument index 14, counting info as 0, so this
            // bit selects it.
            if ((mask & 16384) != 0) {
                photoPlaceholder = 0;
            }

            // Every other argument is forwarded unchanged, whatever else the mask holds.
            $this.showRideInfo(info, distance, price, date, duration, statusLabel, pickupAddress, commission,
                    isFutureRide, statusIcon, statusColor, subtitle, title, photoUrl, photoPlaceholder, destinationAddress,
                    onRetry, onNavigateBack);
        }
    }
}
