/*
 * Declares the callbacks that show a non-null list of available scheduled rides or an empty state
 * instead.
 */
package com.quaderio.ui.schedule.availablerides;

import androidx.annotation.NonNull;

import com.quaderio.data.ScheduledRide;

import java.util.List;

public interface AvailableRidesView {
    void showAvailableRides(@NonNull List<ScheduledRide> rides);
    void showEmptyState();
}
