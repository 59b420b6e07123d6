package com.quaderio.core

import com.google.android.gms.maps.model.LatLng
import com.quaderio.data.DriverLog
import com.quaderio.data.ParseRide
import kotlinx.coroutines.k0_2
import kotlinx.coroutines.withContext

/**
 * As a singleton, the ride fields below are shared by every caller in the process.
 */
object RideManager {
    const val CURRENT_RIDE_KEY = "currentRide"
    private const val NEXT_RIDES_CACHE_KEY = "NEXT_RIDES_KEY"
    private const val REFRESH_INTERVAL_MS = 60_000L // 1 minute
    private var currentRide: ParseRide? = null
    private var nextRides = ArrayList<ParseRide>()
    const val CURRENT_TAXIMETER_RIDE_KEY = "currentTaximeterRide"
    private var currentTaximeterRide: ParseRide? = null
    const val MAX_BALANCE_MESSAGE = "Max balance reached for driver"
    private var firstCachedValue: Double? = null
    private var secondCachedValue: Double? = null
    private var counter = 0
    private var routePoints = ArrayList<LatLng>()

    data class SkipRide(val skip: Boolean, val reason: DriverLog.Status)
    /**
     * tollValue and appFee stay mutable after construction. appFee starts at 0.0 and cashback
     * cannot be null, while taxesPerStop has no default and must always be passed.
     */
    data class RidePaymentInfo(val value: Double?, val discount: Double?, val cashback: Double, val taxes: Double?, val durationValue: Double?, val finalValue: Double?, val paymentMethodText: Int?, val cancelFee: Double?, var tollValue: Double? = null, var appFee: Double = 0.0, var taxesPerStop: Double?)

    suspend fun estimateFareNewRequest(): HashMap<*, *> =
        withContext(k0_2.c()) {
            HashMap<Any?, Any?>()
        }

}
