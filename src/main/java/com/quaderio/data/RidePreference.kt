package com.quaderio.data

/**
 * The destination the driver wants rides towards (stored as JSON in the driver's destination):
 * the address, the hour it ends, how many times it was used and whether it was used for the
 * current ride.
 */
data class RidePreference(
    var address: String? = null,
    var endHour: Long = 0,
    var count: Int = 0,
    var used: Boolean = false,
)
