package com.quaderio.core

import android.os.Handler
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.quaderio.core.directions.DirectionsProvider
import com.quaderio.core.driverlog.DriverLogRepository
import com.quaderio.data.ParseRide
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.parse.ParseQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray

object RideManager {

    const val TAG = "RideManager"

    const val CURRENT_RIDE_KEY = "currentRide"
    const val CURRENT_TAXIMETER_RIDE_KEY = "currentTaximeterRide"
    private const val REFRESH_INTERVAL_MS = 60 * 1000L
    const val MAX_BALANCE_MESSAGE = "Max balance reached for driver"
    private const val FIXED_VALUE = "UFq2OCmG6P"

    var handler: Handler? = null

    private var currentRide: ParseRide? = null
    private var currentRide2: ParseRide? = null

    private var cachedAmount: Double? = null

    private val mutex = Mutex()

    var nextRides = arrayListOf<ParseRide>()
        private set

    var distance: Double? = null
        private set

    private var routePoints: ArrayList<LatLng> = arrayListOf()

    private suspend fun checkDistance(
        origin: ParseGeoPoint?,
        destination: ParseGeoPoint?,
        durationRideFromNotification: String?,
        distanceFromNotification: String?,
    ): Boolean {
        Log.d(
            TAG,
            "checkDistance : origin=$origin, destination=$destination, durationRideFromNotification=$durationRideFromNotification, distanceFromNotification=$distanceFromNotification"
        )
        // The config radius is in kilometres, defaulting to 5.0, so 5.0 gives 5000 m and 2.5 gives
        // 2500 m.
        val radiusDistanceInMeters = 1000 * (AppConfigManager.getConfig().radiusDistance ?: 5.0)
        // Values from the notification take precedence, so no route is fetched and routePoints
        // keep their previous contents. A non-numeric string throws NumberFormatException here.
        if (durationRideFromNotification != null && distanceFromNotification != null
        ) {
            cachedAmount = durationRideFromNotification.toDouble()
            distance = distanceFromNotification.toDouble()
            return distance!! <= radiusDistanceInMeters
        }
        destination ?: return false
        val result = DirectionsProvider.getApi().fetchRoute(origin, destination)
        distance = result?.distance
        cachedAmount = result?.duration
        // Existing route points are kept when the result has no points.
        result?.points?.let {
            routePoints = it
        }
        // A null route result leaves distance null, which is treated as 0 and so counts as within
        // the radius.
        return (distance ?: 0.0) <= radiusDistanceInMeters
    }

    private fun dumpState(): String {
        var dumpedString = ""
        getRouteCache().keys.forEach { key ->
            val routes = getRouteCache()[key]
            val r = routes?.joinToString("\n")
            dumpedString += "Ride: $key \n" + r
            dumpedString += "\n"
        }
        return dumpedString
    }

    private fun saveRelatedRides(ride: ParseRide) {
        val multipleRidesJSONArray = JSONArray()
        val sessionManager = SessionManager.getInstance()
        val nextRides = arrayListOf<SessionManager.RideLocal>()
        // Replaces the stored next rides as a whole, marking every related ride with true.
        ride.relatedRides.forEach {
            multipleRidesJSONArray.put(this.toJson(it))
            nextRides.add(SessionManager.RideLocal(it.id, it.status.objectId, true))
        }
        sessionManager.replaceNextRides(nextRides)
        sessionManager.multipleRidesJson = multipleRidesJSONArray.toString()
    }

    private fun pinNextRides(nextRides: List<ParseRide>) {
        // Unpinning first leaves the pinned set equal to the given list, and an empty list leaves
        // nothing pinned.
        ParseObject.unpinAll("NEXT_RIDES_KEY")
        if (nextRides.isNotEmpty()) {
            val list = nextRides.map { it.ride }
            ParseObject.pinAll("NEXT_RIDES_KEY", list)
        }
    }

    private fun saveTaximeterState(name: String, id: String?, status: String?) {
        // Nothing is stored unless both id and status are present.
        if (id == null || status == null) {
            return
        }
        val sessionManager = SessionManager.getInstance()
        sessionManager.putRideLocal(name, SessionManager.RideLocal(id, status))
    }

    suspend fun getInstance(): RideManager {
        // The mutex keeps concurrent callers from reloading pending rides at the same time.
        return this.mutex.withLock {
            Log.d(TAG, "getInstance: currentRide=$currentRide2 nextRaces=$nextRides")
            if (currentRide2 == null || nextRides.isEmpty()) {
                countPendingRides()
            }
            currentRide2?.service?.fetchIfNeeded<ParseObject>()
            this@RideManager
        }
    }

    val duration: Double?
        get() = cachedAmount

    val lastRide: ParseRide?
        get() = currentRide

    val taximeterRide: ParseRide?
        get() = currentRide2


    suspend fun fetchRideData(): HashMap<*, *> = withContext(Dispatchers.IO) { RideDataRequest().invoke() }

    suspend fun fetchRideSummary() = withContext(Dispatchers.IO) { PaymentInfoCoroutine().invoke() }

    private class RideDataRequest() :
        Function0<HashMap<*, *>> {
        override fun invoke(): HashMap<*, *> {
            TODO("Not yet implemented")
        }

    }

    private class PaymentInfoCoroutine() :
        Function0<RideManager.LocationResult2> {
        override fun invoke(): RideManager.LocationResult2 {
            TODO("Not yet implemented")
        }

    }

    suspend fun finishTaximeter() {
        Log.d(TAG, "finishTaximeter:")
        try {
            currentRide2?.status = ParseRide.Status.Completed()
            val saveResult = currentRide2?.save()
            // With no taximeter ride, save gives null, which is not SUCCESS and goes to the catch
            // block.
            if (saveResult != ParseRide.SaveResult.SUCCESS) {
                throw Exception("Ride save fail")
            }
            val trackResult = saveRide(true)
            if (trackResult != ParseRide.SaveResult.SUCCESS) {
                throw Exception("Track save fail")
            }
            // Daily totals change only after both the ride and the track have saved.
            currentRide2?.let {
                val value = SessionManager.getInstance()
                value.totalMoneyToday =
                    value.totalMoneyToday + it.paymentValue.toFloat()
                DriverLogRepository.getDriverLogger().updateSpeed(it.paymentValue)
            }

            currentRide2?.removeLocal(CURRENT_TAXIMETER_RIDE_KEY)
            SessionManager.getInstance().removePref(CURRENT_TAXIMETER_RIDE_KEY)
            currentRide2 = null
        } catch (e: Exception) {
            currentRide2?.status = ParseRide.Status.ConfirmPriceLocal()
            currentRide2?.saveLocal(CURRENT_TAXIMETER_RIDE_KEY)
            saveTaximeterState(
                CURRENT_TAXIMETER_RIDE_KEY,
                currentRide2?.id,
                currentRide2?.status?.objectId
            )
            throw Exception()
        }
    }

    /**
     * Returns null when there is no taximeter ride or the query fails.
     */
    fun fetchCurrentStatus(): ParseRide.Status? {
        currentRide2?.let {
            try {
                val query2 = ParseQuery.getQuery<ParseObject>("Corrida")
                // Only the status key is fetched, and the result replaces currentRide2.
                query2.selectKeys(listOf("status"))
                val corrida = query2.get(it.id)
                currentRide2 = ParseRide.get(corrida)
                return currentRide2?.status
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
}
