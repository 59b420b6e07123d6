package com.quaderio.core

import android.location.Location
import android.util.Log
import com.quaderio.core.driverlog.DriverLogRepository
import com.quaderio.data.DriverLog
import com.quaderio.data.ParseRide
import com.quaderio.utils.AnalyticsTracker
import com.parse.ParseGeoPoint

object RideManager {

    private suspend fun onNewRideRequest(
        rideId: String,
        currentLocation: Location,
        originAddressName: String?,
        destinationAddressName: String?,
        ignoreAddressCheck: Boolean,
        selectDriverRideOnDestinationRequested: Boolean,
        onShowRequest: () -> Unit
    ): Int {
        // ride may be null. The pickup check then gets a null origin point, and a null ride never
        // passes the NewRequest check below.
        val ride = ParseRide.get(rideId)
        val currentParseLocation =
            ParseGeoPoint(currentLocation.latitude, currentLocation.longitude)
        val canShowRequestDetailsFromLocation =
            checkPickupDistance(
                currentParseLocation,
                ride?.addressOriginPoint,
                originAddressName,
                destinationAddressName
            )

        // -1.0 marks a ride without an estimated price
        val estimateInCents = if(ride?.rideEstimatedPrice.isNullOrBlank()) -1.0 else (ride?.rideEstimatedPrice?.toDouble() ?: 0.0)
        val skip = shouldSkipRide(
            rideId,
            ignoreAddressCheck = ignoreAddressCheck,
            canShowRequestDetailsFromLocation = canShowRequestDetailsFromLocation,
            estimateInCents = estimateInCents
        )

        // ARRIVED is logged for every request before the skip outcome, so each ride's log starts
        // with an arrival entry followed by either the skip reason or a shown/not-shown status.
        DriverLogRepository.getLogger().onNewRideStatus(DriverLog.Status.ARRIVED, arrayOf(rideId))
        AnalyticsTracker.logEvent("ride", mapOf("status" to "received"))
        if (skip.skip) {
            DriverLogRepository.getLogger()
                .onNewRideStatus(skip.reason, arrayOf(rideId))
        } else {
            // Selection happens for every non-skipped request, including ones not displayed
            // afterward.
            if (selectDriverRideOnDestinationRequested) {
                SessionManager.getInstance().selectDriverRideById(rideId)
            }
            Log.d("RideManager", "onNewRequest: ride $ride")
            if (ride?.status !is ParseRide.Status.NewRequest) {
                DriverLogRepository.getLogger()
                    .onNewRideStatus(DriverLog.Status.ARRIVED_NOT_SHOWED, arrayOf(rideId))
            } else {
                DriverLogRepository.getLogger()
                    .onNewRideStatus(DriverLog.Status.ARRIVED_SHOWED, arrayOf(rideId))
                // Only displayed requests update lastShowedRide, so skipped or stale requests keep
                // the previous value.
                lastShowedRide = ride
                AnalyticsTracker.logEvent("ride", mapOf("status" to "received_displayed"))
                onShowRequest()
            }
        }
        return Log.d(
            "RideManager",
            "onNewRequest: skip=${skip.skip}" +
                    " currentRide=${taximeterRide?.id}" +
                    " currentRequest=${lastShowedRide?.id} "
        )
    }

}
