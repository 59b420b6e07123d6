package com.quaderio.data

import java.util.Date

/**
 * One entry of the driver's log: what happened to a ride request (or to several, for a multiple
 * ride), with the request id and the price offered or paid when known.
 */
data class DriverLog(
    val status: Status,
    val rideIds: List<String>,
    val requestId: String? = null,
    val price: Double? = null,
    val paymentValue: Double? = null,
    val createdAt: Date = Date(),
) {
    enum class Status {
        NONE, ARRIVED, ARRIVED_SHOWED, ARRIVED_NOT_SHOWED, ARRIVED_DISTANT, APP_VERSION_OLD,
        TAXIMETER_IN_PROGRESS, REQUEST_IN_PROGRESS, REQUEST_IS_EQUALS, RIDE_EQUALS_CURRENT,
        SECOND_RIDE_NOT_AVAILABLE, SECOND_RIDE_INVALID, HAS_SECOND_RIDE, STATUS_DRIVER_INVALID,
        RIDE_WAS_REJECTED, EXCEPTION, TRIED_TO_ACCEPT, ACCEPTED, CANCELED_BY_DRIVER,
        CANCELED_BY_PASSENGER, EXPIRED, REJECTED, FINISHED
    }
}
