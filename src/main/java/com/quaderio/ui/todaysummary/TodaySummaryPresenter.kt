/*
 * Builds the driver's summary of today. It loads the current driver and queries today's app and
 * taximeter rides. It counts the finished and canceled ones, sums what the finished rides earned,
 * and tallies today's driver-log entries by status. All the work runs in one coroutine and ends in
 * a single view call on the main thread; any exception shows the load error instead.
 */
package com.quaderio.ui.todaysummary

import app.ui.BasePresenter
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.core.DriverStore
import com.quaderio.core.driverlog.DriverLogRepository
import com.quaderio.data.DriverLog
import com.quaderio.data.ParseRide
import com.quaderio.utils.ViewUtils
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Today's summary: the driver's rides since midnight (app and taximeter) with what the finished
 * ones earned, and the counts of what happened to today's requests, from the driver's log.
 */
class TodaySummaryPresenter(private val view: TodaySummaryView) : BasePresenter() {

    fun loadSummary() {
        launch {
            try {
                // Local midnight of today: for example, 14:37:12.500 becomes 00:00:00.000 of the
                // same day. This is the lower bound for both queries and for the log.
                val today = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                }.time
                val driver = DriverStore.loadInstanceAsync()
                // The first class name gives the app rides and the second the taximeter rides.
                // Each query stops at 1000 rows, and rows that ParseRide.get maps to null are
                // dropped.
                val (rides, taximeterRides) = listOf("Corrida", "CorridaOffline").map { className ->
                    ParseQuery.getQuery<ParseObject>(className).whereEqualTo("taxista", driver)
                        .whereGreaterThanOrEqualTo("createdAt", today).include("servico").include("cliente")
                        .setLimit(1000).find().mapNotNull { ParseRide.get(it) }
                }
                val finished = rides.filter { it.status is ParseRide.Status.Completed }
                val taximeterFinished = taximeterRides.filter { it.status is ParseRide.Status.Completed }
                // The canceled count covers app rides only.
                val canceled = rides.count { it.status is ParseRide.Status.CanceledByClient || it.status is ParseRide.Status.CanceledByDriver }
                val log = DriverLogRepository.getDriverLogger().entriesSince(today).groupingBy { it.status }.eachCount()
                val count = { status: DriverLog.Status -> log[status] ?: 0 }
                val accepted = count(DriverLog.Status.ACCEPTED)
                ViewUtils.runOnMain {
                    // Failed accepts are tries minus accepts, floored at 0: 5 tries and 3 accepts
                    // give 2.
                    view.showTodaySummary(
                        ArrayList((rides + taximeterRides).sortedByDescending { it.graphTime }),
                        (finished + taximeterFinished).sumOf { it.paymentValue },
                        finished.size, canceled, count(DriverLog.Status.REJECTED), count(DriverLog.Status.EXPIRED),
                        count(DriverLog.Status.ARRIVED_SHOWED), accepted,
                        maxOf(count(DriverLog.Status.TRIED_TO_ACCEPT) - accepted, 0), taximeterFinished.size
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ViewUtils.runOnMain { view.showLoadError() }
            }
        }
    }
}
