/*
 * Declares what a ride detail screen is told: ride facts, a route whose destination and waypoints
 * may be missing, the order, the client name and notes, which action button to show, and when to
 * return to main. DefaultImpls holds a static bridge that can default one showRideInfo argument
 * before calling the instance method.
 */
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
    void showCancelRideButton();
    void showReturnToRideButton();
    void showStatusMessage(int resId);
    void showRoute(@NonNull LatLng origin,
                   @Nullable LatLng destination,
                   @NonNull String originLabel,
                   @Nullable String destinationLabel,
                   @Nullable List<Waypoint> waypoints);
    void returnToMain();
    void showOrder(@NonNull Order order);
    void showRouteError();
    void showClientName(@NonNull String clientName);

    /**
     * The eighteen arguments come in a fixed order, and totalStops is index 14 counting id as 0,
     * the only position the mask bridge below defaults. The boxed Integer and Float let the
     * payment text code and the rating be missing, which the primitive doubles cannot be.
     */
    void showRideInfo(
            @NonNull String id,
            double total,
            @NonNull ParseRide.Status status,
            @NonNull Date createdAt,
            @Nullable String serviceName,
            boolean hasPromotionalCode,
            @Nullable Integer paymentMethodTextCode,
            double distance,
            long duration,
            @Nullable Float rating,
            @Nullable Order orderDetails,
            double cashback,
            double discount,
            @Nullable String estimatedPrice,
            int totalStops,
            @Nullable String clientNameChanged,
            @Nullable String clientPhoneChanged,
            @Nullable String clientName);

    void showRideNotes(
            @NonNull String additionalNote,
            @NonNull String additionalDestinationNote,
            boolean isOrder);

    /**
     * The static helper receives the view as $this, plus a bit mask whose set bits mark arguments
     * to replace with defaults.
     */
    public static final class DefaultImpls {
        // Calls showRideInfo, using 0 for totalStops when its default bit is set in the mask.
        public static void showRideInfo(
                RideDetailView $this,
                String id,
                double total,
                ParseRide.Status status,
                Date createdAt,
                String serviceName,
                boolean hasPromotionalCode,
                Integer paymentMethodTextCode,
                double distance,
                long duration,
                Float rating,
                Order orderDetails,
                double cashback,
                double discount,
                String estimatedPrice,
                int totalStops,
                String clientNameChanged,
                String clientPhoneChanged,
                String clientName,
                int mask,
                Object handler) {
            // Any non-null handler is rejected, so only a call with a null handler reaches the
            // delegation.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showRideInfo");
            }

            // 16384 is 1 << 14. totalStops is argument index 14, counting id as 0, so this
            // bit selects it.
            if ((mask & 16384) != 0) {
                totalStops = 0;
            }

            // For example, mask 16384 with totalStops 7 passes 0, while mask 0 passes 7. Every
            // other argument is forwarded as given, whatever other bits the mask holds.
            $this.showRideInfo(id, total, status, createdAt, serviceName, hasPromotionalCode, paymentMethodTextCode, distance,
                    duration, rating, orderDetails, cashback, discount, estimatedPrice, totalStops, clientNameChanged,
                    clientPhoneChanged, clientName);
        }
    }
}
