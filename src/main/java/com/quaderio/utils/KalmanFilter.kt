package com.quaderio.utils

import android.location.Location
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Smooths GPS fixes: a Kalman filter over latitude and longitude that trusts each fix by its
 * accuracy and lets the estimate drift by [metresPerSecond] (the process noise) between fixes.
 */
class KalmanFilter(private val metresPerSecond: Float) {

    enum class FilterState {
        /** The fix was taken in; [filteredLocation] holds the new estimate. */
        VALID,

        /** The fix lies far outside what the estimate allows: the track was lost, start a new filter. */
        RESET,

        /** The fix is not newer than the last one and was left out. */
        STALE
    }

    private var latitude = 0.0
    private var longitude = 0.0
    private var time = 0L
    private var provider = "kalman"

    /** Variance of the estimate in square metres; negative until the first fix. */
    private var variance = -1.0

    fun evaluate(location: Location): FilterState {
        val accuracy = max(location.accuracy, MIN_ACCURACY).toDouble()
        if (variance < 0) {
            take(location, accuracy * accuracy)
            return FilterState.VALID
        }
        val elapsed = location.time - time
        if (elapsed <= 0) return FilterState.STALE

        variance += elapsed * metresPerSecond * metresPerSecond / 1000.0
        val distance = FloatArray(1)
        Location.distanceBetween(latitude, longitude, location.latitude, location.longitude, distance)
        if (distance[0] > JUMP_SIGMAS * sqrt(variance + accuracy * accuracy)) return FilterState.RESET

        val gain = variance / (variance + accuracy * accuracy)
        latitude += gain * (location.latitude - latitude)
        longitude += gain * (location.longitude - longitude)
        variance *= 1 - gain
        time = location.time
        return FilterState.VALID
    }

    private fun take(location: Location, variance: Double) {
        latitude = location.latitude
        longitude = location.longitude
        time = location.time
        provider = location.provider ?: provider
        this.variance = variance
    }

    /** The current estimate, null before the first fix. */
    fun filteredLocation(): Location? {
        if (variance < 0) return null
        return Location(provider).also {
            it.latitude = latitude
            it.longitude = longitude
            it.time = time
            it.accuracy = sqrt(variance).toFloat()
        }
    }

    private companion object {
        const val MIN_ACCURACY = 1f
        const val JUMP_SIGMAS = 4.0
    }
}
