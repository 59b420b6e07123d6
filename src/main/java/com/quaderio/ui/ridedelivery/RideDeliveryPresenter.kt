package com.quaderio.ui.ridedelivery

import com.quaderio.core.SessionManager
import com.quaderio.data.ParseRide
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.ui.rideinprogress.RideInProgressPresenter
import org.json.JSONArray

/**
 * The ride flow of RideInProgressPresenter on the delivery screen: the wait is the arrival at the
 * sender, the end of the trip asks for the receiver's signature, the related rides of a multiple
 * ride are listed with their orders.
 */
class RideDeliveryPresenter(private val view: RideDeliveryView) : RideInProgressPresenter(view, AppRoomDatabase.get()) {

    override fun showWaiting(ride: ParseRide) {
        view.setNavigationVisible(ride.isDelivery)
    }

    override fun showDelivered(ride: ParseRide, requireSignature: Boolean) {
        view.setButtonsEnabled2(ride.isDelivery, requireSignature)
    }

    override fun askPrice() {
        view.askPrice()
    }

    override fun showRating() {
        view.onDeliveryFinished()
        onNextAction()
    }

    override fun onDelivered(receiverName: String?) {
        view.onDeliveryConfirmed()
    }

    override fun lastStopReached() {
        view.showDeliveryComplete()
    }

    /** The orders of the rides taken together with this one, kept at the accept. */
    fun showMultipleRides() {
        view.showDeliveryItems(JSONArray(SessionManager.getInstance().multipleRidesJson ?: "[]"))
    }
}
