/*
 * Declares the callbacks for a ride history screen: ride lists with a total value, further pages
 * through showMoreRides, a weekly chart, month and payment filters, and separate search and chart
 * errors.
 */
package com.quaderio.ui.ridehistory;

import androidx.annotation.NonNull;

import com.quaderio.data.ParseRide;

import java.util.ArrayList;
import java.util.List;

public interface RideHistoryView {
    void setupPaymentFilter(boolean isPayInAppAvailable);
    void showRidesWithTotal(double value,
                            @NonNull ArrayList<ParseRide> items);
    void showSearchFailed();
    void showWeekChart(@NonNull List<RideHistoryChart.RideSummary> rides);
    void showChartError();
    void onFilterCleared();
    void showMoreRides(double value,
                       @NonNull ArrayList<ParseRide> items);
    void showMonthFilter(@NonNull ArrayList<String> names);
    void showOfflineRidesOption();
}
