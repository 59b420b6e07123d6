package com.quaderio.core

import android.os.Handler
import android.util.Log
import com.quaderio.core.driverlog.DriverLogRepository
import com.quaderio.data.DriverLog
import com.quaderio.data.ParseRide
import com.quaderio.data.Service
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.utils.AnalyticsTracker
import com.quaderio.utils.ViewUtils
import com.parse.ParseGeoPoint
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject

object RideManager {

    const val TAG = "RideManager"

    const val MAX_BALANCE_MESSAGE = "Max balance reached for driver"

    const val CURRENT_TAXIMETER_RIDE_KEY = "currentTaximeterRide"

    const val CURRENT_RIDE_KEY = "currentRide"

    // Collection system for which a lack of credits aborts the taximeter start
    private const val lookupToken = "UFq2OCmG6P"

    private var counter = 0

    private var cachedAmount: Double? = null

    private var currentRide: ParseRide? = null

    private var handler: Handler? = null

    private var currentRide2: ParseRide? = null

    private val mutex = Mutex()

    /**
     * Only currentRide is reset; currentRide2 is untouched.
     */
    fun clearRequest() {
        Log.d(TAG, "clearRequest: ")
        currentRide = null
    }

    suspend fun startTaximeter(method: ParseRide.RidePaymentMethod, service: Service, clientInfo: JSONObject) {
        Log.d(TAG, "startTaximeter: ")
        // Starts as SUCCESS so that a null createTaximeterRide() throws nothing;
        // saveTaximeterState then receives null id and status.
        var result: ParseRide.SaveResult? = ParseRide.SaveResult.SUCCESS
        OfflinePriceCalculator.checkTaximeterPriceConfig(service);
        val lastLocation = LocationManager2.lastLocation
            ?: throw Exception("Invalid location");
        val newInstance: ParseRide? = ParseRide.createTaximeterRide()
        currentRide2 = newInstance;
        if (newInstance != null) {
            newInstance.service = service;
            newInstance.paymentMethod = method.getParseObject();
            newInstance.addressOriginPoint = ParseGeoPoint(lastLocation.latitude, lastLocation.longitude);
            newInstance.addressOriginText = LocationManager2.lastLocationAddressText
            // An empty JSONObject is never attached.
            if (clientInfo.length() >= 1) {
                newInstance.clientInfo = clientInfo
            }
            newInstance.setStatus(ParseRide.Status.Started());
            newInstance.driver = DriverStore.ensureInstanceAsync().loadInstanceAsync();
            newInstance.nsu = generateRideId();
            val currentDriverAcl = DriverStore.loadInstanceAsync().acl
            if (currentDriverAcl != null) {
                newInstance.acl = currentDriverAcl
            }
            // Stored locally before the remote save, so a copy exists even when save() fails.
            newInstance.saveLocal(CURRENT_TAXIMETER_RIDE_KEY)
            result = newInstance.save()
        }
        DriverStore.ensureInstanceAsync().status = DriverStore.DriverStatus.StatusPaused();
        DriverStore.loadInstanceAsync().save();
        counter = 0;
        saveTaximeterState(
            CURRENT_TAXIMETER_RIDE_KEY,
            currentRide2?.id,
            currentRide2?.status?.objectId
        );
        AppRoomDatabase.get().trackDAO().clear()
        // By this point the driver is already paused and saved and the track table cleared, so a
        // thrown failure leaves those changes in place.
        if ((DriverStore.ensureInstanceAsync().collectionSystem
                .objectId == lookupToken) && result == ParseRide.SaveResult.ERROR_DRIVER_NOT_ENOUGH_CREDITS) {
            throw Exception("No credits");
        }
        if (result == ParseRide.SaveResult.ERROR_PERCENT_OUT_BOUNDS) {
            throw Exception(MAX_BALANCE_MESSAGE);
        }
        // Only a generic ERROR drops the ride; the credit and balance failures keep currentRide2
        // set.
        if (result == ParseRide.SaveResult.ERROR) {
            RideManager.clearRide();
            throw Exception("NSU already used");
        }
    }

    suspend fun skipRide(rideId: String, skip: Boolean, rejected: Boolean, price: Double): SkipResult {
        return evaluateSkipRide(rideId, skip, rejected, price)
    }

    suspend fun cancelRide(): ParseRide.SaveResult {
        Log.d(TAG, "cancel: ")
        val ride = currentRide2
        val status: ParseRide.SaveResult;
        if (ride == null) {
            status = ParseRide.SaveResult.ERROR;
        } else {
            ride.setStatus(ParseRide.Status.CanceledByDriver());
            val values = AppRoomDatabase.get().trackDAO().getTrackRouteByRaceId(
                ride.getId(),
                "track1"
            )
            // Boarding distance is set only when "track1" has points.
            if (!values.isEmpty()) {
                ride.boardindDistance = calculateDistance(values);
            }
            // A null save result is treated as ERROR.
            status = ride.save() ?: ParseRide.SaveResult.ERROR;
        }
        // ERROR_RIDE_CANCELED is handled as success, so the local cancel steps still run for a
        // ride already canceled remotely.
        if (status == ParseRide.SaveResult.SUCCESS || status == ParseRide.SaveResult.ERROR_RIDE_CANCELED) {
            val ride2 = currentRide2;
            if (ride2 != null && ride2.isMultipleRide) {
                RideManager.changeRidesStatus(ride2.relatedRides, ParseRide.Status.CanceledByDriver())
            }
            var status2 = saveRide(false);
            // Local state is cleared only after saveRide succeeds; otherwise currentRide2 stays
            // set and cancelRide can run again.
            if (status2 == ParseRide.SaveResult.SUCCESS) {
                val canceledRide = currentRide2
                if (canceledRide != null) {
                    DriverLogRepository.getInstance().onNewRideStatus(
                        DriverLog.Status.CANCELED_BY_DRIVER,
                        canceledRide.getId()
                    )
                }
                SessionManager.getInstance().removePref(CURRENT_RIDE_KEY)
                currentRide2 = null;
                AnalyticsTracker.logEvent("ride", mapOf(
                    "status" to "canceled_by_driver"
                ));
                val driverStore = DriverStore.ensureInstanceAsync()
                driverStore.status = DriverStore.DriverStatus.StatusAvailable();
                driverStore.saveStatus();
            }
            // The caller gets saveRide's result, not the remote cancel result.
            return status2;
        }
        return status;
    }

    suspend fun clearRide(shouldDelete: Boolean? = null) {
        try {
            if (shouldDelete == true) {
                currentRide2?.deleteRide();
            }
        } catch (e: Exception) {
            e.printStackTrace();
            // If the delete fails, the prefs and currentRide2 are left untouched.
            return
        }
        try {
            val ride = currentRide2
            // With no current ride, the regular ride key is cleared.
            var currentRideKey = if (ride != null && ride.isTaximeter) {
                CURRENT_TAXIMETER_RIDE_KEY;
            } else {
                CURRENT_RIDE_KEY;
            }
            SessionManager.getInstance().removePref(currentRideKey);
            currentRide2?.removeLocal(currentRideKey);
            currentRide2 = null;
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    suspend fun syncPendingRides() {
        ViewUtils.runTask(DelayedTaskLambda.INSTANCE);
    }
}
