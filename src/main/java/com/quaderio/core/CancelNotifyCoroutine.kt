package com.quaderio.core

import com.quaderio.data.DriverLog
import com.quaderio.core.driverlog.DriverLogRepository

/**
 * Records the passenger's cancellation of rideId in the driver log.
 */
private suspend fun cancelNotify(rideId: String) {
    DriverLogRepository.getInstance().onNewRideStatus(
        DriverLog.Status.CANCELED_BY_PASSENGER,
        rideId
    )
}
