package com.quaderio.core

import com.quaderio.data.ParseRide
import com.quaderio.data.db.models.Track

private suspend fun cancelRideWithTracks(
    tracks: List<Track>
): Boolean {
    val ride = getTaximeterRide()
    if (ride != null) {
        // With an empty list, the stored boarding distance is kept.
        if (tracks.isNotEmpty()) {

            ride.setBoardindDistance(calculateDistance(tracks))
        }
        ride.status = ParseRide.Status.CanceledByClient()
        ride.save()

        val rideId = ride.id
        val statusId = getTaximeterRide()?.status?.objectId
        applyRideStatus("currentRide", rideId, statusId)
    }
    // Runs even when there is no current ride.
    saveRide()
    return prepareScheduledRide()
}
