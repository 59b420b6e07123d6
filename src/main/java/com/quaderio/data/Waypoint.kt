package com.quaderio.data

/**
 * A stop of a ride between origin and destination.
 */
data class Waypoint(val addressName: String? = null, val lat: Double = 0.0, val lng: Double = 0.0)
