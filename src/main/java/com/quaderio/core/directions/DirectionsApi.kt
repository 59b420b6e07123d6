package com.quaderio.core.directions

import com.google.android.gms.maps.model.LatLng
import com.parse.ParseGeoPoint

/**
 * A route between two points: its length in metres, its duration in seconds and its points.
 */
data class Route(val distance: Double?, val duration: Double?, val points: ArrayList<LatLng>?)

interface DirectionsApi {
    fun getRoute(origin: ParseGeoPoint?, destination: ParseGeoPoint): Route?

    companion object {
        fun getProvider(): DirectionsApi = DirectionsProvider
    }
}
