package com.quaderio.core

import com.quaderio.data.ParseRide

suspend fun removeRide(rideId: String, callback: (Boolean, String) -> Unit) {

    // An empty in-memory list is first reloaded from local storage, so removal also applies to
    // stored rides.
    if (getNextRides().isEmpty()) {
        val allLocal = ParseRide.getAllLocal("NEXT_RIDES_KEY")
        setRides(ArrayList(allLocal))
    }

    setRides(ArrayList(getNextRides().filter { it.id != rideId }))

    SessionManager.getInstance().removeNextRide(rideId)
    applyRideList(getNextRides())

    if (getNextRides().isNotEmpty()) {
        callback(true, "")
    } else {
        // Once no rides remain, the driver is paused. The callback always receives true.
        DriverManager.awaitInstance().status = DriverManager.DriverStatus.StatusPaused()
        DriverManager.updateStatus()
        callback(true, "")
    }
}
