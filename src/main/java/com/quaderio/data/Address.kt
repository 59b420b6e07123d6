package com.quaderio.data

import com.google.android.gms.maps.model.LatLng

/**
 * A point of a ride request as shown to the driver, with the distance (m) and time (s) to reach
 * it when they are known.
 */
data class Address(
    val latLng: LatLng,
    val description: String,
    var distance: Double? = null,
    var time: Double? = null,
)
