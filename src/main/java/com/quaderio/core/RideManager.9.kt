package com.quaderio.core

import android.os.Handler
import android.util.Base64
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quaderio.core.DriverStore.DriverStatus
import com.quaderio.core.driverlog.DriverLogRepository
import com.quaderio.data.DriverLog
import com.quaderio.data.ParseRide
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Track
import com.quaderio.utils.AnalyticsTracker
import com.parse.ParseGeoPoint
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds the single active ride and moves it through its status flow, saving each step remotely or
 * locally and keeping driver state in step.
 */
object RideManager {
    const val TAG: String = "RideManager"

    var nextRides = ArrayList<ParseRide>()
    private var currentRide: ParseRide? = null

    private var handler: Handler? = null
    private const val lookupToken: String = "UFq2OCmG6P"
    const val CURRENT_RIDE_KEY = "currentRide"
    const val CURRENT_TAXIMETER_RIDE_KEY = "currentTaximeterRide"
    private var counter: Int = 0
    const val MAX_BALANCE_MESSAGE = "Max balance reached for driver"
    /**
     * Runs every 3 seconds while a handler is set; every 10th run, about every 30 seconds, it also
     * refreshes the ride map.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            counter++
            GlobalScope.launch {
                refreshCurrentRideFlowStatus()
            }

            if (counter == 10) {
                counter = 0
                GlobalScope.launch {
                    refreshRideMap()
                }
            }

            // Re-posts itself, so it keeps running until removeCallbacks is called with this
            // runnable.
            handler?.postDelayed(this, TimeUnit.SECONDS.toMillis(3))
        }
    }

    private suspend fun changeRidesStatus(rides: List<ParseRide>, status: ParseRide.Status) {
        for (ride in rides) {
            ride.status = status
            ride.saveUnique()
        }
    }

    suspend fun setFlowNextStatus(): ParseRide.SaveResult {
        Log.d(TAG, "setFlowNextStatus: currentStatus=${currentRide?.status}")
        var result = ParseRide.SaveResult.ERROR
        currentRide?.apply {
            // previousStatus is the rollback target if any later step fails.
            previousStatus = status
            logStatusChange(id, previousStatus.objectId)
            when (previousStatus) {
                is ParseRide.Status.RequestCancelled,
                is ParseRide.Status.CanceledByClient -> {
                    result = ParseRide.SaveResult.ERROR_RIDE_CANCELED
                    status = previousStatus
                }
                is ParseRide.Status.NewRequest      -> status = ParseRide.Status.Accepted()
                is ParseRide.Status.Accepted        -> {
                    val store = DriverStore.ensureInstanceAsync()
                    destinationPoint?.let {
                        store.currentDestination = LatLng(it.latitude, it.longitude)
                    }

                    OfflinePriceCalculator.checkPriceConfig(currentRide?.service)
                    // Unless embarking outside the area is allowed, a driver far from the pickup point must confirm first
                    var tooFarFromOrigin = false
                    if (!AppConfigManager.getConfig().enableEmbarkOutArea) {
                        val o = addressOriginPoint
                        val l = DriverStore.ensureInstanceAsync().location
                        // The distance is in kilometres, so 0.25 means 250 m. Once the check
                        // passes, the session flag skips it on later rides.
                        tooFarFromOrigin = o.distanceInKilometersTo(l) > 0.25 &&
                            !SessionManager.getInstance().isDistanceWithValidatedOrigin
                    }

                    if (tooFarFromOrigin) {
                        status = ParseRide.Status.ConfirmWaitingClient()
                    } else {
                        SessionManager.getInstance().isDistanceWithValidatedOrigin = true
                        if (isMultipleRide) {
                            // Related rides of a multiple ride are moved to the same status before
                            // the main ride.
                            changeRidesStatus(relatedRides,
                                              ParseRide.Status.WaitingClient())
                        }
                        status = ParseRide.Status.WaitingClient()
                    }
                }
                is ParseRide.Status.ConfirmWaitingClient -> {
                    status = ParseRide.Status.WaitingClient()
                }
                is ParseRide.Status.WaitingClient,
                is ParseRide.Status.LocalStarted    -> {
                    status = ParseRide.Status.Started()
                }
                is ParseRide.Status.Started         -> {
                    // Stops the periodic refresh once the ride has ended.
                    handler?.removeCallbacks(refreshRunnable)
                    if (!isDelivery) {
                        saveRideEnd()
                        status = ParseRide.Status.ConfirmPriceLocal()
                    } else {
                        status = ParseRide.Status.Delivered()
                    }
                }
                is ParseRide.Status.Delivered       -> {
                    val conf = AppConfigManager.getConfig()
                    val isSigned = orderDetails?.isSigned ?: false
                    if (!conf.needDeliveryConfirmation || isSigned) {
                        saveRideEnd()
                        status = ParseRide.Status.ConfirmPriceLocal()
                    } else {
                        result = ParseRide.SaveResult.ERROR_REQUIRE_RECEIVER_SIGNATURE
                        status = previousStatus
                    }
                }
                is ParseRide.Status.ConfirmPriceLocal -> status = ParseRide.Status.Completed()
                else                                -> {
                    // Logged before throwing so the crash report carries the ride state; Error is
                    // not caught by handlers for Exception.
                    FirebaseCrashlytics.getInstance().log("Undefined Status: ${previousStatus.objectId} \n ${dumpState()}")
                    throw Error ("Undefined status: ${previousStatus.objectId} \n ${dumpState()}")
                }
            }

            when (status) {
                is ParseRide.Status.Started -> {
                    val dao = AppRoomDatabase.get().trackDAO()
                    // If a track was recorded, the boarding distance is saved before the status
                    // change; if that save fails, the status is restored and nothing else is
                    // saved.
                    val trackRoute = dao.getTrackRouteByRaceId(currentRide?.id, "track1")
                    if (trackRoute.isNotEmpty()) {
                        boardindDistance = calculateDistance(trackRoute)
                        val saveResult = saveRide(false)
                        if (saveResult != ParseRide.SaveResult.SUCCESS) {
                            status = previousStatus
                            return ParseRide.SaveResult.ERROR
                        }
                    }
                    if (isMultipleRide) {
                        changeRidesStatus(relatedRides, ParseRide.Status.Started())
                    }
                }
                is ParseRide.Status.Completed -> {
                    val logger = DriverLogRepository.completeLog()
                    logger.onNewRideStatus(
                        DriverLog.Status.FINISHED, *arrayOf(id), paymentValue = paymentValue
                    )
                    AnalyticsTracker.logEvent("ride", mapOf("status" to "completed"))
                    DriverStore.ensureInstanceAsync().apply {
                        setStatus(DriverStatus.StatusOffline())
                        checkSessionAsync()
                    }
                }
                else -> {}
            }

            // Local statuses are never pushed to the server.
            result = if (status.isLocal) {
                ParseRide.SaveResult.SUCCESS
            } else {
                save()
            }

            if (result != ParseRide.SaveResult.SUCCESS) {
                if (status is ParseRide.Status.Started) {
                    // A failed save of Started falls back to LocalStarted, which the flow moves to
                    // Started again on the next call, so the start can be retried.
                    previousStatus = ParseRide.Status.LocalStarted()
                }
                status = previousStatus
            } else {
                val sess = SessionManager.getInstance()
                sess.totalMoneyToday += paymentValue.toFloat()

                if (status is ParseRide.Status.Started) {
                    DriverStore.ensureInstanceAsync().setStatus(DriverStatus.StatusPaused())
                    DriverStore.refreshStatus()
                }

                previousStatus = this.status
            }
            // Saved locally whether or not the remote save succeeded, so the restored ride matches
            // the in-memory status.
            this.saveLocal(CURRENT_RIDE_KEY)
        }

        val id = currentRide?.id
        val statusCode = currentRide?.status?.objectId
        // Runs even with no current ride, passing a null id and status.
        saveTaximeterState(CURRENT_RIDE_KEY, id, statusCode)

        return result
    }

    private suspend fun refreshRideMap() {
        DriverStore.ensureInstanceAsync().refreshMapOnCurrentRide()
    }

    suspend fun saveRide(finishRide: Boolean, price: String? = null): ParseRide.SaveResult {
        return saveRide(finishRide, har("saveride1"))
    }

    private suspend fun saveRideEnd() {
        DriverStore.ensureInstanceAsync().location?.let {
            currentRide?.fieldDestinationPoint = GeoPointUtil.convertLatLngToParseGeoPoint(it)
        }
    }

    fun setHandler(handler1: Handler?) {
        handler = handler1
    }

    /**
     * Sums the distances between consecutive track points and returns metres. Fewer than two
     * points give 0.0. For points 0.3 km and then 0.2 km apart, the result is 500.0.
     */
    fun calculateDistance(points: List<Track>) : Double {
        Log.d(TAG, "calculateDistance:  points=${points.size}")
        var distance = 0.0
        var lastPoint: ParseGeoPoint? = null
        for (point in points) {
            if (lastPoint != null) {
                distance += lastPoint.distanceInKilometersTo(ParseGeoPoint(point.lat, point.lon))
            }
            lastPoint = ParseGeoPoint(point.lat, point.lon)
        }
        return distance * 1000
    }

    /**
     * Formats a point as {latitude:'x',longitude:'y'}. A null point writes null for both values.
     */
    private fun cuh(ch: ParseGeoPoint?): String {
        val sb = StringBuilder()
        sb.append("{latitude:'").append(ch?.latitude)
            .append("',longitude:'").append(ch?.longitude).append("'}")
        return sb.toString()
    }

    /**
     * Returns "" below API level O or on any exception.
     */
    private fun har(str: String): String {
        val str2: String
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            return ""
        }
        try {
            str2 = "YOUR_SIGNATURE_PREFIX"
            val mac: Mac = Mac.getInstance("HmacSHA3-256")
            val secretKeySpec: SecretKeySpec = SecretKeySpec(lookupToken.toByteArray(), "HmacSHA3-256")
            mac.init(secretKeySpec)
            // Built as prefix.name.origin.destination, where the name loses its last three
            // characters, so "saveride1" becomes "saveri". The Base64 HMAC of this text is then
            // appended after another dot.
            val txt: String = ((str2 + "." + str.dropLast(3)).toString() + "." + cuh(
            currentRide?.addressOriginPoint)).toString() + "." + cuh(currentRide?.fieldDestinationPoint)
            val hashBytes: ByteArray = mac.doFinal(txt.toByteArray())
            return txt.toString() + "." + Base64.encodeToString(
            hashBytes,
            Base64.NO_WRAP
            )
        } catch (e: Exception) {
            return ""
        }
    }
}
