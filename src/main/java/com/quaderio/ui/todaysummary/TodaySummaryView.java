/*
 * Screen contract for today's summary: either the whole summary in one call or a load error.
 */
package com.quaderio.ui.todaysummary;

import androidx.annotation.NonNull;

import com.quaderio.data.ParseRide;

import java.util.ArrayList;

public interface TodaySummaryView {
    /**
     * The list arrives newest first. moneyTotal covers finished app and taximeter rides, while
     * finishedOnlineRidesCount counts only app rides.
     */
    void showTodaySummary(@NonNull ArrayList<ParseRide> todayRidesList,
                          double moneyTotal,
                          int finishedOnlineRidesCount,
                          int canceledCount,
                          int recusedCount,
                          int expiredCount,
                          int totalArrivedShowed,
                          int acceptedCount,
                          int acceptFailCount,
                          int totalTaximeterRides);

    void showLoadError();
}
