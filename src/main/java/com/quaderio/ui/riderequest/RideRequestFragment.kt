/*
 * Shows a driver an incoming ride request and lets them accept or reject it before a countdown
 * runs out. RideRequestPresenter does the work and calls back into this fragment through
 * RideRequestView to fill in the route, passenger, price and banners. The hosting activity must
 * implement RideRequestListener; it is told about addresses, map padding, the alarm player,
 * acceptance and errors. startAlert begins vibration, a ringtone and a progress timer, and every
 * accept or reject path goes through stopAlert first. The fragment keeps three pieces of state:
 * the origin stored by showRouteDetails, one shared alertDialog and a separate errorDialog.
 */
package com.quaderio.ui.riderequest

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.location.Geocoder
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.BaseFragment
import app.ui.binding.RideRequestBinding
import com.quaderio.R
import com.quaderio.core.AppNotifications
import com.quaderio.core.SessionManager
import com.quaderio.data.Address
import com.quaderio.data.ParseRide
import com.quaderio.data.PaymentMethod
import com.quaderio.data.Service
import com.quaderio.data.Waypoint
import com.quaderio.utils.CurrencyFormatter
import com.quaderio.utils.afterDelay
import com.quaderio.utils.blockClicks
import com.quaderio.utils.disable
import com.quaderio.utils.enable
import com.quaderio.utils.hide
import com.quaderio.utils.ifAttached
import com.quaderio.utils.show
import com.ncorti.slidetoact.SlideToActView
import java.text.DecimalFormat
import java.util.Locale
import com.quaderio.ui.riderequest.overlay.RideRequestOverlay

class RideRequestFragment : BaseFragment(), RideRequestView {

    /**
     * Set in onCreateView and never cleared, so the many binding!! reads hold once the view has
     * been inflated.
     */
    private var binding: RideRequestBinding? = null
    private var listener: RideRequestListener? = null
    private var vibrator: Vibrator? = null
    private var alertTimer: CountDownTimer? = null
    /**
     * Used by both the unresolved-address warning and the reject-reason dialog; the isShowing
     * guard in each keeps a second dialog from opening over a visible one.
     */
    private var alertDialog: AlertDialog? = null
    private var errorDialog: AlertDialog? = null
    /**
     * Saved by showRouteDetails so that accepting can check whether the pickup address is still
     * unresolved.
     */
    private var origin: Address? = null
    /**
     * The presenter holds this fragment as its view and reports back through the overridden show
     * methods.
     */
    private val presenter = RideRequestPresenter(this)

    private val core: SessionManager by lazy { SessionManager.getInstance() }

    /**
     * Reveals the notice board as well as the banner, because the banner sits inside it;
     * showDynamicPrice and showPromotionalCode do the same.
     */
    override fun showAcceleratedSearch() {
        binding!!.noticeBoard.show()
        binding!!.acceleratedBannerContainer.show()
    }

    override fun showSecondRideNotice() {
        binding!!.apply {
            secondRideView.show()
        }
    }

    /**
     * Used by both accept controls. It silences the alert and blocks the reject button before
     * anything else, so the request cannot be rejected while acceptance is in flight.
     */
    private fun confirmUndefinedAddressAndAccept() {
        stopAlert()
        requireBinding().btnRejectRide.blockClicks()
        // An origin that is still the presenter's placeholder gets a warning whose OK button
        // accepts. Without a context, acceptance goes ahead directly.
        if (origin?.description == RideRequestPresenter.UNDEFINED_ADDRESS) {
            context?.let { ctx ->
                if (alertDialog == null || alertDialog != null && !alertDialog!!.isShowing) {
                    alertDialog = AlertDialog.Builder(ctx)
                        .setTitle(getString(R.string.app_warning_title))
                        .setMessage(getString(R.string.app_wait_to_download_maps_msg))
                        .setCancelable(false).setPositiveButton(
                            R.string.app_ok_label
                        ) { _, _ ->
                            presenter.acceptRide()
                        }
                        .create()
                    alertDialog?.show()
                }
            } ?: presenter.acceptRide()
        } else {
            presenter.acceptRide()
        }
    }

    override fun showDynamicPrice(dynamicValue: Double) {
        requireBinding().dynamicPriceContainer.show()
        // One decimal place: a multiplier of 1.5 is passed to the message as "1.5", formatted with
        // the device's default locale.
        requireBinding().textDynamicPrice.text = String.format("%.1f", dynamicValue).let {
            getString(R.string.app_driver_increase_income_dynamic_msg, it)
        }

        requireBinding().noticeBoard.show()
        requireBinding().dynamicBannerContainer.show()
    }

    private fun requireBinding(): RideRequestBinding {
        return binding!!
    }

    /**
     * Cancels all three parts of the alert: the countdown, the vibration and the alarm, which the
     * listener owns.
     */
    private fun stopAlert() {
        Log.d(TAG, "stopAlert: ")
        alertTimer?.cancel()
        vibrator?.cancel()
        listener?.stopAlarm()
    }

    private fun initViews() {
        Log.d(TAG, "initViews: ")
        presenter.updateButtons()

        // A completed slide turns the button green and tags it "isLoading" before acceptance
        // starts.
        binding!!.btnSwipeAcceptRide.onSlideCompleteListener = object :
            SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                binding!!.btnSwipeAcceptRide.innerColor =
                    ContextCompat.getColor(
                        binding!!.btnSwipeAcceptRide.context, R.color.greenLight
                    )
                binding!!.btnSwipeAcceptRide.setTag("isLoading")
                confirmUndefinedAddressAndAccept()
            }
        }
        // The plain button, shown unless showSwipeButton swaps it out, replaces its label with a
        // spinner while acceptance runs.
        binding!!.btnAcceptRide.setOnClickListener {
            binding!!.btnAcceptRideText.hide()
            binding!!.acceptRideLoading.show()
            confirmUndefinedAddressAndAccept()
        }
        // Counts the rejection with true, while the timeout path in startAlert passes false. The
        // presenter then decides how the reason is collected.
        binding!!.btnRejectRide.setOnClickListener {
            presenter.incrementRideCounter(true)
            presenter.checkCancelReason()
        }
    }

    override fun showPreferenceRide() {
        Log.d(TAG, "showRidePreference:")
        binding!!.ridePreferenceContainer.afterDelay {
            binding!!.isPreferenceRide.show()
        }
    }

    override fun showCancelButton() {
        binding!!.btnRejectRide.show()
    }

    override fun showSwipeButton() {
        Log.d(TAG, "showSwipeButton:")
        binding!!.btnAcceptRide.hide()
        binding!!.btnSwipeAcceptRide.show()
    }

    override fun dismissRequest() {
        listener?.onRequestDismissed()
    }

    override fun showPromotionalCode() {
        binding!!.noticeBoard.show()
        binding!!.promotionBannerContainer.show()
    }

    override fun showPassengerRideCount(numberRidesRequested: Int) {
        Log.d(TAG, "showNumberRidesRequested")
        binding!!.clientRideRequested.text =
            getString(
                R.string.app_number_of_ride_requested_last_hour_msg,
                numberRidesRequested.toString()
            )
        binding!!.clientRideRequested.show()
    }

    /**
     * Reports missing data to the host as a generic ERROR, with no dialog.
     */
    override fun showError() {
        showToast(R.string.app_some_information_is_missing_msg)
        listener?.onRideError(ParseRide.SaveResult.ERROR)
    }

    override fun showRouteDetails(
        origin: Address,
        destination: Address?,
        waypoints: List<Waypoint>?,
        duration: Double?,
        hideTimeAndDistanceOrigin: Boolean
    ) {
        this.origin = origin
        Log.d(
            TAG,
            "showRideOrigin: origin=$origin destination=$destination"
        )
        requireBinding().apply {
            // With no destination text, the whole destination block is hidden, including the
            // arrival time.
            if (destination?.description.isNullOrBlank()) {
                dottedLineImage.hide()
                endPointIcon.hide()
                endPointDistanceContainer.hide()
                endPointAddress.hide()
                timeArrivalContainerInfo.hide()
                dividerArrival.hide()
            } else {
                // A null distance hides only the distance container and leaves the address
                // visible.
                destination?.distance?.toDouble()?.let {
                    endPointDistance.text =
                        CurrencyFormatter.formatDistance(
                            it
                        )
                } ?: endPointDistanceContainer.hide()
                endPointAddress.text = destination?.description
                destination?.time?.toDouble()?.let {
                    // Time is split by 60 into whole units and a two-digit remainder: 125 becomes
                    // "2:05".
                    rideArrivalTimeValue.text = String.format(
                        "%d:%02d",
                        (it / 60.0).toInt(),
                        (it % 60.0).toInt()
                    )
                    dividerArrival.show()
                    timeArrivalContainerInfo.show()
                }
            }
            // Any non-null list shows the stops row, even an empty one. The plural suffix is ""
            // for one stop and "s" for two or more.
            waypoints?.let {
                stopPointContainer.show()
                stops.text =
                    getString(
                        R.string.app_ride_list_stops_mgs,
                        waypoints.size,
                        if (waypoints.size > 1) "s" else ""
                    )
            }
            if (origin.description.isNotBlank()) {
                origin.distance?.toDouble()?.let {
                    startPointDistance.text =
                        CurrencyFormatter.formatDistance(
                            it
                        )
                } ?: startPointDistanceContainer.hide()
                startPointAddress.text = origin.description
            } else startPointAddress.hide()
            // Same "%d:%02d" split as the arrival time, so a duration of 61.9 becomes "1:01".
            duration?.let {
                rideOriginTimeValue.text = String.format(
                    "%d:%02d",
                    (it.toDouble() / 60.0).toInt(),
                    (it.toDouble() % 60.0).toInt()
                )
                dividerOrigin.show()
                timeOriginContainerInfo.show()
            }
            infoContainerLoadIndicator.hide()

            // Runs after the values are filled, so it overrides the show calls above. On the
            // origin side it hides only the distance text, not its container.
            if (hideTimeAndDistanceOrigin) {
                startPointDistance.hide()
                endPointDistanceContainer.hide()
                timeOriginContainerInfo.hide()
                timeArrivalContainerInfo.hide()
            }
        }

        // Passes the same addresses to the host, along with the waypoints.
        listener?.showAddress(origin, destination, waypoints)
    }

    override fun showRejectReasonDialog() {
        // With no context, the ride is rejected at once with no reason, and not as expired.
        context?.let { ctx ->
            if (alertDialog == null || alertDialog != null && !alertDialog!!.isShowing) {
                // Timer and vibration are cut here, but the alarm keeps playing until a reason is
                // picked and rejectRide calls stopAlert.
                alertTimer?.cancel()
                vibrator?.cancel()
                alertDialog = AlertDialog.Builder(ctx)
                    .setTitle(getString(R.string.app_select_a_default_reason))
                    .setCancelable(false)
                    .setSingleChoiceItems(
                        resources.getStringArray(R.array.no_service_ride_messages_options),
                        -1
                    ) { _, which ->
                        // the selected reason is taken from a parallel array
                        rejectRide(
                            resources.getStringArray(R.array.no_service_ride_messages)[which],
                            false
                        )
                        // Picking a reason rejects the ride and dismisses the dialog. A -1
                        // preselection means nothing is chosen until the driver taps a row.
                        alertDialog?.dismiss()
                    }
                    .create()
                alertDialog?.show()
            }
        } ?: rejectRide(null, false)
    }

    override fun showCashback(value: Double) {
        Log.d(TAG, "showCashbackInfo: $value")
        requireBinding().apply {
            cashbackValue.text = getString(R.string.app_request_cashback_msg, CurrencyFormatter.formatCurrency(value, core.countryConfig.currency))
            cashbackValue.show()
            cashbackContainer.show()
        }

    }

    /**
     * An OK tap and the 3-second auto-dismiss both report errorCode to the host. The OK tap closes
     * the dialog first, so the delayed check finds it hidden and does not report a second time.
     */
    override fun showSaveResult(errorCode: ParseRide.SaveResult) {
        ifAttached {
            // Disables the swipe button so a failed accept cannot be retried from this screen.
            requireBinding().btnSwipeAcceptRide.disable()
            val errorMessage =
                when (errorCode) {
                    ParseRide.SaveResult.ERROR_DRIVER_NO_CREDITS -> R.string.app_driver_no_remaining_profile_msg
                    ParseRide.SaveResult.ERROR_DRIVER_NOT_ENOUGH_CREDITS -> R.string.app_driver_no_enough_credits_msg
                    else -> R.string.app_ride_no_longer_available_msg
                }
            context?.apply {
                errorDialog = AlertDialog.Builder(this).setCancelable(false)
                    .setTitle(R.string.app_accept_ride_title_msg).setMessage(errorMessage)
                    .setPositiveButton(R.string.app_ok_label) { _, _ ->
                        listener?.onRideError(errorCode)
                    }.create()
                errorDialog?.show()
            }

            // After 3000 ms, a dialog still on screen is closed and the error is reported as if OK
            // had been pressed.
            Handler(Looper.getMainLooper()).postDelayed({
                if (errorDialog?.isShowing == true) {
                    errorDialog?.dismiss()
                    listener?.onRideError(errorCode)
                }
            }, 3000)
        }
    }

    override fun showPaymentMethod(paymentMethod: PaymentMethod.Method) {
        Log.d(TAG, "showRidePaymentMethod: method=${paymentMethod.description}")
        context?.let {
            requireBinding().apply {
                ridePaymentMethodContainer.show()
                ridePaymentMethod.text = getString(paymentMethod.description)
                ContextCompat.getDrawable(
                    it, paymentMethod.icon
                )?.let {
                    ridePaymentMethodIcon.setImageDrawable(it)
                }
            }
        }
    }

    /**
     * Clears the shared acceptTimeout so the next request's timer starts from its own timeAccept.
     */
    override fun rejectRide(reason: String?, expired: Boolean) {
        Log.d(TAG, "reject: ")
        AppNotifications.acceptTimeout = null
        stopAlert()
        presenter.rejectRide(reason, expired)
    }

    override fun showPassengerName(name: String?) {
        Log.d(TAG, "showClientName")
        binding!!.clientName.text = getString(R.string.app_ride_passenger_ride_msg, name)
        binding!!.clientName.show()
    }

    override fun showMultipleRideCount(numOfRides: Int?) {
        numOfRides?.let {
            requireBinding().multipleRidesText.text = getString(R.string.app_number_passengers, it.toString())
            requireBinding().multipleRidesView.show()
        }
    }

    /**
     * Vibration repeats from index 0, so the pattern of no delay, 3000 ms on and 1000 ms off loops
     * until stopAlert cancels it.
     */
    override fun startAlert(timeAccept: Int) {
        Log.d(TAG, "startAlert: ")
        vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 3000, 1000), 0))
            } else {
                vibrator?.vibrate(longArrayOf(0, 3000, 1000), 0)
            }
        }
        try {
            // The stored value "default" selects the bundled raw alarm; any other value is parsed
            // as a URI. The player created is handed to the listener, which stopAlarm later
            // addresses.
            val uri =
                SessionManager.getInstance().ringtoneNewRide
            (if (uri == "default")
                MediaPlayer.create(
                    context, R.raw.default_alarm_4
                )
            else
                MediaPlayer.create(context, Uri.parse(uri))
                    ).also {
                listener?.setAlertPlayer(it)
            }

        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        Log.d(TAG, " startAlert remainingTime:" + AppNotifications.acceptTimeout)
        // Starts from AppNotifications.acceptTimeout when set, otherwise from timeAccept, and
        // ticks every 100 ms.
        alertTimer = object : CountDownTimer(AppNotifications.acceptTimeout ?: timeAccept.toLong(), 100) {
            override fun onTick(millisUntilFinished: Long) {
                // Progress is measured against timeAccept: with timeAccept 15000 and 7500 ms left,
                // the bar shows 50.
                val pro = 100 * (millisUntilFinished.toFloat() / timeAccept)
                requireBinding().timerProgressBar.progress = pro.toInt()
            }

            // On expiry the counter gets false and the ride is rejected with expired set to true.
            override fun onFinish() {
                Log.d(TAG, "onFinish: ")
                presenter.incrementRideCounter(false)
                rejectRide(null, true)
            }
        }.start()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d(TAG, "onAttach:")
        // Broadcasts RideRequestOverlay.CANCEL_ACTION and removes the request notification,
        // because the request is now shown here.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(RideRequestOverlay.CANCEL_ACTION))
        AppNotifications.dismissRideRequestNotification(context)
        // Throws an Error if the host does not implement RideRequestListener, so every later
        // listener call can rely on that type.
        if (context is RideRequestListener) listener = context
        else throw Error("The activity must implement RideRequestListener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(TAG, "onCreateView:")
        // Not attached to the container, because the returned root is added by the fragment
        // framework.
        binding = RideRequestBinding.inflate(inflater, container, false)
        return requireBinding()!!.root
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy: ")
        // Dismissed before teardown so the dialogs do not outlive their window.
        errorDialog?.dismiss()
        alertDialog?.dismiss()
        super.onDestroy()
        // Runs before onDetach, so the listener is still set for this call and for the reject that
        // follows.
        listener?.changeMapPadding(false)
        // Every destroy ends in rejectRide, which stops the alert and calls rejectRide with
        // no reason and expired set to false.
        rejectRide(null, false)
    }

    override fun onDetach() {
        super.onDetach()
        // Any listener?. call made after detach, such as a delayed accept or error report, is
        // skipped.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated:")
        super.onViewCreated(view, savedInstanceState)
        initViews()
        listener?.changeMapPadding(true)
        // Starts the presenter only after initViews has wired the buttons, since its callbacks
        // update those views.
        presenter.setupRideRequest(Geocoder(requireContext(), Locale.getDefault()))
    }

    override fun showServiceName(service: String) {
        binding!!.rideService.apply {
            text = service
            show()
        }
    }

    override fun onRideAccepted(rideId: String?, serviceType: Service.ServiceType) {
        binding!!.btnSwipeAcceptRide.enable()
        // Re-enables the swipe button, then waits 1000 ms before handing the ride to the host.
        Handler(Looper.getMainLooper()).postDelayed({
            listener?.acceptRide(rideId, serviceType)
        }, 1000)

    }

    override fun showPricePerKm(value: Double) {
        Log.d(TAG, "showPriceByKm")
        binding!!.valueByKM.text = getString(R.string.app_ride_value_text,  CurrencyFormatter.formatCurrency(value, core.countryConfig.currency))
        binding!!.valueByKM.show()
    }


    override fun showClientRating(rating: Double) {
        Log.d(TAG, "showClientRating rating:" + rating)
        binding!!.clientRating.apply {
            // Uses at most one decimal place and drops a trailing zero: 4.83 shows as "4.8" and
            // 5.0 as "5".
            text = DecimalFormat("#.#").format(rating)
            show()
        }
    }

    override fun showEstimatedPrice(estimatedValue: Double, otherValue: Double) {
        Log.d(TAG, "showRideValue: estimatedValue=$estimatedValue")
        binding!!.ridePaymentValue.apply {
            text = when {
                // A negative estimate stands for the driving-message case and replaces the price
                // text.
                estimatedValue < 0.0 -> getString(R.string.app_user_diver_is_driving_msg)
                else -> {
                    // A nonzero otherValue below the estimate is shown struck through next to it.
                    // For example, 20 is crossed out beside 25.
                    if (otherValue != 0.0 && otherValue < estimatedValue) {
                        binding!!.rideOldPaymentValue.apply {
                            text =
                                CurrencyFormatter.formatCurrency(otherValue, core.countryConfig.currency)
                            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            show()
                        }
                    }
                    CurrencyFormatter.formatCurrency(estimatedValue, core.countryConfig.currency)
                }
            }
            show()
        }
    }


    /**
     * Callbacks the hosting activity must provide. onAttach enforces this by checking the
     * context's type.
     */
    interface RideRequestListener {
        fun showAddress(origin: Address, destination: Address?, waypoints: List<Waypoint>? = null)
        fun stopAlarm()
        fun changeMapPadding(enabled: Boolean = false)
        fun acceptRide(requestId: String?, ServiceType: Service.ServiceType)
        fun setAlertPlayer(player: MediaPlayer?)
        fun onRideError(result: ParseRide.SaveResult)
        fun onRequestDismissed()
    }

    companion object {

        /**
         * Takes no arguments, so the ride data comes from the presenter and not from fragment
         * arguments.
         */
        @JvmStatic
        fun newInstance(): RideRequestFragment {
            return RideRequestFragment()
        }

        const val TAG = "RideRequestFragment"
    }
}
