package com.quaderio.core

import android.os.Handler
import com.quaderio.core.driverlog.DriverLogRepository
import com.quaderio.data.DriverLog
import com.quaderio.data.ParseRide
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.utils.AnalyticsTracker
import org.json.JSONArray

object RideManager {

    const val TAG = "RideManager"
    const val CURRENT_RIDE_KEY = "currentRide"
    private const val lookupToken = "UFq2OCmG6P"
    private var handler: Handler? = null
    private var currentRide: ParseRide? = null
    private var currentRide2: ParseRide? = null
    private var cachedAmount: Double? = null
    private var counter = 0
    private var nextRides = ArrayList<ParseRide>()
    // ===== API PÚBLICA =====

    /**
     * Aceita a corrida pendente e as corridas relacionadas a ela.
     * Em caso de sucesso, ela vira a corrida atual ou entra na fila de próximas corridas.
     */
    suspend fun acceptPendingRide(): ParseRide.SaveResult {
        var result: ParseRide.SaveResult

        val driverStore = DriverStore.instance.load()
        // This is logged before the credit check, so refused attempts are recorded too.
        currentRide?.let { ride ->
            DriverLogRepository.getLogger().onNewRideStatus(DriverLog.Status.TRIED_TO_ACCEPT, ride.id)
        }

        // Only a driver whose collection system matches lookupToken and whose credits are exactly
        // 0.0 is refused. The pending ride is dropped so it is not offered again.
        if (driverStore.collectionSystem.objectId == lookupToken && driverStore.credits == 0.0) {
            currentRide = null
            return ParseRide.SaveResult.ERROR_DRIVER_NO_CREDITS
        }
        // With no pending ride, the result is ERROR and nothing is accepted.
        result = currentRide?.accept(driverStore.loadInstance()) ?: ParseRide.SaveResult.ERROR
        if (currentRide?.isMultipleRide == true) {
            val jsonArray = JSONArray()
            val ridesLocal = ArrayList<SessionManager.RideLocal>()
            for (rideTemp in currentRide!!.getRelatedRides()) {
                rideTemp.accept(driverStore.loadInstance())
                DriverLogRepository.getLogger().onNewRideStatus(
                    DriverLog.Status.ACCEPTED, rideTemp.id
                )
                jsonArray.put(toJson(rideTemp))
                ridesLocal.add(
                    SessionManager.RideLocal(
                        rideTemp.id, rideTemp.status.objectId, true
                    )
                )
            }
            SessionManager.getInstance().replaceNextRides(ridesLocal)
            SessionManager.getInstance().multipleRidesJson = jsonArray.toString()
        }

        suspend fun finalizeAccept() {
            currentRide?.let { ride ->
                DriverLogRepository.getLogger().onNewRideStatus(DriverLog.Status.ACCEPTED, ride.id)
            }
            counter = 0
            // Sem corrida em andamento, a aceita vira a atual; senão entra na fila de próximas corridas
            if (currentRide2 == null) {
                currentRide2 = currentRide
                currentRide2?.saveLocal(CURRENT_RIDE_KEY)
                // The pending slot is freed once the ride has moved to currentRide2.
                currentRide = null
                driverStore.setStatus(DriverStore.DriverStatus.StatusOnRide())
                
                saveTaximeterState(CURRENT_RIDE_KEY, currentRide2?.id, currentRide2?.status?.objectId)
                AppRoomDatabase.get().trackDAO().clear()
            } else {
                driverStore.setStatus(DriverStore.DriverStatus.StatusBusy())
                driverStore.secondLastRideId = currentRide?.id ?: ""
                currentRide?.secondRide = true
                currentRide?.save()
                nextRides.add(currentRide!!)
                currentRide?.saveLocal("NEXT_RIDES_KEY")
                SessionManager.getInstance().saveNextRide(
                    SessionManager.RideLocal(currentRide?.id, currentRide?.status?.objectId)
                )
                // The ride is fetched when the chat id is blank, so the next line can start the
                // second-ride chat.
                currentRide =
                    if (currentRide?.chat?.objectId.isNullOrBlank()) currentRide?.fetch() else currentRide
                currentRide?.chat?.objectId?.let { ChatManager.initSecondRideChat(it) }
            }
            val specificDestination = SessionManager.getInstance().getSpecificDestination()
            // This matches the ride in progress, which in the queued case is the older ride, not
            // the one just accepted.
            if (specificDestination != null &&
                specificDestination == currentRide2?.id
            ) {
                val destination = driverStore.destination
                if (destination != null) {
                    destination.used = true
                    driverStore.destination = destination
                }
            }
            driverStore.refreshAsync()
        }
        // On failure, the pending ride is cleared and finalizeAccept never runs, so driver status
        // and stored rides are left unchanged.
        if (result != ParseRide.SaveResult.SUCCESS) {
            currentRide = null
            return result
        }
        finalizeAccept()
        AnalyticsTracker.logEvent("ride", mapOf("status" to "accepted"))
        return result
    }
}
