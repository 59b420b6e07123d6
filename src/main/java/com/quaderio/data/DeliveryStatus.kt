package com.quaderio.data

/**
 * Steps of a delivery: the parcel was collected from the sender, then delivered to the receiver.
 */
enum class DeliveryStatus { COLLECTED, DELIVERED }
