/*
 * Declares the callbacks for a list of booked scheduled rides: the rides or an empty state,
 * refresh and loading indicators, a ride time passed as a long, and starting a ride with its
 * service type.
 */
package com.quaderio.ui.schedule.bookedrides;

import androidx.annotation.NonNull;

import com.quaderio.data.ScheduledRide;
import com.quaderio.data.Service;

import java.util.List;

public interface BookedRidesView {
    void showBookedRides(@NonNull List<ScheduledRide> rides);
    void showEmptyState();
    void showRefreshing();
    void hideRefreshing();
    void showLoading();
    void hideLoading();
    void showRideTime(long rideTime);
    void onRideStarted(@NonNull String rideId,
                       @NonNull Service.ServiceType serviceType);
    void onRefresh();
}
