package com.quaderio.core.directions

import com.google.android.gms.maps.model.LatLng
import com.parse.ParseGeoPoint

/**
 * Routes computed from the two points alone, with no route service: the straight line between
 * them, driven at an average city speed.
 */
object DirectionsProvider : DirectionsApi {
    private const val AVERAGE_SPEED_KMH = 30.0

    override fun getRoute(origin: ParseGeoPoint?, destination: ParseGeoPoint): Route? {
        origin ?: return null
        val kilometres = origin.distanceInKilometersTo(destination)
        return Route(
            kilometres * 1000,
            kilometres / AVERAGE_SPEED_KMH * 3600,
            arrayListOf(LatLng(origin.latitude, origin.longitude), LatLng(destination.latitude, destination.longitude))
        )
    }
}
