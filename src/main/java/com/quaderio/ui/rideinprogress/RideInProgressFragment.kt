/*
 * Drives the screen of a ride in progress. The presenter calls the RideInProgressView methods,
 * which rewrite the shared binding's labels, addresses, price details and dialogs, while taps on
 * buttons and dialogs go back to the presenter or to the host's RideActionListener. The lifecycle
 * sets the order: onAttach creates and registers the presenter, onCreateView inflates the binding,
 * onViewCreated wires the listeners and starts the presenter, onResume adds the location observer,
 * and onDestroy undoes these steps. The action buttons share an "isLoading" tag, which the setup
 * sets and the reset methods read and clear. Each dialog field stops duplicates and lets onDestroy
 * dismiss it.
 */
package com.quaderio.ui.rideinprogress

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.quaderio.R
import com.quaderio.core.ActivityLifecycleRegistry
import com.quaderio.core.AppConfigManager
import com.quaderio.core.LocationManager2
import com.quaderio.core.SessionManager
import com.quaderio.data.DeliveryStatus
import com.quaderio.data.ParseRide
import com.quaderio.data.Place
import com.quaderio.data.Service
import com.quaderio.data.Waypoint
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.ui.main.MainActivity
import com.quaderio.ui.search.SimpleSearchActivity
import com.quaderio.ui.signature.SignatureActivity
import com.quaderio.utils.CurrencyFormatter
import com.quaderio.utils.DialogBuilder
import com.quaderio.utils.PinCodeView
import com.quaderio.utils.SpotLightManager
import com.quaderio.utils.ViewUtils
import com.ncorti.slidetoact.SlideToActView
import app.ui.binding.RideInProgressBinding
import java.text.DecimalFormat
import com.quaderio.services.ForegroundService

/**
 * Fragment showing the ride in progress. UI updates from [RideInProgressPresenter]
 * arrive through the [RideInProgressView] interface; navigation events are sent
 * to the hosting Activity through its [RideInProgressBaseFragment.RideActionListener].
 */
class RideInProgressFragment : RideInProgressBaseFragment(),
    RideInProgressView,
    SimpleSearchActivity.OnPlaceSelectedListener
{

    // Holds the running boarding countdown. startBoardingCountdown cancels the old one before
    // replacing it, so at most one instance held here is ticking. showRideStartedScreen and
    // onDestroy cancel it too.
    private var countDownTimer: CountDownTimer? = null
    // Set in onCreateView. Every view method reads it through requireBinding, so they all need the
    // view to exist first.
    private var binding: RideInProgressBinding? = null
    // Assigned in onAttach, which runs before onCreateView, so every view callback and listener
    // below finds it initialized.
    internal lateinit var presenter: RideInProgressPresenter
    // Replaced by a new SpotLightManager each time either spotlight method runs.
    private lateinit var spotLightManager: SpotLightManager

    // Set by requestAction and cleared only in onResume. Returning from the place search resumes
    // the fragment, so the search can open once per resume.
    private var isRequestPending = false  // debounce flag for the place search
    // Each dialog field keeps the last dialog built by its show method. This lets the method skip
    // while that dialog is showing and lets onDestroy dismiss it.
    private var denyDialog: AlertDialog? = null
    private var infoDialog: AlertDialog? = null
    internal var pinCodeDialog: AlertDialog? = null
    private var priceDialog: AlertDialog? = null
    private var boardingDialog: AlertDialog? = null
    private var messageDialog: AlertDialog? = null
    private var addWaypointDialog: AlertDialog? = null
    private var waypointAddedDialog: AlertDialog? = null
    private var waypointErrorDialog: AlertDialog? = null
    private var checkStatusDialog: AlertDialog? = null
    // Gate for requestAction: while above zero the place search opens; at zero or below a generic
    // error toast appears instead. Nothing shown here changes it from 2.
    private var maxAttempts = 2
    // True until hideBoardingTimer runs; showBoardingTimeDialog reads it to decide whether the
    // boarding dialog may still appear.
    private var boardingEnabled = true
    // Starts as CLASSIC. onCreateView may overwrite it from saved state, and onViewCreated then
    // overwrites it again from the arguments, so an argument value wins when both exist.
    private var serviceType: Service.ServiceType = Service.ServiceType.CLASSIC

    // Computed once by CurrencyLookup on first use, then reused for every amount passed to
    // CurrencyFormatter in the price views and the extra-value dialog.
    private val currencyCode by lazy(CurrencyLookup)

    // The !! throws a NullPointerException if this is read before onCreateView has inflated the
    // binding.
    internal val requireBinding: RideInProgressBinding
        get() = binding!!

    /**
     * Reacts to new chat messages and to the ride being cancelled.
     */
    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // The two actions are checked by separate ifs, and each runs only when
        // ViewUtils.isContextValid accepts the context. A chat message hands the localized text to
        // the presenter; a cancelled ride removes the boarding dialog and timer.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == ACTION_NEW_MESSAGE_CHAT && ViewUtils.isContextValid(context)) {
                presenter.notifyNewMessage(getString(R.string.message_new_text1))
            }
            // This literal must match the action added to the IntentFilter in resetActionButtons,
            // or the cancel broadcast never arrives here.
            if (intent.action == "ACTION_RIDE_CANCELED" && ViewUtils.isContextValid(context)) {
                hideBoardingTimer()
            }
        }
    }

    companion object {

        /**
         * Log tag used by showStartScheduledRideMessage.
         */
        const val TAG = "RideInProgressFragment"
        /**
         * Shared action string; senders must broadcast with exactly this value for the receiver's
         * filter to match.
         */
        const val ACTION_NEW_MESSAGE_CHAT = "ACTION_NEW_MESSAGE_CHAT"

        /**
         * Creates a [RideInProgressFragment] with the given service type bundled.
         */
        @JvmStatic
        fun newInstance(serviceType: Service.ServiceType = Service.ServiceType.CLASSIC): RideInProgressFragment {
            // The type string is stored under "serviceType"; onViewCreated reads the same key back
            // through Service.ServiceType.from.
            val bundle = Bundle()
            bundle.putString("serviceType", serviceType.type)
            val fragment = RideInProgressFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // region Fragment Lifecycle

    /** Restores the service type, inflates the view binding and returns the root view. */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Saved state is applied first; the arguments read later in onViewCreated take precedence
        // if present.
        savedInstanceState?.getString("serviceType", null)?.let {
            serviceType = Service.ServiceType.from(it)
        }
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RideInProgressBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    /** Creates the presenter and registers it. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement RideActionListener.
        listener = context as RideActionListener
        // The presenter gets this fragment as its view plus the Room database. It is also stored
        // as basePresenter so the base class works with the same instance.
        presenter = RideInProgressPresenter(this, AppRoomDatabase.get(context))
        basePresenter = presenter
        // Paired with the unregister in onDestroy.
        ActivityLifecycleRegistry.register(presenter)
    }

    /** Unregisters the receiver and the presenter and dismisses open dialogs. */
    override fun onDestroy() {
        // Unregisters the receiver added in resetActionButtons and dismisses the open dialogs.
        context?.let { ctx ->
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(messageReceiver)
        }
        // Stops the boarding countdown before the fragment goes away.
        countDownTimer?.cancel()
        // Undoes the registration from onAttach and the observer added in onResume.
        ActivityLifecycleRegistry.unregister(presenter)
        LocationManager2.removeObserver(presenter)
        // Every dialog field is dismissed so none stays attached to the window after the fragment
        // is destroyed; the safe calls skip dialogs that were never built.
        denyDialog?.dismiss()
        infoDialog?.dismiss()
        pinCodeDialog?.dismiss()
        priceDialog?.dismiss()
        messageDialog?.dismiss()
        boardingDialog?.dismiss()
        addWaypointDialog?.dismiss()
        waypointAddedDialog?.dismiss()
        waypointErrorDialog?.dismiss()
        checkStatusDialog?.dismiss()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        // With the listener cleared, later dialog clicks or delayed runnables reach no host,
        // because every call goes through listener?.
        listener = null
    }

    /** Re-enables the place search and resumes the presenter. */
    override fun onResume() {
        super.onResume()
        // Reopens the place search gate set in requestAction; the presenter resumes after the
        // location observer is in place.
        isRequestPending = false
        LocationManager2.addObserver(presenter)
        presenter.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the same key as newInstance so onCreateView can restore the type after
        // recreation.
        outState.putString("serviceType", serviceType.type)
        super.onSaveInstanceState(outState)
    }

    /** Restores the service type from the arguments and starts the presenter. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so a value from the arguments replaces one restored from saved
        // state.
        arguments?.getString("serviceType")?.let {
            serviceType = Service.ServiceType.from(it)
        }
        // Listeners are wired before presenter.start, which comes last in view setup.
        setupListeners()
        presenter.start()
    }

    // endregion

    /** Opens the place search once until the fragment is resumed again. */
    private fun requestAction() {
        // A second tap before onResume does nothing because the flag is still set. With
        // maxAttempts 2 and no pending request, the flag is set and the host opens the search; the
        // answer comes back through onPlaceChosen.
        if (!isRequestPending) {
            if (maxAttempts > 0) {
                isRequestPending = true
                listener?.onPlaceSelected(this)
            } else {
                showToast(R.string.error_generic)
            }
        }
    }

    // Skipped when ViewUtils.ifAttached rejects the fragment; otherwise the client contact row
    // shows only for deliveries.
    private fun refreshDeliveryMode(isDelivery: Boolean) {
        ViewUtils.ifAttached(this) {
            if (isDelivery) {
                ViewUtils.show(requireBinding.clientContact)
            } else {
                ViewUtils.hide(requireBinding.clientContact)
            }
        }
    }

    /** Leaves the loading state of both action buttons and listens for chat and cancel broadcasts. */
    private fun resetActionButtons() {
        // Brings whichever button carries the "isLoading" tag back to normal: the simple button
        // regains its text and is enabled again, and the slider is restored with showSlider. Both
        // tags are then cleared, so a second call changes no views.
        val b = requireBinding
        if (b.rideInProgressBt.tag == "isLoading") {
            ViewUtils.show(b.rideInProgressBtText)
            ViewUtils.hide(b.rideInProgressBtLoading)
            b.rideInProgressBt.isEnabled = true
        }
        if (b.btnRideInProgressNextAction.tag == "isLoading") {
            ViewUtils.showSlider(b.btnRideInProgressNextAction)
        }
        b.btnRideInProgressNextAction.tag = null
        b.rideInProgressBt.tag = null
        context?.let {
            val filter = IntentFilter()
            filter.addAction(ACTION_NEW_MESSAGE_CHAT)
            filter.addAction("ACTION_RIDE_CANCELED")
            // This runs after nearly every state change, so unregistering before registering keeps
            // a single registration of messageReceiver with LocalBroadcastManager.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(messageReceiver)
            LocalBroadcastManager.getInstance(it).registerReceiver(messageReceiver, filter)
        }
    }

    /** Show dialog to confirm adding a new waypoint. */
    private fun showAddWaypointDialog() {
        // Builds a dialog only when none exists or the last one is no longer showing, so repeated
        // taps on the add button never stack dialogs.
        if (addWaypointDialog == null || addWaypointDialog?.isShowing == false) {
            context?.let { ctx ->
                ViewUtils.ifAttached(ctx) {
                    addWaypointDialog = AlertDialog.Builder(it)
                        .setTitle(R.string.title_add_stop)
                        .setMessage(R.string.title_confirm_add_stop)
                        .setPositiveButton(getString(R.string.dialog_wait)) { _, _ ->
                            ViewUtils.fadeOut(requireBinding.btnAddWaypoint)
                            // The button stays hidden and the loader visible until
                            // showWaypointAddedDialog or showAddWaypointError swaps them back.
                            ViewUtils.fadeIn(requireBinding.waypointLoading)
                            presenter.addWaypoint()
                        }
                        .setNegativeButton(getString(R.string.dialog_cancel), null)
                        .setCancelable(false)
                        .show()
                }
            }
        }
    }

    /** Dismiss the boarding dialog and stop showing the boarding timer. */
    private fun hideBoardingTimer() {
        // The field is nulled after dismissing so showBoardingTimeDialog sees no dialog.
        boardingDialog?.let {
            it.dismiss()
            boardingDialog = null
        }
        // With this false and no dialog, showBoardingTimeDialog returns early, so the boarding
        // dialog cannot come back after a cancel.
        boardingEnabled = false
        ViewUtils.hide(requireBinding.timeBoardingContainer)
    }

    /**
     * Shows an informational message dialog, optionally read aloud.
     * An already existing dialog gets the new text.
     */
    private fun showMessageDialog(message: String, voiceEnable: Boolean, isAudio: Boolean, isSecondRide: Boolean) {
        // If a message dialog already exists, speech stops and the new text goes into it. A new
        // dialog is built only when none exists or the old one is hidden, so a showing dialog just
        // gets its text replaced.
        context?.let { ctx ->
            ViewUtils.ifAttached(ctx) { dialogContext ->
                val builder = DialogBuilder(dialogContext, layoutInflater).setup()
                if (messageDialog != null) {
                    stopSpeech()
                    messageDialog?.findViewById<TextView>(R.id.dialog_message)?.text = message
                    if (voiceEnable) initTtsWithMessage(message)
                }
                builder.setAnimation(2131820565)
                // Four titles come from two flags: for example isAudio true with isSecondRide
                // false gives title_new_message, and both false gives dialog_ride_in_progress.
                builder.setTitle(
                    if (isAudio) (if (isSecondRide) R.string.title_ifBoardingCancelled else R.string.title_new_message)
                    else (if (isSecondRide) R.string.dialog_ride_cancelled else R.string.dialog_ride_in_progress)
                )
                builder.setStyle(2)
                builder.setMessage(message)
                // Speech starts here only for a first dialog; for an existing one it already
                // restarted above with the new text.
                if (voiceEnable && messageDialog == null) initTtsWithMessage(message)
                // The positive button opens the second ride's chat when isSecondRide is set,
                // otherwise the main chat. Both buttons dismiss the dialog and stop speech.
                builder.setPositiveButton(getString(2131886235)) { _ ->
                    messageDialog?.dismiss()
                    stopSpeech()
                    if (isSecondRide) listener?.onOpenSecondRideChat() else listener?.onOpenChat()
                }
                builder.setNegativeButton(getString(R.string.dialog_ok)) { _ ->
                    messageDialog?.dismiss()
                    stopSpeech()
                }
                messageDialog?.setCancelable(false)
                // When the old dialog is hidden, the new build replaces the field, so only the
                // newest dialog is tracked.
                if (messageDialog == null || messageDialog?.isShowing == false) {
                    messageDialog = builder.build()
                    messageDialog?.show()
                }
            }
        }
    }

    /**
     * Leaves the loading state of the active action button, the simple button
     * or the slider.
     */
    private fun resetButtonState(simpleButton: Boolean) {
        // Unlike resetActionButtons, this touches only the button named by simpleButton. The
        // slider goes through hideSlider rather than showSlider, and no broadcast receiver is
        // registered. Both tags are still cleared.
        val b = requireBinding
        if (simpleButton) {
            if (b.rideInProgressBt.tag == "isLoading") {
                ViewUtils.show(b.rideInProgressBtText)
                ViewUtils.hide(b.rideInProgressBtLoading)
                b.rideInProgressBt.isEnabled = true
            }
        } else if (b.btnRideInProgressNextAction.tag == "isLoading") {
            ViewUtils.hideSlider(b.btnRideInProgressNextAction)
        }
        b.btnRideInProgressNextAction.tag = null
        b.rideInProgressBt.tag = null
    }

    /** Registers click and text-change listeners on the main action elements. */
    private fun setupListeners() {
        val b = requireBinding

        // Fades in the root view when the listeners are first wired.
        ViewUtils.fadeIn(b.fragmentRideInProgressRootView)

        // Emergency call
        b.btnEmergency.setOnClickListener { openDialer("190") }

        b.btnOpenChat.setOnClickListener { listener?.onOpenChat() }

        // Debounced to prevent double taps
        b.btnArrived.setOnClickListener {
            // The view stays disabled for 1000 ms, so a second tap within that second is ignored
            // while the host handles the arrival.
            it.isEnabled = false
            it.postDelayed({ it.isEnabled = true }, 1000L)
            listener?.onRideArrived()
        }

        b.btnFinishRide.setOnClickListener { listener?.onRideFinished() }

        // Every rating change is forwarded at once; the presenter keeps the latest value.
        b.rateClientRatingBar.setOnRatingBarChangeListener { _, rating, _ ->
            presenter.rateClient(rating)
        }

        b.rateClientCommentInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit; a null Editable becomes a null comment.
                presenter.setComment(s?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        b.btnAddWaypoint.setOnClickListener { showAddWaypointDialog() }

        // Prepares text-to-speech so showMessageDialog can read messages aloud.
        initTts()
    }

    // region RideInProgressView Implementation

    override fun callPhone(phone: String) {
        openDialer(phone)
    }

    /** Shows the given waypoint as the next stop. */
    override fun updateWaypoint(id: Int, point: Waypoint) {
        // The waypoint number goes into both the slider and the simple button label, so whichever
        // one setupActionButton made visible shows it.
        val b = requireBinding
        b.btnRideInProgressNextAction.text = getString(R.string.btn_deliver_to, id.toString())
        b.rideInProgressBtText.text = getString(R.string.btn_deliver_to, id.toString())
        ViewUtils.fadeOut(b.contactButtonsContainer)
        resetActionButtons()
        ViewUtils.hide(b.referenceTextView)
        // A waypoint without an address name falls back to the destination change text.
        point.addressName?.let { b.addressTextView.text = it } ?: run { b.addressTextView.text = getString(R.string.btn_destination_change) }
        b.addressTitleTextView.text = getString(R.string.actionNavigateToLocation)
        ViewUtils.hide(b.addressNumberTextView)
        val waypointLatLng = LatLng(point.lat, point.lng)
        // Replaces the earlier map listener so the map button now navigates to this waypoint, and
        // the host is told the new target.
        b.btnOpenMap.setOnClickListener { presenter.navigateTo(waypointLatLng) }
        listener?.onLocationChanged(waypointLatLng)
    }

    /** Fills the price details of the finished ride and reveals them. */
    override fun showPaymentInfo(paymentInfo: RideInProgressBaseFragment.PaymentInfo) {
        // Does nothing unless the fragment is added. Optional rows appear only for real values:
        // duration, toll and cancel fee when not null, cashback, app fee and per-stop taxes when
        // above zero. A cancel fee that converts to 0.0 stays hidden.
        if (isAdded) {
            val b = requireBinding
            ViewUtils.hide(b.rideCompletedMessage)
            ViewUtils.hide(b.rateClientFormContainer)
            b.btnRideInProgressNextAction.text = getString(R.string.status_title_pickup)
            b.rideInProgressBtText.text = getString(R.string.status_title_pickup)

            paymentInfo.durationValue?.let {
                b.rideDurationPriceDetailTextView.text = CurrencyFormatter.format(it.toDouble(), currencyCode)
                ViewUtils.show(b.rideDurationPriceDetailTextView)
            }

            val actualRidePrice = paymentInfo.rideValue
            b.rideValueTextView.text = CurrencyFormatter.format(actualRidePrice, currencyCode)

            b.rideDiscountTextView.text = CurrencyFormatter.format(paymentInfo.discount, currencyCode)

            if (paymentInfo.cashback > 0.0) {
                ViewUtils.show(b.cashbackContainer)
                b.cashbackTextView.text = CurrencyFormatter.format(paymentInfo.cashback, currencyCode)
            }

            paymentInfo.tollValue?.let {
                b.rideTollPriceTextView.text = CurrencyFormatter.format(it.toDouble(), currencyCode)
                ViewUtils.show(b.rideTollPriceContainer)
            }

            b.rideTaxesTextView.text = CurrencyFormatter.format(paymentInfo.taxes, currencyCode)

            // The same final value fills both the final price and the total price views.
            b.rideFinalPriceTextView.text = CurrencyFormatter.format(paymentInfo.finalValue, currencyCode)

            b.rideTotalPriceTextView.text = CurrencyFormatter.format(paymentInfo.finalValue, currencyCode)

            // A null payment method resource falls back to the card payment label.
            paymentInfo.paymentMethod?.let {
                b.ridePaymentMethodTextView.text = getString(it)
            } ?: run {
                b.ridePaymentMethodTextView.text = getString(R.string.label_card_payment)
            }

            paymentInfo.cancelFee?.let {
                val cancelFee = it.toDouble()
                if (cancelFee != 0.0) {
                    ViewUtils.show(b.rideCancelFeeContainer)
                    b.rideCancelFeeTextView.text = CurrencyFormatter.format(cancelFee, currencyCode)
                }
            }

            if (paymentInfo.rideAppFee > 0.0) {
                ViewUtils.show(b.appFeeContainer)
                b.rideAppFeeTextView.text = CurrencyFormatter.format(paymentInfo.rideAppFee, currencyCode)
            }

            if (paymentInfo.taxesPerStop > 0.0) {
                // The badge is looked up inside taxesPerStopContainer and shown only if that view
                // exists.
                b.taxesPerStopContainer.findViewById<TextView>(R.id.secondDiscountBadge)?.text =
                    CurrencyFormatter.format(paymentInfo.taxesPerStop, currencyCode)
                val secondDiscountBadge = b.taxesPerStopContainer.findViewById<TextView>(R.id.secondDiscountBadge)
                if (secondDiscountBadge != null) ViewUtils.show(secondDiscountBadge)
            }

            ViewUtils.fadeOut(b.stateGettingRideValueTextView)
            // Waits 600 ms for the loading text to fade. The detail container then slides 100 px
            // up over 500 ms, and only then do the buttons leave their loading state.
            ViewUtils.runDelayed(600L) {
                ViewUtils.fadeIn(b.rideFinalPriceContainer)
                ViewUtils.show(b.ridePriceDetailContainer)
                val animator = ObjectAnimator.ofFloat(b.ridePriceDetailContainer, "translationY", -100.0f)
                animator.duration = 500L
                animator.start()
                resetActionButtons()
            }
        }
    }

    /** Shows or hides the second ride chat button, with a one-time spotlight. */
    override fun setSecondRideChatAvailable(isAvailable: Boolean) {
        // The spotlight needs the remote config flag and an unset session flag. The flag is set
        // right after showing, so later calls skip the spotlight while the button is still shown.
        val b = requireBinding
        if (isAvailable) {
            if (AppConfigManager.getConfigOrLoad().showSpotlight) {
                if (!SessionManager.getInstance().isSpotLightSecondRideSkipped) {
                    showSecondRideSpotlight()
                    SessionManager.getInstance().isSpotLightSecondRideSkipped = true
                }
            }
            ViewUtils.show(b.btnOpenSecondRideChat)
            b.btnOpenSecondRideChat.setOnClickListener { listener?.onOpenSecondRideChat() }
        } else {
            ViewUtils.hide(b.btnOpenSecondRideChat)
        }
    }

    /** Shows the destination found by the place search. */
    override fun showSelectedDestination(address: String, latLng: LatLng?) {
        // Ends the search started in onPlaceChosen: the loader hides, the price box returns, and
        // the map button and host both get the new point, which may be null.
        val b = requireBinding
        ViewUtils.fadeOut(b.searchDestinyLoading)
        ViewUtils.fadeIn(b.destinyBoxPrice)
        ViewUtils.fadeOut(b.searchDestinyButton)
        b.addressTextView.text = address
        b.btnOpenMap.setOnClickListener { presenter.navigateTo(latLng) }
        listener?.onLocationChanged(latLng)
    }

    /** Asks for the signature when required and updates the action labels. */
    override fun showDeliveredStep(isRequireSignature: Boolean) {
        // When a signature is required, SignatureActivity opens through the base class's
        // activityResultLauncher; the labels change whether or not it opens.
        resetActionButtons()
        if (isRequireSignature) {
            activityResultLauncher.launch(Intent(requireContext(), SignatureActivity::class.java))
        }
        requireBinding.btnRideInProgressNextAction.text = getString(R.string.dialog_confirmed)
        requireBinding.rideInProgressBtText.text = getString(R.string.dialog_confirmed)
    }

    override fun showWaypointContainer() {
        ViewUtils.fadeIn(requireBinding.waypointContainer)
    }

    override fun navigateToRating() {
        context?.let { ctx ->
            if (ViewUtils.isContextValid(ctx)) {
                // Starts MainActivity only while the context is still valid.
                startActivity(MainActivity.createIntent(ctx))
            }
        }
    }

    // The price-loading text appears only when showPriceLoad is true; showPaymentInfo fades it out
    // later.
    override fun showGettingPaymentInfoScreen(showPriceLoad: Boolean) {
        val b = requireBinding
        ViewUtils.hide(b.rideCompletedMessage)
        ViewUtils.hide(b.rateClientFormContainer)
        ViewUtils.fadeIn(b.ridePaymentViewContainer)
        if (showPriceLoad) ViewUtils.fadeIn(b.stateGettingRideValueTextView)
    }

    override fun onPaymentRequested() {
        // Skips when the dialog is showing. OK nulls the field, so the next call builds a fresh
        // dialog.
        if (checkStatusDialog == null || checkStatusDialog?.isShowing == false) {
            val dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.dialog_title_pin)
                .setMessage(R.string.dialog_msg_check_status)
                .setPositiveButton(getString(R.string.dialog_ok)) { _, _ ->
                    checkStatusDialog?.dismiss()
                    checkStatusDialog = null
                }
                .setCancelable(false)
                .create()
            checkStatusDialog = dialog
            dialog?.show()
        }
    }

    override fun showStartRideAction() {
        val b = requireBinding
        resetActionButtons()
        // Both the slider and the simple button get the same start label.
        b.btnRideInProgressNextAction.text = getString(2131886451)
        b.rideInProgressBtText.text = getString(2131886451)
    }

    /** Forwards a selected place from [SimpleSearchActivity] to the presenter. */
    override fun onPlaceChosen(place: Place) {
        // Hides the price box and shows the loader until the presenter answers with
        // showSelectedDestination or clearRoute.
        ViewUtils.fadeOut(requireBinding.destinyBoxPrice)
        ViewUtils.fadeIn(requireBinding.searchDestinyLoading)
        presenter.choosePlace(place)
    }

    /** Asks whether to keep waiting for the client; [onDeny] runs when the driver refuses. */
    override fun showConfirmWaitingClient(onDeny: () -> Unit) {
        context?.let { ctx ->
            ViewUtils.ifAttached(ctx) {
                // Returns early while a confirmation is on screen, so repeated calls show one
                // dialog.
                if (denyDialog != null && denyDialog!!.isShowing) return@ifAttached
                denyDialog = AlertDialog.Builder(it)
                    .setCancelable(false)
                    .setMessage(resources.getString(2131887176))
                    .setPositiveButton(2131887178) { _, _ -> presenter.onNextAction() }
                    .setNegativeButton(2131887177) { _, _ ->
                        onDeny()
                        resetActionButtons()
                    }
                    .create()
                denyDialog?.show()
            }
        }
    }

    override fun restoreActionState(simpleButton: Boolean, isDelivery: Boolean) {
        // The delivery mode is applied before the buttons leave their loading state and the base
        // class's customer-cancellation dialog is shown.
        refreshDeliveryMode(isDelivery)
        // Only the button chosen by simpleButton is restored, then the base class's info dialog is
        // shown.
        resetButtonState(simpleButton)
        showInfoDialog()
    }

    /** Leaves the loading state on the UI thread and shows the message [messageId]. */
    override fun showError(messageId: Int, simpleButton: Boolean) {
        // The work is posted through the activity, so this can be called from any thread. With no
        // activity nothing runs, and the message dialog is skipped too.
        ViewUtils.ifAttached(this) {
            this@RideInProgressFragment.activity?.runOnUiThread {
                val b = requireBinding
                if (simpleButton) {
                    if (b.rideInProgressBt.tag == "isLoading") {
                        ViewUtils.show(b.rideInProgressBtText)
                        ViewUtils.hide(b.rideInProgressBtLoading)
                        b.rideInProgressBt.isEnabled = true
                    }
                } else if (b.btnRideInProgressNextAction.tag == "isLoading") {
                    ViewUtils.hideSlider(b.btnRideInProgressNextAction)
                }
                // The message comes from a string resource id through the base class's dialog
                // helper.
                showResourceMessageDialog(messageId)
            }
        }
    }

    override fun showContactClientDialog() {
        // Shares priceDialog with showExtraValueDialog, so while either dialog is showing, neither
        // method opens another; view != null keeps it from running without a view.
        if ((priceDialog == null || priceDialog?.isShowing == false) && view != null) {
            priceDialog = AlertDialog.Builder(requireContext())
                .setTitle(resources.getString(2131887404))
                .setMessage(resources.getString(2131887403))
                .setPositiveButton(2131887402) { _, _ -> listener?.onOpenChat() }
                .setNegativeButton(2131887401) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /** Asks the driver for the client's pin code. */
    override fun showPinCodeDialog() {
        context?.let { ctx ->
            ViewUtils.ifAttached(ctx) {
                if (pinCodeDialog != null && pinCodeDialog!!.isShowing) return@ifAttached
                // Inflated with no parent because the AlertDialog takes the view through setView.
                val view = LayoutInflater.from(it).inflate(2131493078, null)
                val pinCodeView = PinCodeView(view)
                // Entering the last digit confirms on its own and dismisses, so the positive
                // button is only needed for a manual confirm.
                pinCodeView.setOnPinCompleteListener {
                    presenter.confirmPinCode(pinCodeView.pinCode())
                    pinCodeDialog?.dismiss()
                }
                val builder = AlertDialog.Builder(it).setView(view)
                builder.setMessage(2131886906)
                builder.setPositiveButton(2131886905) { dialog, _ ->
                    presenter.confirmPinCode(pinCodeView.pinCode())
                    dialog.dismiss()
                }
                // dismiss() does not fire the cancel listener, so a negative tap calls
                // cancelPinCode once; back or an outside tap reaches it through
                // setOnCancelListener instead.
                builder.setNegativeButton(2131886904) { dialog, _ ->
                    dialog.dismiss()
                    presenter.cancelPinCode()
                }
                builder.setOnCancelListener { presenter.cancelPinCode() }
                pinCodeDialog = builder.create()
                pinCodeDialog?.show()
            }
        }
    }

    override fun closeFinishedRide() {
        resetActionButtons()
        // The host hears of the completed ride 500 ms after the buttons reset.
        ViewUtils.runDelayed(500L) {
            listener?.onRideCompleted()
        }
    }

    override fun askPrice() {
        // askManualPrice comes from the base class; the entered price goes straight to the
        // presenter.
        askManualPrice { price ->
            presenter.onManualPrice(price)
        }
    }

    /** Shows the client, address and payment data of the ride. */
    override fun showRideInfo(rideInfo: RideInProgressBaseFragment.RideInfo) {
        // Read before the attachment check, so this throws if the binding is missing even when
        // ifAttached would skip.
        val b = requireBinding
        ViewUtils.ifAttached(this) {
            resetActionButtons()
            b.btnRideInProgressNextAction.text = getString(2131886379)
            b.rideInProgressBtText.text = getString(2131886379)
            ViewUtils.show(b.btnOpenMap)
            ViewUtils.fadeOut(b.stateGettingRideValueTextView)
            ViewUtils.show(b.clientInfoContainer)
            ViewUtils.show(b.contactButtonsContainer)
            ViewUtils.hide(b.ridePaymentViewContainer)
            // Blank number or reference hides its view instead of showing an empty one.
            if (rideInfo.originAddressNumber.isBlank()) {
                ViewUtils.hide(b.addressNumberTextView)
            } else {
                b.addressNumberTextView.text = getString(2131886361, rideInfo.originAddressNumber)
            }
            if (rideInfo.reference.isBlank()) {
                ViewUtils.hide(b.referenceTextView)
            } else {
                b.referenceTextView.text = rideInfo.reference
            }
            b.addressTextView.text = rideInfo.originAddress
            b.addressComplementTextView.text = rideInfo.originAddressComplement
            // A ride booked for someone else shows the requester's name instead of the client
            // name.
            if (rideInfo.nameOfRequestingClient != null) {
                b.clientNameTextView.text = rideInfo.nameOfRequestingClient
            } else {
                b.clientNameTextView.text = rideInfo.clientName
            }
            b.addressTitleTextView.text = getString(2131886902)
            b.clientRideCountTextView.text = getString(2131887398, rideInfo.ridesCount.toString())
            // "#.#" keeps at most one decimal and drops a trailing zero: 4.5 shows as "4.5", 4.0
            // as "4".
            b.clientRatingTextView.text = DecimalFormat("#.#").format(rideInfo.rating)
            // A payment method of 0 is treated as none, so its views keep their previous
            // visibility.
            if (rideInfo.paymentMethod != 0) {
                b.paymentMethodView.text = getString(rideInfo.paymentMethod)
                ViewUtils.show(b.paymentMethodView)
                ViewUtils.show(b.icPayment)
            }
            this@RideInProgressFragment.context?.let { context ->
                if (ViewUtils.isContextValid(context)) {
                    val image = rideInfo.imageUri
                    if (image != null) {
                        // A ride requested for someone else shows the default picture
                        if (rideInfo.nameOfRequestingClient != null) {
                            Glide.with(context).load(2131231038).circleCrop().into(b.clientImageView)
                        } else {
                            Glide.with(context).load(image).placeholder(2131231038).circleCrop().into(b.clientImageView)
                        }
                        b.clientImageView.setOnClickListener {
                            ViewUtils.expandImage(
                                b.clientImageView,
                                b.expandedClientImageView,
                                b.fragmentRideInProgressRootView,
                                Uri.parse(image)
                            )
                        }
                    } else {
                        Glide.with(context).load(2131231038).circleCrop().into(b.clientImageView)
                    }
                }
            }
            // The call button dials the requester's phone for rides booked for others, otherwise
            // the client's phone; with no number the button is hidden.
            if (rideInfo.nameOfRequestingClient != null) {
                val requesterPhone = rideInfo.phoneOfRequestingClient
                if (requesterPhone != null) {
                    b.btnCall.setOnClickListener { presenter.callContact(requesterPhone) }
                } else {
                    ViewUtils.hide(b.btnCall)
                }
            } else {
                val clientPhone = rideInfo.contactPhone
                if (clientPhone != null) {
                    b.btnCall.setOnClickListener { presenter.callContact(clientPhone) }
                } else {
                    ViewUtils.hide(b.btnCall)
                }
            }
            b.btnOpenMap.setOnClickListener { presenter.navigateTo(rideInfo.origin) }
            if (rideInfo.isDelivery) {
                // For deliveries this replaces the title set above. The contact text uses the
                // original client when sending, with a fallback string when there is no phone, and
                // the changed name and phone otherwise.
                b.addressTitleTextView.text = getString(2131886901)
                ViewUtils.show(b.clientContact)
                b.clientContact.text = if (rideInfo.deliveryState == ParseRide.DeliveryState.SENDING) {
                    val phone = rideInfo.contactPhone ?: getString(2131886767)
                    getString(R.string.delivery_with_details, rideInfo.clientName, phone)
                } else {
                    getString(R.string.delivery_with_details, rideInfo.clientNameChanged, rideInfo.clientPhoneChanged)
                }
            }
            listener?.onLocationChanged(rideInfo.origin)
        }
    }

    /** Broadcasts the new status of the ride. */
    override fun sendRideStatus(rideId: String, idStatus: String) {
        context?.let {
            // The ride id and status travel as extras under "rideId" and "status" through
            // LocalBroadcastManager.
            val intent = Intent(ForegroundService.ACTION_STATUS_RIDE)
            intent.putExtra("rideId", rideId)
            intent.putExtra("status", idStatus)
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    /** Restores the destination search after it failed. */
    override fun clearRoute() {
        val b = requireBinding
        // Reverses onPlaceChosen's loading state and brings back the search button so the driver
        // can search again.
        ViewUtils.fadeOut(b.searchDestinyLoading)
        ViewUtils.fadeIn(b.destinyBoxPrice)
        ViewUtils.fadeIn(b.searchDestinyButton)
        context?.let {
            if (ViewUtils.isContextValid(it)) {
                Toast.makeText(it, getString(2131887382), Toast.LENGTH_LONG).show()
            }
        }
    }

    /** Shows a new chat message unless the chat is already visible. */
    override fun showNewMessage(voiceEnable: Boolean, lastMessage: String, isSecondRide: Boolean, isAudio: Boolean) {
        // Copied to a local so the smart cast holds; with no host attached, or while the chat is
        // open, no dialog appears.
        val actionListener = listener
        if (actionListener != null && !actionListener.isChatOpen()) {
            showMessageDialog(lastMessage, voiceEnable, isAudio, isSecondRide)
        }
    }

    /** Sets up either the simple action button or the slider. */
    override fun setupActionButton(simpleButton: Boolean) {
        val b = requireBinding
        if (simpleButton) {
            // Exactly one control is visible at a time, and the other reset methods pick it by the
            // same simpleButton flag.
            ViewUtils.hide(b.btnRideInProgressNextAction)
            ViewUtils.show(b.rideInProgressBt)
            b.rideInProgressBt.setOnClickListener {
                // Disabling and tagging happen before presenter.onNextAction, so double taps are
                // blocked until a reset method clears the "isLoading" tag.
                b.rideInProgressBt.isEnabled = false
                ViewUtils.hide(b.rideInProgressBtText)
                ViewUtils.show(b.rideInProgressBtLoading)
                b.rideInProgressBt.tag = "isLoading"
                presenter.onNextAction()
            }
        } else {
            // The listener tags the slider, so resetActionButtons, resetButtonState and showError
            // restore it after the action.
            b.btnRideInProgressNextAction.onSlideCompleteListener = SlideCompleteListener(b, this)
        }
    }

    /**
     * Shows the scheduled ride start message; without further rides the
     * second ride chat button is hidden.
     */
    override fun showStartScheduledRideMessage(hasNextRides: Boolean) {
        // Without further rides the second ride chat button is hidden before the base class's
        // dialog appears.
        Log.d(TAG, "showStartScheduledRideMessage: ")
        if (!hasNextRides) {
            ViewUtils.hide(requireBinding.btnOpenSecondRideChat)
        }
        showErrorDialog()
    }

    /** Restores the add-waypoint button and tells the driver the waypoint could not be added. */
    override fun showAddWaypointError() {
        context?.let { ctx ->
            ViewUtils.ifAttached(ctx) {
                // The add button is restored even when an error dialog is already showing; only
                // the new dialog is skipped.
                ViewUtils.fadeOut(requireBinding.waypointLoading)
                ViewUtils.fadeIn(requireBinding.btnAddWaypoint)
                if (waypointErrorDialog != null && waypointErrorDialog!!.isShowing) return@ifAttached
                waypointErrorDialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.dialog_title_pin)
                    .setMessage(2131887042)
                    .setPositiveButton(getString(R.string.dialog_ok)) { _, _ ->
                        waypointErrorDialog?.dismiss()
                        waypointErrorDialog = null
                    }
                    .setCancelable(false)
                    .create()
                waypointErrorDialog?.show()
            }
        }
    }

    /** Shows the boarding timer and starts its countdown. */
    override fun startBoardingCountdown(time: Long) {
        // The timer row shows, the old countdown stops, and a new RideCountdownTimer gets the
        // duration, the binding and this fragment.
        val b = requireBinding
        ViewUtils.show(b.timeBoardingContainer)
        countDownTimer?.cancel()
        countDownTimer = RideCountdownTimer(time, b, this)
        countDownTimer!!.start()
    }

    /**
     * Displays the ride-started screen with destination info, delivery details,
     * and payment method badge.
     */
    override fun showRideStartedScreen(
        destination: LatLng?, destinationAddress: String?, destinationComplement: String,
        isDelivery: Boolean, paymentMethod: Int, deliveryState: ParseRide.DeliveryState?,
        clientName: String?, clientPhone: String?,
        nameOfRequestingClient: String?, phoneOfRequestingClient: String?
    ) {
        // Deliveries report COLLECTED to the presenter before any view changes.
        if (isDelivery) presenter.updateDeliveryStatus(DeliveryStatus.COLLECTED)

        val b = requireBinding
        // Once the ride starts, the boarding timer row hides and its countdown stops.
        ViewUtils.hide(b.timeBoardingContainer)
        countDownTimer?.cancel()

        if (!isDelivery) {
            b.addressTitleTextView.text = getString(R.string.actionNavigateToLocation)
            ViewUtils.fadeOut(b.contactButtonsContainer)
        } else {
            b.addressTitleTextView.text = getString(R.string.actionNavigateToReceiverLocation)
            ViewUtils.show(b.clientContact)
            // In the RECEIVING state the contact line shows the client's name and phone; otherwise
            // it shows the requester's.
            b.clientContact.text = if (deliveryState == ParseRide.DeliveryState.RECEIVING)
                getString(R.string.delivery_with_details, clientName, clientPhone.toString())
            else
                getString(R.string.delivery_with_details, nameOfRequestingClient, phoneOfRequestingClient)
        }

        resetActionButtons()
        refreshDeliveryMode(isDelivery)
        // Unlike showRideInfo, the payment method is shown without checking for 0.
        b.paymentMethodView.text = getString(paymentMethod)
        ViewUtils.show(b.paymentMethodView)
        ViewUtils.show(b.icPayment)
        b.addressComplementTextView.text = destinationComplement
        ViewUtils.hide(b.referenceTextView)
        // Without a destination, the fallback text appears and the search button opens the place
        // search through requestAction.
        if (destination != null) {
            b.addressTextView.text = destinationAddress
        } else {
            b.addressTextView.text = getString(R.string.btn_destination_change)
            ViewUtils.show(b.searchDestinyButton)
            b.searchDestinyButton.setOnClickListener { requestAction() }
        }
        if (!isDelivery) b.addressTitleTextView.text = getString(R.string.actionNavigateToLocation)
        ViewUtils.hide(b.addressNumberTextView)
        // The map button and the host both get the destination, which may be null.
        b.btnOpenMap.setOnClickListener { presenter.navigateTo(destination) }
        listener?.onLocationChanged(destination)
    }

    /** Shows the promotional code and the company client information. */
    override fun showRideNotices(hasPromotionalCode: Boolean, promotionalCode: String?, clientCompany: Boolean) {
        if (hasPromotionalCode) {
            ViewUtils.show(requireBinding.isPromotionalRideTextView)
            // Calls the base class's one-argument showMessageDialog, not the private four-argument
            // method here.
            showMessageDialog(promotionalCode)
        }
        if (clientCompany) showWarningDialog()
    }

    /** Hides the price views and then reveals the client rating form. */
    override fun showRatingForm() {
        // Mirrors showPaymentInfo: the price views fade out, and after 600 ms the rating form
        // slides 100 px up over 500 ms before the buttons reset.
        ViewUtils.ifAttached(this) {
            val b = requireBinding
            ViewUtils.fadeOut(b.rideFinalPriceContainer)
            ViewUtils.fadeOut(b.ridePriceDetailContainer)
            b.btnRideInProgressNextAction.text = getString(R.string.status_title_pickup)
            b.rideInProgressBtText.text = getString(R.string.status_title_pickup)
            if (b.stateGettingRideValueTextView.visibility == View.VISIBLE) {
                ViewUtils.fadeOut(b.stateGettingRideValueTextView)
            }
            ViewUtils.runDelayed(600L) {
                ViewUtils.fadeIn(b.rideCompletedMessage)
                ViewUtils.show(b.rateClientFormContainer)
                val animator = ObjectAnimator.ofFloat(b.rateClientFormContainer, "translationY", -100.0f)
                animator.duration = 500L
                animator.start()
                resetActionButtons()
            }
        }
    }

    override fun showSecondRideSpotlight() {
        context?.let { ctx ->
            ViewUtils.ifAttached(ctx) {
                // A new manager each time, keyed "RideInProgressFragmentSecondRide" with a 300 ms
                // delay, separate from the main screen's spotlight key.
                spotLightManager = SpotLightManager(requireContext(), requireActivity())
                spotLightManager.show("RideInProgressFragmentSecondRide", layoutInflater, 300L)
            }
        }
    }

    override fun showSpotlight() {
        context?.let { ctx ->
            ViewUtils.ifAttached(ctx) {
                // Same as the second-ride spotlight but under the "RideInProgressFragment" key.
                spotLightManager = SpotLightManager(requireContext(), requireActivity())
                spotLightManager.show("RideInProgressFragment", layoutInflater, 300L)
            }
        }
    }

    /**
     * Opens the destination in Waze or Google Maps, or lets the driver choose
     * when no GPS app is preferred.
     */
    override fun showDestination(point: LatLng?, gpsAppPackage: String?) {
        // A null point does nothing. Both intents are built from the same latitude and longitude;
        // the Waze link joins them with an encoded comma.
        if (point != null) {
            try {
                val wazeUri = "https://waze.com/ul?ll=" + point.latitude +
                        "%2C" + point.longitude + "&navigate=yes&zoom=17"
                val wazeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(wazeUri))
                wazeIntent.setPackage("com.waze")
                val mapsUri = "google.navigation:q=" + point.latitude + "," + point.longitude
                val mapsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(mapsUri))
                mapsIntent.setPackage("com.google.android.apps.maps")

                // An exact package match opens that app directly. Any other value, including null,
                // opens a chooser that targets Maps and adds Waze as an extra choice.
                if (gpsAppPackage == "com.waze") {
                    startActivity(wazeIntent)
                } else if (gpsAppPackage == "com.google.android.apps.maps") {
                    startActivity(mapsIntent)
                } else {
                    val chooser = Intent.createChooser(mapsIntent, getString(R.string.label_destination))
                    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(wazeIntent))
                    startActivity(chooser)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showError(2131886651, true)
            }
        }
    }

    /** Asks for an extra value of at most 500 and sends it to the presenter. */
    override fun showExtraValueDialog() {
        if ((priceDialog == null || priceDialog?.isShowing == false) && view != null) {
            // Shares priceDialog with showContactClientDialog, so neither opens while the other is
            // showing.
            val dialogView = layoutInflater.inflate(2131492969, null, false)
            val titleView = dialogView.findViewById<TextView>(2131297494)
            val descriptionView = dialogView.findViewById<TextView>(2131296673)
            descriptionView.text = getString(2131887405)
            ViewUtils.show(descriptionView)
            titleView.text = getString(2131887406)
            val valueView = dialogView.findViewById<TextView>(2131297519)
            val input = dialogView.findViewById<TextInputEditText>(2131297583)
            val inputContainer = dialogView.findViewById<TextInputLayout>(2131297623)
            input.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    inputContainer.isErrorEnabled = false
                    // Each edit clears the error and previews the amount; text that does not parse
                    // previews as 0.0.
                    val value = s?.toString()?.toDoubleOrNull() ?: 0.0
                    valueView.text = CurrencyFormatter.format(value, currencyCode)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            val builder = AlertDialog.Builder(requireContext()).setView(dialogView)
            builder.setPositiveButton(R.string.dialog_ok, null)
            val dialog = builder.setCancelable(false).show()
            priceDialog = dialog
            // The click listener is set after show() to replace the default handler, so invalid
            // input keeps the dialog open with an error.
            dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
                val text = input.text
                // The text must be non-blank, parse as a number and be at most 500: "500" passes,
                // "500.01" and "abc" show the error.
                if (text != null && !text.isBlank() && input.text.toString().toDoubleOrNull()?.let { !(it > 500.0) } == true) {
                    inputContainer.isErrorEnabled = false
                    presenter.setExtraValue(input.text.toString().toDouble())
                    priceDialog?.dismiss()
                } else {
                    inputContainer.error = getString(2131887023)
                }
            }
        }
    }

    /** Restores the add-waypoint button and confirms the added waypoint. */
    override fun showWaypointAddedDialog() {
        context?.let { ctx ->
            ViewUtils.ifAttached(ctx) {
                // The add button is restored even when the confirmation is already showing.
                ViewUtils.fadeOut(requireBinding.waypointLoading)
                ViewUtils.fadeIn(requireBinding.btnAddWaypoint)
                if (waypointAddedDialog != null && waypointAddedDialog!!.isShowing) return@ifAttached
                val builder = DialogBuilder(it, layoutInflater).setup()
                builder.setLayout(2131492976)
                builder.setTitle(2131887009)
                builder.setMessageRes(2131887008)
                builder.setAnimation(2131820585)
                // Tapping the button dismisses the dialog.
                builder.setOnButtonClick { _ -> waypointAddedDialog?.dismiss() }
                waypointAddedDialog = builder.build()
                waypointAddedDialog?.show()
            }
        }
    }

    /** Tells the driver the boarding time is over while the boarding timer is still active. */
    override fun showBoardingTimeDialog() {
        // If boarding is still enabled and there is no dialog, a new one is built. Otherwise it
        // returns while the field is null or showing; for example after hideBoardingTimer the
        // field is null and nothing appears.
        if (!boardingEnabled || boardingDialog != null) {
            val dialog = boardingDialog
            if (dialog == null || dialog.isShowing) {
                return
            }
        }
        context?.let { ctx ->
            ViewUtils.ifAttached(ctx) {
                // OK dismisses without clearing the field, so a later call finds a hidden dialog
                // and builds a new one.
                boardingDialog = AlertDialog.Builder(it)
                    .setTitle(2131886886)
                    .setMessage(2131886885)
                    .setPositiveButton(getString(R.string.dialog_ok), null)
                    .setCancelable(false)
                    .show()
            }
        }
    }

    // endregion
}
