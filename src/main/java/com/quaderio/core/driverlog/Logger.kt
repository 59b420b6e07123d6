package com.quaderio.core.driverlog

import com.quaderio.data.DriverLog

/**
 * Records what happens to ride requests: one entry per status, for one ride or for all the rides
 * of a multiple ride.
 */
interface Logger {
    fun onNewRideStatus(
        status: DriverLog.Status,
        vararg rideId: String,
        requestId: String? = null,
        price: Double? = null,
        paymentValue: Double? = null,
    )

    /** True when the driver already turned this request down at a price no lower than this one. */
    fun wasRejectedAtOrAbove(requestId: String, value: Double): Boolean

    fun reset()
}
