package com.quaderio.core

import android.util.Log
import com.quaderio.core.driverlog.DriverLogRepository
import com.quaderio.core.driverlog.Logger
import com.quaderio.data.DriverLog
import com.quaderio.data.ParseRide
import com.quaderio.data.db.AppRoomDatabase
import kotlinx.coroutines.k0_2
import kotlinx.coroutines.withContext

object RideManager {

    const val TAG = "RideManager"
    const val CURRENT_RIDE_KEY = "currentRide"
    const val CURRENT_TAXIMETER_RIDE_KEY = "currentTaximeterRide"
    private const val RESERVED_OBJECT_ID = "UFq2OCmG6P"

    private var distance: Double? = null
    private var currentRide: ParseRide? = null
    private var currentRide2: ParseRide? = null
    private var cachedAmount: Double? = null
    private var nextRides = ArrayList<ParseRide>()


    suspend fun prepareScheduledRide(): Boolean {
        Log.d(TAG, "prepareScheduledRide: currentRide=${currentRide2?.id} nextRaces=${nextRides.size}")

        if (nextRides.isEmpty()) nextRides = ArrayList(recoverNextRides())

        // The active ride is first dropped from the queue so it cannot be picked again. A
        // multi-ride continues with the first related ride still Accepted, WaitingClient or
        // Started.
        var ride: ParseRide? = currentRide2?.let { current ->
            nextRides = ArrayList(nextRides.filter { it.id != current.id })

            if (current.isMultipleRide && current.relatedRides.isNotEmpty()) {
                val related = current.relatedRides.firstOrNull { r ->
                    r.status is ParseRide.Status.Accepted ||
                    r.status is ParseRide.Status.WaitingClient ||
                    r.status is ParseRide.Status.Started
                }
                if (related != null) saveRelatedRides(related)
                related
            } else null
        }

        // The queue head is used only when no related ride continues. The shortened queue is
        // pinned before the inactivity check, so an inactive head is discarded, not retried.
        if (ride == null && nextRides.isNotEmpty()) {
            ride = nextRides.first()
            nextRides.removeAt(0)
            pinNextRides(nextRides)

            if (isRideInactive(ride!!)) {
                SessionManager.requireInstance().removeNextRide(ride!!.id)
                // An inactive ride is not replaced by the next queued one, so the driver ends up
                // available.
                ride = null
            }
        }

        // The old ride's local copy is removed before the new ride is saved under the same key.
        currentRide2?.removeLocal(CURRENT_RIDE_KEY)

        currentRide2 = ParseRide.get(ride?.id ?: "")
        currentRide2?.saveLocal(CURRENT_RIDE_KEY)

        val store = DriverStore.ensureInstanceAsync()

        // With no ride, tracks and queued rides are cleared and the driver is set available.
        if (currentRide2 == null) {
            AppRoomDatabase.get().trackDAO().clear()
            SessionManager.requireInstance().replaceNextRides(arrayListOf())
            SessionManager.requireInstance()
                .setDistanceWithValidatedOrigin(false)

            store.setDriverStatus(DriverStore.DriverStatus.StatusAvailable())
        } else {
            SessionManager.requireInstance().removeNextRide(currentRide2?.id ?: "")
            saveTaximeterState(
                CURRENT_RIDE_KEY,
                currentRide2?.id,
                currentRide2?.status?.objectId
            )

            if (ride == null) AppRoomDatabase.get().trackDAO().clear()

            store.setDriverStatus(DriverStore.DriverStatus.StatusOnRide())
        }
        store.checkSessionAsync()

        // The result is true only when a ride was loaded and saved as current.
        return currentRide2 != null
    }



    fun setLastFare(fare: Double?) {
        cachedAmount = fare

    }

    fun setCurrentRequest(mCurrentRequest : ParseRide?){
        currentRide = mCurrentRequest
    }

    fun setCurrentRide(mCurrentRequest : ParseRide?){
        currentRide2 = mCurrentRequest
    }

    fun setLastPrice(price : Double?){
        distance = price
    }

    suspend fun validateRide(ride: ParseRide): Boolean {
        return withContext(k0_2.c()) {
            RideInProgressCheck(ride)
        }
    }



    suspend fun rejectRequest(currentRequestId: String?, expired: Boolean) : ParseRide.SaveResult {
        try {
            val status: DriverLog.Status = if (expired) {
                DriverLog.Status.EXPIRED
            } else {
                DriverLog.Status.REJECTED
            }
            // Estimated fare of the request, -1 when expired or when no estimate is set
            var price = if (expired) -1.0 else currentRide?.rideEstimatedPrice?.let {
                // A blank estimate gives -1. A non-numeric one throws, which is caught below and
                // returns ERROR.
                if (it.isNotBlank()) it.toDouble() else -1.0
            } ?: -1.0

            val currentRequests = RideManager.refreshCurrentRide()

            Log.d("RideManager", "rejectRequest currentRequest is null? ${currentRide == null}")
            currentRide?.also {
                // The request and, for a multi-ride, every related ride are logged with the same
                // status.
                var requestsToSave = mutableListOf<String>(it.id)
                if (it.isMultipleRide) {
                    // Add related rides ID
                    requestsToSave.addAll(it.relatedRides.map { it.id })
                }

                val logger: Logger = DriverLogRepository.Companion.getLogger()
                logger.onNewRideStatus(
                    status,
                    *requestsToSave.toTypedArray(),
                    requestId = currentRequestId,
                    price = price
                )
            }


            // This runs even when there is no current request, but not after an exception.
            currentRequests.clearRequest()

        }catch (e: Exception){
            e.printStackTrace()
            return ParseRide.SaveResult.ERROR
        }
        return ParseRide.SaveResult.SUCCESS
    }

    suspend fun expireRequest(isEnabled: Boolean, newCurrentID: String?): ParseRide.SaveResult {
        return withContext(k0_2.c()) {
            SaveTrackingLog(isEnabled, newCurrentID)
        }
    }
}
