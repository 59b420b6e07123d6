package com.quaderio.utils

/** One choice offered to the driver during a ride, picked by its id. */
data class RideOption(val id: String)
