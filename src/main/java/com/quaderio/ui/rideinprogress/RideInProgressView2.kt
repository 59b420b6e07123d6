package com.quaderio.ui.rideinprogress

import com.google.android.gms.maps.model.LatLng
import com.quaderio.data.ParseRide

/**
 * Screen contract for a ride in progress. The presenter drives every visible state change through
 * these calls.
 */
interface RideInProgressView2 {
    fun setRideStarted(started: Boolean)

    fun showCancelled(cancelled: Boolean, message: String?, showNote: Boolean)

    /**
     * Only position, accuracy, end description, return-trip flag and km are required. Delivery
     * state defaults to UNKNOWN and the text fields default to empty strings.
     */
    fun showRideStartedScreen(
        position: LatLng?,
        accuracy: String?,
        endDescription: String,
        returnTrip: Boolean,
        km: Int,
        confirmationCode: ParseRide.DeliveryState? = ParseRide.DeliveryState.UNKNOWN,
        immediateAction: String? = "",
        additional: String? = "",
        reference: String? = "",
        status: String? = ""
    )

    fun showStartScheduledRideMessage(expiredRide: Boolean = false)

    fun showRideFinished()

    fun setBusy(loading: Boolean)

    fun observeDistance(callback: (Double) -> Unit)

    fun showGettingPaymentInfoScreen(show: Boolean = true)

    fun setButtonsEnabled(enabled: Boolean, cancelEnabled: Boolean)

    fun clearRoute()

    fun showInfo(title: String, message: String)

    fun handleStatusEvent(paymentInfo: RideInProgressBaseFragment.PaymentInfo)

    fun showDialog(rideInfo: RideInProgressBaseFragment.RideInfo)

    fun showStatus(data: Int, withRetry: Boolean)

    fun showMessage(message: String)

    fun showRideState(speech: RideInProgressBaseFragment.Speech)

    fun hideProgress()

    fun showDestination(location: LatLng?, address: String?)

    /**
     * The default callback does nothing, so callers that only need the prompt can omit it.
     */
    fun showConfirmWaitingClient(onConfirmed: () -> Unit = {})
}
