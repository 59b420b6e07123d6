package com.quaderio.ui.rideinprogress

import app.ui.BasePresenter
import com.google.android.gms.maps.model.LatLng
import com.parse.ParseException
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.quaderio.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.ChatManager
import com.quaderio.core.DriverStore
import com.quaderio.core.LocationManager2
import com.quaderio.core.RideManager
import com.quaderio.core.SessionManager
import com.quaderio.data.DeliveryStatus
import com.quaderio.data.ParseRide
import com.quaderio.data.ParseRide.Status
import com.quaderio.data.Place
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.utils.runOnMain
import com.quaderio.utils.toLatLng
import kotlinx.coroutines.launch

/**
 * Runs the ride in progress through its statuses (RideManager's flow): the pickup, the wait for the
 * passenger, the trip with its stops, the fare from the server (or offline, or typed by the driver),
 * the rating of the passenger and the end of the ride. Each saved status is broadcast to the
 * foreground service, which sends it on the real-time channel.
 */
open class RideInProgressPresenter(private val view: RideInProgressView2, private val db: AppRoomDatabase) :
    BasePresenter(), LocationManager2.LocationObserver {

    private val taxiView = view as? RideInProgressView
    private val config get() = AppConfigManager.getConfig()
    protected val simpleButton get() = config.simpleRideButton
    protected val ride get() = RideManager.getTaximeterRide()

    private var nextWaypoint = 0
    private var paymentInfo: RideInProgressBaseFragment.PaymentInfo? = null
    private var extraValue = 0.0
    private var rating: Float? = null
    private var comment: String? = null

    fun start() {
        launch {
            val ride = RideManager.getInstance().taximeterRide
            runOnMain {
                if (ride == null) return@runOnMain view.showRideFinished()
                view.setupActionButton(simpleButton)
                view.showRideNotices(ride.promotionalCode != null, ride.promotionalCode, ride.clientInfo.has("company"))
                view.setSecondRideChatAvailable(SessionManager.getInstance().nextRides.isNotEmpty())
                if (config.showSpotlight && !SessionManager.getInstance().isSpotLightSkipped) showSpotlight()
                showStep(ride)
            }
            ride?.chat?.objectId?.let { ChatManager.initPrimaryChatListener(it) }
        }
    }

    fun resume() {
        ride?.let { if (it.status !is Status.ConfirmPriceLocal) view.setSecondRideChatAvailable(SessionManager.getInstance().nextRides.isNotEmpty()) }
    }

    private fun showSpotlight() {
        taxiView?.showSpotlight() ?: return
        SessionManager.getInstance().isSpotLightSkipped = true
    }

    /** What the screen shows for the ride's status; the action button then moves it on. */
    protected open fun showStep(ride: ParseRide) {
        when (ride.status) {
            is Status.NewRequest, is Status.Accepted -> view.showRideInfo(rideInfo(ride))
            is Status.ConfirmWaitingClient -> {
                view.showRideInfo(rideInfo(ride))
                view.showConfirmWaitingClient { taxiView?.showContactClientDialog() }
            }
            is Status.WaitingClient -> showWaiting(ride)
            is Status.LocalStarted, is Status.Started -> showStarted(ride)
            is Status.Delivered -> showDelivered(ride, ride.orderDetails?.isSigned != true)
            is Status.ConfirmPriceLocal -> loadPayment(ride)
            is Status.Completed -> showRating()
            is Status.CanceledByClient, is Status.RequestCancelled -> view.restoreActionState(simpleButton, ride.isDelivery)
            else -> view.showRideFinished()
        }
    }

    protected open fun showWaiting(ride: ParseRide) {
        taxiView?.showStartRideAction()
        val fee = config.boardingFee
        if (!fee.active) return
        // The wait is counted from the arrival, also across restarts of the screen
        val session = SessionManager.getInstance()
        val arrival = session.getBoardingCounter(ride.id).takeIf { it >= 0 }
            ?: System.currentTimeMillis().also { session.saveBoardingCounter(it, ride.id) }
        val left = fee.time * 60_000L - (System.currentTimeMillis() - arrival)
        if (left > 0) taxiView?.startBoardingCountdown(left) else taxiView?.showBoardingTimeDialog()
    }

    fun onCountdownFinished() {
        taxiView?.showBoardingTimeDialog()
    }

    protected open fun showStarted(ride: ParseRide) {
        val waypoints = ride.waypoints.orEmpty()
        if (nextWaypoint < waypoints.size) return taxiView?.updateWaypoint(nextWaypoint + 1, waypoints[nextWaypoint]) ?: Unit
        if (waypoints.isNotEmpty()) lastStopReached()
        view.showRideStartedScreen(
            ride.destinationPoint, ride.addressDestinationText, "", ride.isDelivery, ride.paymentMethodText ?: 0,
            ParseRide.DeliveryState.RECEIVING, ride.orderDetails?.clientName, ride.orderDetails?.phoneNumber, null, null
        )
    }

    protected open fun lastStopReached() {}

    protected open fun showDelivered(ride: ParseRide, requireSignature: Boolean) {
        taxiView?.showDeliveredStep(requireSignature)
    }

    protected open fun askPrice() {
        taxiView?.askPrice()
    }

    protected open fun showRating() {
        if (config.hideRatingPassenger) onNextAction() else taxiView?.showRatingForm()
    }

    protected open fun showFinished() {
        view.closeFinishedRide()
    }

    fun onNextAction() {
        launch {
            val ride = ride ?: return@launch
            when {
                // Stops come between the start and the end of the trip
                ride.status is Status.Started && nextWaypoint < ride.waypoints.orEmpty().size -> {
                    nextWaypoint++
                    runOnMain { showStep(ride) }
                }
                ride.status is Status.ConfirmPriceLocal && paymentInfo == null -> loadPayment(ride)
                ride.status is Status.Completed -> finishRide(ride)
                else -> nextStatus(ride)
            }
        }
    }

    private suspend fun nextStatus(ride: ParseRide) {
        val result = try {
            RideManager.setFlowNextStatus()
        } catch (e: Exception) {
            e.printStackTrace()
            ParseRide.SaveResult.ERROR
        }
        runOnMain {
            when (result) {
                ParseRide.SaveResult.SUCCESS -> {
                    if (!ride.status.isLocal) view.sendRideStatus(ride.id, ride.status.objectId)
                    showStep(ride)
                }
                ParseRide.SaveResult.ERROR_RIDE_CANCELED -> view.restoreActionState(simpleButton, ride.isDelivery)
                ParseRide.SaveResult.ERROR_REQUIRE_RECEIVER_SIGNATURE -> showDelivered(ride, true)
                else -> view.showError(R.string.ride_in_progress_pay_error_message, simpleButton)
            }
        }
    }

    /** The fare of the trip: calculatePriceNew from the ride's distance, offline after repeated failures. */
    private fun loadPayment(ride: ParseRide) {
        SessionManager.getInstance().getPaymentDetails(ride.id)?.let { return showPayment(ride, it) }
        runOnMain { view.showGettingPaymentInfoScreen(true) }
        launch {
            RideManager.setLastDistance(ride.rideDistanceEstimated)
            try {
                val details = RideManager.fetchRideSummary()
                runOnMain { showPayment(ride, details) }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnMain {
                    // 668: the fare is not metered for this service, the driver types it
                    if (e is ParseException && e.code == 668) askPrice()
                    else view.showError(R.string.error_load_summary, simpleButton)
                }
            }
        }
    }

    private fun showPayment(ride: ParseRide, details: RideManager.PaymentDetails) {
        val info = RideInProgressBaseFragment.PaymentInfo(
            details.value ?: 0.0, details.discount ?: 0.0, details.taxes ?: 0.0, details.durationValue,
            (details.finalValue ?: 0.0) + extraValue, details.paymentMethodText, details.cancelFee,
            ride.orderDetails?.productPrice?.takeIf { config.showProductPrice }, details.tollValue, details.cashback,
            details.appFee, details.taxesPerStop ?: 0.0
        )
        paymentInfo = info
        runOnMain {
            view.showPaymentInfo(info)
            if (config.isOpcaoEditarPreco && extraValue == 0.0) taxiView?.showExtraValueDialog()
        }
    }

    /** The price typed by the driver when the fare is not metered. */
    fun onManualPrice(price: Double) {
        val ride = ride ?: return
        ride.paymentValue = price
        showPayment(ride, RideManager.PaymentDetails(price, 0.0, 0.0, 0.0, null, price, ride.paymentMethodText, null,
            taxesPerStop = 0.0))
    }

    fun setExtraValue(value: Double) {
        val ride = ride ?: return
        extraValue = value
        ride.paymentValue += value
        paymentInfo?.let { view.showPaymentInfo(it.copy(finalValue = it.finalValue + value)) }
    }

    fun rateClient(stars: Float) {
        rating = stars
    }

    fun setComment(text: String?) {
        comment = text
    }

    // The driver's rating of the passenger, beside the passenger's of the driver
    private suspend fun finishRide(ride: ParseRide) {
        try {
            rating?.let {
                ParseObject("AvaliacaoCorrida").apply {
                    put("corrida", ride.ride)
                    ride.driver?.let { driver -> put("taxista", driver) }
                    ride.client?.let { client -> put("cliente", client) }
                    put("avaliacao_mototaxista_passageiro", it.toDouble())
                    comment?.takeIf { c -> c.isNotBlank() }?.let { c -> put("comentarios_mototaxista", c) }
                }.save()
            }
            RideManager.prepareScheduledRide()
            runOnMain { showFinished() }
        } catch (e: Exception) {
            e.printStackTrace()
            runOnMain { view.showError(R.string.error_finishing_ride, simpleButton) }
        }
    }

    fun navigateTo(point: LatLng?) {
        view.showDestination(point, SessionManager.getInstance().defaultGpsApp)
    }

    fun callContact(phone: String) {
        view.callPhone(phone)
    }

    fun notifyNewMessage(text: String) {
        val message = SessionManager.getInstance().lastMessage
        taxiView?.showNewMessage(
            SessionManager.getInstance().isVoiceAlertEnabled, message?.message?.takeIf { it.isNotBlank() } ?: text,
            message?.isSecondRide ?: false, message?.hasMediaFile ?: false
        )
    }

    /** The destination the driver picked for a ride that had none. */
    fun choosePlace(place: Place) {
        val ride = ride ?: return
        launch {
            val location = place.location
            if (location == null) return@launch runOnMain { view.clearRoute() }
            ride.destinationPoint = location
            ride.addressDestinationText = place.description
            val result = ride.save()
            runOnMain {
                if (result == ParseRide.SaveResult.SUCCESS) taxiView?.showSelectedDestination(place.description, location)
                else view.clearRoute()
            }
        }
    }

    /** A stop where the driver is now, asked for by the passenger. */
    fun addWaypoint() {
        val ride = ride ?: return
        launch {
            val location = LocationManager2.getLastLocation()
            val result = if (location == null) ParseRide.SaveResult.ERROR else {
                ride.ride.add("paradas", mapOf("addressName" to LocationManager2.getLastLocationAddressText(),
                    "lat" to location.latitude, "lng" to location.longitude))
                nextWaypoint = ride.waypoints.orEmpty().size
                ride.save()
            }
            runOnMain {
                if (result == ParseRide.SaveResult.SUCCESS) taxiView?.showWaypointAddedDialog() else taxiView?.showAddWaypointError()
            }
        }
    }

    fun confirmPinCode(pin: String) {
        val expected = ride?.ride?.getString("pinCode")
        if (expected == null || expected == pin) onNextAction()
        else view.showError(R.string.error_invalid_field, simpleButton)
    }

    fun cancelPinCode() {
        view.restoreActionState(simpleButton, ride?.isDelivery ?: false)
    }

    /** Collected at the start of a delivery; delivered once the receiver signed. */
    fun updateDeliveryStatus(status: DeliveryStatus, receiverName: String? = null) {
        val ride = ride ?: return
        launch {
            ride.ride.put("deliveryStatus", status.name)
            val result = ride.save()
            if (status == DeliveryStatus.DELIVERED && result == ParseRide.SaveResult.SUCCESS) {
                runOnMain { onDelivered(receiverName) }
                nextStatus(ride)
            }
        }
    }

    protected open fun onDelivered(receiverName: String?) {}

    protected fun rideInfo(ride: ParseRide) = RideInProgressBaseFragment.RideInfo(
        ride.addressOriginPoint.toLatLng(), ride.addressOriginText, "", "", ride.clientName ?: "", ride.clientImage,
        ride.client?.getString("celular"), ride.paymentMethodText ?: 0, ride.clientRideCount, ride.clientRating, "",
        ride.isDelivery, ride.isMultipleRide, ride.orderDetails, 0L, ride.rideEstimatedPrice,
        ride.orderDetails?.clientName, ride.orderDetails?.phoneNumber,
        ride.clientInfo.optString("phoneNumber").ifEmpty { null }, ride.clientInfo.optString("name").ifEmpty { null },
        ParseRide.DeliveryState.SENDING
    )

    override fun onMockLocation() {}

    // The pickup check of the status flow measures from the latest fix
    override fun onLocationUpdate(locationInfo: LocationManager2.LocationInfo) {
        DriverStore.setLocation(ParseGeoPoint(locationInfo.latitude, locationInfo.longitude))
    }
}
