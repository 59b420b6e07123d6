/*
 * Loads, removes and starts a driver's booked rides through Parse cloud functions, running each
 * call in a coroutine and posting view updates back through runOnMain. fetchBookedRides turns raw
 * ParseObjects into ScheduledRide values, and removeRide refetches the list after a successful
 * removal. startRide blocks repeat calls with a flag, hands the started ride id to RideManager,
 * and maps server error codes to view reactions, one of which calls removeRide.
 */
package com.quaderio.ui.schedule.bookedrides

import app.ui.BasePresenter
import com.quaderio.core.DriverStore
import com.quaderio.core.RideManager
import com.quaderio.data.ParseRide
import com.quaderio.data.ScheduledRide
import com.quaderio.utils.runOnMain
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseObject
import java.util.Date
import kotlinx.coroutines.launch

class BookedRidesPresenter(private val view: BookedRidesView) : BasePresenter() {
    /**
     * Set by startRide before launching and cleared in its finally block, so a second call made
     * while a start is pending returns at once.
     */
    private var bookingInProgress = false

    fun fetchBookedRides(onlyToday: Boolean = false, onComplete: () -> Unit = {}){
        launch {
            try {
                val driver = DriverStore.loadInstanceAsync()
                val params = mapOf(Pair("driverId", driver.objectId), Pair("onlyTodayRaces", onlyToday))
                val rides = mutableListOf<ScheduledRide>()
                val bookedRaces = ParseCloud.callFunction<ArrayList<ParseObject>>("getDriverBookedRaces", params)
                bookedRaces.forEach {
                    // Records without an id, origin or destination are skipped; a missing
                    // whenToCallRaceMs gives a null date and a missing price becomes 0.
                    val id: String = it.objectId ?: return@forEach
                    val whenToCallRaceMs = it["whenToCallRaceMs"]
                    val originText = it["originText"] ?: return@forEach
                    val destinyText = it["destinyText"] ?: return@forEach
                    val estimatedPrice = it["estimatedPrice"] ?: 0
                    // Values are converted through toString, so a price stored as 12 becomes "12"
                    // and then 12.0.
                    rides.add(ScheduledRide(id, whenToCallRaceMs?.let { Date(it.toString().toLong()) }, originText.toString(), destinyText.toString(), estimatedPrice.toString().toDouble()))
                }
                runOnMain { view.showBookedRides(rides) }
            }catch (e: Exception){
                e.printStackTrace()
                runOnMain { view.onRefresh() }
            }finally {
                // Runs after both success and failure.
                runOnMain(onComplete)
            }
        }
    }

    fun removeRide(rideId: String, onFinish: () -> Unit = {}){
        launch {
            try {
                val params = mapOf(Pair("bookedRaceId", rideId))
                val response = ParseCloud.callFunction<ParseObject>("removeDriverFromBookedRace", params)
                if (response != null) {
                    // onFinish is passed on so that it runs only after the refreshed list arrives;
                    // a null response leaves it uncalled.
                    fetchBookedRides(onComplete = { onFinish() })
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnMain {
                    onFinish()
                    view.hideLoading()
                }
            }
        }
    }

    fun startRide(bookedRideId: String){
        if (bookingInProgress) return
        bookingInProgress = true
        view.showRefreshing()
        launch {
            try {
                val params = mapOf(Pair("bookedRaceId", bookedRideId))
                val response = ParseCloud.callFunction<HashMap<*, *>>("startBookedRace", params)
                val success = response?.get("success")
                // A missing success key yields the text "null", which toBoolean reads as false, so
                // nothing more is done.
                if (success.toString().toBoolean()) {
                    val race = response?.get("race") as HashMap<*, *>
                    val id = race["id"].toString()
                    RideManager.saveRideById(id).apply {
                        if (this == ParseRide.SaveResult.SUCCESS) {
                            // The view is told only when the taximeter ride has a service type.
                            runOnMain { RideManager.getTaximeterRide()?.serviceType?.let { view.onRideStarted(id, it) } }
                        } else {
                            // After a failed save, the current driver state is reloaded before
                            // loading is hidden.
                            DriverStore.ensureInstanceAsync().loadCurrent()
                            runOnMain { view.hideLoading() }
                        }
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
                runOnMain {
                    // Server-defined error codes for starting a booked race
                    when (e.code) {
                        5504 -> {
                            // The error message is read as a number; a null message falls back to
                            // 1.
                            view.showRideTime(e.localizedMessage?.toLong() ?: 1L)
                        }
                        5503 -> {
                            view.showEmptyState()
                            // Drops the booking on the server and refreshes the list.
                            removeRide(bookedRideId)
                        }
                        else -> {
                            view.hideLoading()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs on every outcome so that startRide can be called again.
                bookingInProgress = false
                runOnMain { view.hideRefreshing() }
            }
        }
    }
}
