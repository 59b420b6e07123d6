/*
 * Declares what the ride-in-progress screen must offer to the code driving a ride. That covers
 * switching the action button between simple and full form, showing notices, ride, payment and
 * destination details, asking for a manual price or for confirmation of waiting for the client,
 * and closing the finished ride. The default arguments declared here apply when callers go through
 * this interface type.
 */
package com.quaderio.ui.rideinprogress

import com.google.android.gms.maps.model.LatLng
import com.quaderio.data.ParseRide

interface RideInProgressView2 {
    fun setupActionButton(simpleButton: Boolean)

    fun showRideNotices(hasPromotionalCode: Boolean, promotionalCode: String?, clientCompany: Boolean)

    /**
     * Only destination, its address and complement, the delivery flag and the payment method are
     * required. Delivery state defaults to UNKNOWN and the contact fields default to empty strings.
     */
    fun showRideStartedScreen(
        destination: LatLng?,
        destinationAddress: String?,
        destinationComplement: String,
        isDelivery: Boolean,
        paymentMethod: Int,
        deliveryState: ParseRide.DeliveryState? = ParseRide.DeliveryState.UNKNOWN,
        clientName: String? = "",
        clientPhone: String? = "",
        nameOfRequestingClient: String? = "",
        phoneOfRequestingClient: String? = ""
    )

    fun showStartScheduledRideMessage(hasNextRides: Boolean = false)

    fun showRideFinished()

    fun setSecondRideChatAvailable(isAvailable: Boolean)

    /**
     * The entered price comes back through the callback as a Double instead of as a return value.
     */
    fun askManualPrice(callback: (Double) -> Unit)

    fun showGettingPaymentInfoScreen(showPriceLoad: Boolean = true)

    fun restoreActionState(simpleButton: Boolean, isDelivery: Boolean)

    fun clearRoute()

    fun sendRideStatus(rideId: String, idStatus: String)

    fun showPaymentInfo(paymentInfo: RideInProgressBaseFragment.PaymentInfo)

    fun showRideInfo(rideInfo: RideInProgressBaseFragment.RideInfo)

    fun showError(messageId: Int, simpleButton: Boolean)

    fun callPhone(phone: String)

    fun showRideState(speech: RideInProgressBaseFragment.Speech)

    fun closeFinishedRide()

    fun showDestination(point: LatLng?, gpsAppPackage: String?)

    /**
     * Without an onDeny argument, the deny choice does nothing.
     */
    fun showConfirmWaitingClient(onDeny: () -> Unit = {})
}
