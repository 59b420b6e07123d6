/*
 * Drives a ride-in-progress screen: RideDeliveryPresenter holds the ride state and calls back
 * through the RideDeliveryView methods, which update the view binding, open dialogs and start
 * navigation intents. The next step can be triggered by either a plain button or a slide control.
 * Each one marks itself busy by setting its view tag to "isLoading", and resetButtons,
 * clearLoadingState and showError read that tag to restore it. Lifecycle order matters: onAttach
 * casts the host to RideActionListener and registers the presenter, onViewCreated wires the
 * listeners before starting the presenter, onResume subscribes it to location updates, and
 * onDestroy unregisters it.
 */
package com.quaderio.ui.ridedelivery

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentRideInProgressBinding
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.quaderio.R
import com.quaderio.core.ActivityLifecycleRegistry
import com.quaderio.core.AppConfigManager
import com.quaderio.core.LocationManager2
import com.quaderio.core.SessionManager
import com.quaderio.data.DeliveryStatus
import com.quaderio.data.ParseRide
import com.quaderio.ui.adapters.RideListAdapter2
import com.quaderio.ui.main.MainActivity
import com.quaderio.ui.rideinprogress.RideInProgressBaseFragment
import com.quaderio.ui.rideinprogress.RideInProgressBaseFragment.PaymentInfo
import com.quaderio.ui.rideinprogress.RideInProgressBaseFragment.RideActionListener
import com.quaderio.ui.rideinprogress.RideInProgressBaseFragment.RideInfo
import com.quaderio.ui.signature.SignatureActivity
import com.quaderio.utils.InputFormatter
import com.quaderio.utils.SpotLightManager
import com.quaderio.utils.fadeIn
import com.quaderio.utils.fadeOut
import com.quaderio.utils.formatToCountryCurrency
import com.quaderio.utils.gone
import com.quaderio.utils.ifAttached
import com.quaderio.utils.isValidContext
import com.quaderio.utils.resetSlider
import com.quaderio.utils.restoreSlider
import com.quaderio.utils.runDelayed
import com.quaderio.utils.runWithContext
import com.quaderio.utils.show
import com.quaderio.utils.zoomImage
import com.ncorti.slidetoact.SlideToActView
import org.json.JSONArray
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.quaderio.services.ForegroundService

/**
 * Implements RideDeliveryView so the presenter can push UI changes; listener and basePresenter are
 * inherited from RideInProgressBaseFragment and assigned here.
 */
class RideInProgressFragment : RideInProgressBaseFragment(), RideDeliveryView {

    private var _binding: FragmentRideInProgressBinding? = null
    /**
     * _binding is set in onCreateView; reading binding before that throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Built with the fragment itself as the view, so it exists before onAttach registers it and is
     * the same instance that onDestroy unregisters.
     */
    private val presenter = RideDeliveryPresenter(this)
    /**
     * Resolved on first use, so requireInstance runs only when a currency is first needed.
     */
    private val sessionManager by lazy { SessionManager.requireInstance() }

    /**
     * Holds the delivery-finished dialog so a second call is ignored while it shows and onDestroy
     * can dismiss it.
     */
    private var waitingDialog: AlertDialog? = null
    /**
     * Assigned only in showSecondRideSpotlight; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var spotLightManager: SpotLightManager
    /**
     * Holds the delivery-confirmed dialog; its OK handler clears it so the next confirmation can
     * build a fresh one.
     */
    private var alertDialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement RideActionListener; otherwise this cast throws
        // ClassCastException and attaching fails.
        listener = context as RideActionListener
        // Registered here and removed in onDestroy, so the presenter hears activity lifecycle
        // events from attach until destroy.
        ActivityLifecycleRegistry.addListener(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentRideInProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that callbacks running after detach, such as the delayed block in
        // closeFinishedRide, reach nothing through listener?.
        listener = null
    }

    override fun onDestroy() {
        waitingDialog?.dismiss()
        ActivityLifecycleRegistry.removeListener(presenter)
        // Removes the observer added in onResume; until this runs, the presenter keeps receiving
        // location updates even while the fragment is paused.
        LocationManager2.removeObserver(presenter)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("RideInProgressFragment", "onViewCreated: ")
        // Click listeners are wired and basePresenter is assigned before start, so they are
        // already in place when the presenter begins calling back into the view.
        setupClickListeners()

        basePresenter = presenter

        presenter.start()
    }

    override fun onResume() {
        super.onResume()
        // Added on every resume; the matching removal happens only in onDestroy.
        LocationManager2.addObserver(presenter)
        presenter.resume()
    }

    // RideDeliveryView interface implementation
    override fun onDeliveryFinished() {
        // Returns without a dialog when the fragment is detached or isValidContext rejects the
        // context.
        val ctx = context ?: return
        if(!ctx.isValidContext()) return

        // Only one finished dialog at a time; repeated presenter calls while it shows are dropped.
        if(waitingDialog?.isShowing == true) return

        // Not cancelable, so only the OK button, whose null listener just closes the dialog, can
        // dismiss it.
        waitingDialog = AlertDialog.Builder(ctx)
            .setTitle(R.string.repasse_finished_title)
            .setMessage(R.string.repasse_finished_title_message)
            .setPositiveButton(getString(R.string.button_ok), null)
            .setCancelable(false)
            .show()
    }

    override fun onDeliveryConfirmed() {
        // Ignores repeated confirmations while the previous dialog is still open.
        if (alertDialog?.isShowing == true) return

        // requireContext throws IllegalStateException if the presenter calls this after the
        // fragment has detached.
        alertDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.intercity_item_delivered)
            .setMessage(R.string.intercity_rate_by_passenger)
            .setPositiveButton(getString(R.string.button_ok)) { _, _ ->
                alertDialog?.dismiss()
                alertDialog = null
            }
            .setCancelable(false)
            .create()
            .apply {
                show()
            }
    }

    /**
     * Undoes a pending action: it relabels both controls for the current phase, drops the loading
     * state of the control in use, then shows the base info dialog.
     */
    override fun restoreActionState(simpleButton: Boolean, isDelivery: Boolean) {
        setButtonText(isDelivery)
        clearLoadingState(simpleButton)
        showInfoDialog()
    }

    private fun setButtonText(isDelivery: Boolean) = with(binding) {
        // Both controls get the same label, so switching between the plain button and the slider
        // never shows stale text.
        btnRideInProgressNextAction.text = getString(if (isDelivery) R.string.slide_to_finish_ride else R.string.slide_to_move_on)
        rideInProgressBtText.text = getString(if (isDelivery) R.string.slide_to_finish_ride else R.string.slide_to_move_on)
    }

    /**
     * Unlike resetButtons, this restores only the control that simpleButton selects and uses
     * resetSlider, but it still clears both tags so neither stays marked as loading.
     */
    private fun clearLoadingState(simpleButton: Boolean) = with(binding) {
        if (simpleButton) {
            if (rideInProgressBt.tag == "isLoading") {
                rideInProgressBtText.show()
                rideInProgressBtLoading.gone()
                rideInProgressBt.isEnabled = true
            }
        } else {
            if (btnRideInProgressNextAction.tag == "isLoading") {
                btnRideInProgressNextAction.resetSlider()
            }
        }
        btnRideInProgressNextAction.tag = null
        rideInProgressBt.tag = null
    }

    // Restores both the simple button and the slider from their loading state
    private fun resetButtons() = with(binding) {
        // A control without the isLoading tag is left untouched, so calling this when nothing is
        // loading only clears the tags.
        if (rideInProgressBt.tag == "isLoading") {
            rideInProgressBtText.show()
            rideInProgressBtLoading.gone()
            rideInProgressBt.isEnabled = true
        }
        if (btnRideInProgressNextAction.tag == "isLoading") {
            // Uses restoreSlider, whereas clearLoadingState and showError use resetSlider for the
            // same tagged state.
            btnRideInProgressNextAction.restoreSlider()
        }
        btnRideInProgressNextAction.tag = null
        rideInProgressBt.tag = null
    }

    override fun clearRoute() {
        // Leaves the ride screen by starting MainActivity; does nothing when the context is
        // missing or invalid.
        context?.takeIf { it.isValidContext() }?.let { ctx ->
            startActivity(MainActivity.newIntent(ctx))
        }
    }

    override fun setSecondRideChatAvailable(isAvailable: Boolean) = with(binding) {
        if (isAvailable) {
            // The spotlight shows at most once through this path: it needs showSpotlight enabled
            // in the app config, and the skipped flag is set right after the first showing.
            if (AppConfigManager.getConfigOrLoad().showSpotlight &&
                !SessionManager.requireInstance().isSpotLightSecondRideSkipped) {
                showSecondRideSpotlight()
                SessionManager.requireInstance().isSpotLightSecondRideSkipped = true
            }
            btnOpenSecondRideChat.show()
            // setOnClickListener replaces any earlier handler, so repeated calls do not stack
            // handlers.
            btnOpenSecondRideChat.setOnClickListener { listener?.onNavigationStarted() }
        } else {
            btnOpenSecondRideChat.gone()
        }
    }

    /**
     * simpleButton selects the control: true hides the slider and uses the plain button; false
     * changes no visibility and only installs the slide listener.
     */
    override fun setupActionButton(simpleButton: Boolean) = with(binding) {
        if (simpleButton) {
            btnRideInProgressNextAction.gone()
            rideInProgressBt.show()
            rideInProgressBt.setOnClickListener {
                // Disables the button and tags it as loading before calling the presenter, so a
                // second tap cannot send onNextAction again; resetButtons, clearLoadingState or
                // showError re-enable it.
                rideInProgressBt.isEnabled = false
                rideInProgressBtText.gone()
                rideInProgressBtLoading.show()
                rideInProgressBt.tag = "isLoading"
                presenter.onNextAction()
            }
        } else {
            // Each call installs a new SlideCompleteListener that holds this binding and replaces
            // the previous one.
            btnRideInProgressNextAction.onSlideCompleteListener = SlideCompleteListener(this, this@RideInProgressFragment)
        }
    }

    override fun setNavigationVisible(isDelivery: Boolean) {
        Log.d("RideInProgressFragment", "showDriverWaitingScreen: ")
        // Stops when the fragment currently has no view.
        view ?: return

        // isDelivery picks the label: true gives slider_reached_destination, false gives
        // slide_waiting_for_client.
        val buttonText = getString(
            if (isDelivery) R.string.slider_reached_destination
            else R.string.slide_waiting_for_client
        )
        // Loading state is cleared before relabeling, so the control shows its new label in the
        // enabled state.
        resetButtons()
        with(binding) {
            btnRideInProgressNextAction.text = buttonText
            rideInProgressBtText.text = buttonText
            estimatedArrivalTextView.gone()
        }
    }

    override fun setButtonsEnabled2(isDelivery: Boolean, isRequireSignature: Boolean) {
        resetButtons()

        if (isRequireSignature) {
            // Signature capture starts alongside the relabel below; its result goes to the
            // activityResultLauncher callback, not back to this method.
            activityResultLauncher.launch(
                Intent(requireContext(), SignatureActivity::class.java)
            )
        }

        val reference = if (isDelivery) R.string.reference_finish_delivery_text
        else R.string.slide_to_move_on

        with(binding) {
            btnRideInProgressNextAction.text = getString(reference)
            rideInProgressBtText.text = getString(reference)
        }
    }

    override fun showRideNotices(
        hasPromotionalCode: Boolean,
        promotionalCode: String?,
        clientCompany: Boolean
    ) {
        // A promotional ride shows the badge and a dialog with the code; the code passed to the
        // dialog may be null.
        if(hasPromotionalCode) {
            binding.isPromotionalRideTextView.show()
            showMessageDialog(promotionalCode)
        }
        if(clientCompany) {
            // Client-company rides get an extra warning dialog, so one call can open two dialogs.
            showWarningDialog()
        }
    }

    override fun closeFinishedRide() {
        Log.d("RideInProgressFragment", "finishRide: ")
        resetButtons()
        // The delayed block reads listener only when it runs, so if onDetach has nulled it by
        // then, nothing is called.
        runDelayed(500) {
            listener?.onRideCancelled()
        }
    }

    override fun showGettingPaymentInfoScreen(showPriceLoad: Boolean) {
        // Swaps the completed message for the payment container and its getting-value text;
        // showPaymentInfo and showRideInfo later fade that text out.
        with(binding) {
            rideCompletedMessage.gone()
            ridePaymentViewContainer.fadeIn()
            stateGettingRideValueTextView.fadeIn()
        }
    }

    override fun showError(errorId: Int, simpleButton: Boolean) {
        // Posts to the UI thread, so the presenter may call this from another thread; with no
        // activity, nothing runs, not even the dialog.
        activity?.runOnUiThread {
            with(binding) {
                // Restores only the control that simpleButton selects and does not clear its tag;
                // a later resetButtons or clearLoadingState clears it.
                if (simpleButton) {
                    if (rideInProgressBt.tag == "isLoading") {
                        rideInProgressBtText.show()
                        rideInProgressBtLoading.gone()
                        rideInProgressBt.isEnabled = true
                    }
                } else if (btnRideInProgressNextAction.tag == "isLoading") {
                    btnRideInProgressNextAction.resetSlider()
                }
            }

            // errorId is a string resource shown through the base message dialog.
            showResourceMessageDialog(errorId)
        }
    }

    override fun showConfirmWaitingClient(onDeny: () -> Unit) {
        // Clears the controls' loading state and shows a long toast; returns early when the
        // fragment is detached or the context is invalid.
        val ctx = context ?: return
        if (!ctx.isValidContext()) return
        resetButtons()
        Toast.makeText(
            ctx,
            R.string.client_on_way_instruction,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun askPrice() {
        // The price entered in the manual-price dialog is passed straight to the presenter.
        askManualPrice { presenter.onManualPrice(it) }
    }

    override fun showDeliveryComplete() {
        val ctx = context ?: return

        Toast.makeText(
            ctx,
            getString(R.string.last_stop_reached),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showDestination(point: LatLng?, gpsAppPackage: String?) {
        Log.d(
            "RideInProgressFragment",
            "openMap: point=$point | $gpsAppPackage"
        )

        // A null point opens nothing and shows no error.
        point?.let {
            try {

                // The coordinates go into a universal link with the comma encoded as %2C;
                // setPackage limits resolution to the com.waze app.
                val wazeIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://waze.com/ul?ll=${it.latitude}%2C${it.longitude}&navigate=yes&zoom=17")
                ).apply {
                    setPackage("com.waze")
                }

                // The google.navigation scheme is limited to com.google.android.apps.maps by
                // setPackage.
                val mapsIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("google.navigation:q=${it.latitude},${it.longitude}")
                ).apply {
                    setPackage("com.google.android.apps.maps")
                }

                // Example: gpsAppPackage "com.waze" opens only the first intent; null or any other
                // value opens a chooser titled select_map, with the maps intent as its main target
                // and the com.waze intent added through EXTRA_INITIAL_INTENTS.
                when (gpsAppPackage) {
                    "com.waze" -> startActivity(wazeIntent)
                    "com.google.android.apps.maps" -> startActivity(mapsIntent)
                    else -> {
                        val chooser = Intent.createChooser(mapsIntent, getString(R.string.select_map))
                        chooser.putExtra(
                            Intent.EXTRA_INITIAL_INTENTS,
                            arrayOf<Parcelable>(wazeIntent)
                        )
                        startActivity(chooser)
                    }
                }
            } catch (e: Exception) {
                // If the targeted app is not installed, startActivity throws
                // ActivityNotFoundException, which is caught here and reported as no_maps_apps
                // through the plain-button error path.
                e.printStackTrace()
                showError(R.string.no_maps_apps, true)
            }
        }
    }

    /**
     * Fills the screen for the way to the origin (client card, address, contact, order details and
     * payment) and finally reports the origin to the listener.
     */
    override fun showRideInfo(rideInfo: RideInfo) {
        with(binding) {
            ifAttached {
                resetButtons()

                btnOpenMap.show()

                stateGettingRideValueTextView.fadeOut()

                clientInfoContainer.show()
                contactButtonsContainer.show()

                ridePaymentViewContainer.gone()

                // A blank number hides the view; otherwise it gets a prefix, so "123" becomes "Nº
                // 123".
                if(rideInfo.originAddressNumber.isBlank()) addressNumberTextView.gone()
                else addressNumberTextView.text = "Nº ${rideInfo.originAddressNumber}"

                if(rideInfo.reference.isBlank()) referenceTextView.gone()
                else referenceTextView.text = rideInfo.reference

                // btnMultipleRides is never hidden anywhere in this class, so once shown it stays
                // visible in later states.
                if (rideInfo.isMultipleRide) btnMultipleRides.show()

                addressTextView.text = rideInfo.originAddress
                addressComplementTextView.text = rideInfo.originAddressComplement
                clientNameTextView.text = rideInfo.clientName

                val startRide = getString(R.string.slider_available)
                btnRideInProgressNextAction.text = startRide
                rideInProgressBtText.text = getString(R.string.slider_available)

                navigationTitleTextView.text = getString(R.string.navigate)
                clientRidesTextView.text = getString(R.string.total_rides,
                    rideInfo.ridesCount.toString())
                // At most one decimal: 4.0 shows as "4" and 4.56 as "4.6".
                clientRatingTextView.text = DecimalFormat("#.#").format(rideInfo.rating)

                // paymentMethod is a string resource id; 0 means none and leaves these views as
                // they were.
                if(rideInfo.paymentMethod != 0) {
                    paymentMethodView.text = getString(rideInfo.paymentMethod)
                    paymentMethodView.show()
                    icPayment.show()
                }

                context?.let { ctx ->
                    if (ctx.isValidContext()) {
                        // With an image URI, Glide loads it over the profile placeholder and a tap
                        // zooms it into expandedClientImageView; with none, the profile drawable
                        // itself is loaded circle-cropped.
                        rideInfo.imageUri?.let {
                            Glide.with(ctx)
                                .load(it)
                                .placeholder(R.drawable.ic_profile)
                                .circleCrop()
                                .into(clientImageView)

                            clientImageView.setOnClickListener {
                                clientImageView.zoomImage(
                                    expandedClientImageView,
                                    fragmentRideInProgressRootView,
                                    Uri.parse(rideInfo.imageUri)
                                )
                            }
                        } ?: Glide.with(ctx)
                            .load(R.drawable.ic_profile)
                            .circleCrop()
                            .into(clientImageView)
                    }
                }

                // setOnClickListener returns Unit, so the let result is non-null whenever a phone
                // exists, and btnCall is hidden only for a null phone.
                rideInfo.contactPhone?.let { phone ->
                    btnCall.setOnClickListener {
                        callPhone(phone)
                    }
                }?: btnCall.gone()

                // estimatedArrivalTime is epoch milliseconds, with 0 meaning no estimate; it is
                // formatted with the hour_mask pattern in the default locale and placed into
                // estimated_finish.
                if(rideInfo.estimatedArrivalTime != 0L) {
                    val date = Date().apply {
                        time = rideInfo.estimatedArrivalTime
                    }
                    val simpleDateFormat = SimpleDateFormat(
                        getString(R.string.hour_mask),
                        Locale.getDefault()
                    )

                    estimatedArrivalTextView.text = getString(
                        R.string.estimated_finish,
                        simpleDateFormat.format(date)
                    )

                    estimatedArrivalTextView.show()
                }

                // showRideStartedScreen later replaces this handler, so the map button targets the
                // origin only until the ride starts.
                btnOpenMap.setOnClickListener {
                    presenter.navigateTo(rideInfo.origin)
                }

                // For order rides, the order card is shown and the general payment views are
                // hidden at the end, because the payment method is shown in the order section
                // instead.
                rideInfo.order?.let { orderInfo ->

                    containerOrderDetails.show()

                    if(!rideInfo.estimatedPrice.isBlank()) {
                        orderRidePriceValue.text = rideInfo.estimatedPrice.toDouble()
                            .formatToCountryCurrency(sessionManager.countryConfig.currency)

                        orderRidePrice.show()
                        orderRidePriceValue.show()
                    }

                    // Each order field and its label are shown only for a non-blank value; views
                    // for blank fields keep whatever visibility the layout gives them.
                    if (!orderInfo.idOrder.isNullOrBlank()) {
                        orderIdValue.text = orderInfo.idOrder
                        orderIdValue.show()
                        orderIdLabel.show()
                    }

                    if (!orderInfo.clientName.isNullOrBlank()) {
                        orderClientNameValue.text = orderInfo.clientName
                        orderClientNameValue.show()
                        orderClientNameLabel.show()
                    }

                    if (!orderInfo.phoneNumber.isNullOrBlank()) {
                        orderInfo.phoneNumber?.let { rawPhone ->

                            // Formata para padrão brasileiro com DDD
                            val formatted = InputFormatter.applyMask(rawPhone, "(##)#####-####")

                            // The whole masked text is underlined to mark it as tappable, while
                            // the tap dials the raw, unmasked number.
                            val spannable = SpannableString(formatted).apply {
                                setSpan(UnderlineSpan(), 0, length, 0)
                            }

                            orderPhoneNumberClientValue.text = spannable
                            orderPhoneNumberClientValue.setOnClickListener {
                                callPhone(rawPhone)
                            }
                            orderPhoneNumberClientLabel.show()
                            orderPhoneNumberClientValue.show()
                        }
                    }

                    orderPaymentMethodValue.apply {
                        if(rideInfo.paymentMethod != 0) {
                            text = getString(rideInfo.paymentMethod)
                            show()

                            // Each tap only flips isSelected on the view; the payment itself is
                            // unchanged.
                            setOnClickListener {
                                it.isSelected = !it.isSelected
                            }

                            orderPaymentMethod.show()
                        }
                    }

                    paymentMethodView.gone()
                    icPayment.gone()
                }

                // Sent last, after every view is filled, so the listener learns the current target
                // point.
                listener?.onLocationChanged(rideInfo.origin)
            }
        }
    }

    override fun showRideStartedScreen(
        destination: LatLng?,
        destinationAddress: String?,
        destinationComplement: String,
        isDelivery: Boolean,
        paymentMethod: Int,
        deliveryState: ParseRide.DeliveryState?,
        clientName: String?,
        clientPhone: String?,
        nameOfRequestingClient: String?,
        phoneOfRequestingClient: String?
    ) {

        // For deliveries, the presenter sets the status to DeliveryStatus.COLLECTED before the
        // screen switches to the destination.
        if(isDelivery) presenter.updateDeliveryStatus(DeliveryStatus.COLLECTED)

        with(binding) {
            resetButtons()

            setButtonText(isDelivery)

            addressComplementTextView.text = destinationComplement
            referenceTextView.gone()

            // A null destination shows end_destination_override instead of an address; navigateTo
            // and the listener still receive the null.
            if (destination != null) {
                addressTextView.text = destinationAddress
            } else {
                addressTextView.text = getString(R.string.end_destination_override)
            }

            navigationTitleTextView.text = getString(R.string.route_to_destination)
            addressNumberTextView.gone()

            // Replaces the origin handler from showRideInfo, so the map button now navigates to
            // the destination.
            btnOpenMap.setOnClickListener {
                presenter.navigateTo(destination)
            }
        }

        listener?.onLocationChanged(destination)
    }

    override fun showStartScheduledRideMessage(hasNextRides: Boolean) {
        // The second-ride chat button is hidden only when there are no further rides; the error
        // dialog shows in both cases.
        if(!hasNextRides) binding.btnOpenSecondRideChat.gone()
        showErrorDialog()
    }

    override fun sendRideStatus(rideId: String, idStatus: String) {
        val ctx = context ?: return
        // Sent through LocalBroadcastManager, so only receivers registered in this process for
        // ACTION_STATUS_RIDE get it, and they must read the "rideId" and "status" extras by these
        // exact keys; returns silently when detached.
        val intent = Intent(ForegroundService.ACTION_STATUS_RIDE).apply {
            putExtra("rideId", rideId)
            putExtra("status", idStatus)
        }
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent)
    }

    override fun callPhone(phone: String) {
        // Both the call button and the order phone number go through this to openDialer.
        openDialer(phone)
    }

    private fun setupClickListeners() = with(binding) {
        // Besides wiring clicks, this fades the root view in and ends by calling initTts.
        fragmentRideInProgressRootView.fadeIn()
        btnEmergency.setOnClickListener {
            // Dials a fixed number that does not depend on the ride.
            openDialer("190")
        }
        btnMultipleRides.setOnClickListener {
            presenter.showMultipleRides()
        }
        btnRideArrived.setOnClickListener {
            // The button is disabled for 1000 ms after each tap, so a double tap sends
            // onRideArrived only once.
            it.isEnabled = false
            it.postDelayed({
                it.isEnabled = true
            }, 1000)
            listener?.onRideArrived()
        }
        btnFinishRide.setOnClickListener {
            listener?.onRideFinished()
        }
        orderDetailsToggle.setOnClickListener {
            // The visibility of contentOrderDetails decides the direction: if visible, it fades
            // out over 200 ms with the show text and a down arrow; otherwise it fades in with the
            // hide text and an up arrow.
            if(contentOrderDetails.visibility == View.VISIBLE) {
                contentOrderDetails.fadeOut(200)
                orderDetailsToggleText.text = getString(R.string.show)
                orderDetailsToggleIcon.setImageResource(R.drawable.ic_arrow_down)
            } else {
                contentOrderDetails.fadeIn()
                orderDetailsToggleText.text = getString(R.string.hide)
                orderDetailsToggleIcon.setImageResource(R.drawable.ic_arrow_up)
            }
        }
        initTts()
    }

    override fun showDeliveryItems(jsonArray: JSONArray) {
        // Inflated without a parent because the dialog supplies the container.
        val dialogView = layoutInflater.inflate(R.layout.modal_repasse_items_stop_point, null)
        val rvRepasse = dialogView.findViewById<RecyclerView>(R.id.rvRepasse)

        // Configure RecyclerView with proper layout manager
        rvRepasse?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = RideListAdapter2(jsonArray)
            adapter!!.notifyDataSetChanged()
        }

        val onlyeTxtTotalOrders = dialogView.findViewById<TextView>(R.id.onlyeTxtTotalOrders)
        // Example: an array of 3 items fills total_orders with "3".
        onlyeTxtTotalOrders?.text = getString(R.string.total_orders, jsonArray.length().toString())

        // This local appcompat dialog shadows the alertDialog field, so the field is not touched;
        // the close button or a back press dismisses it.
        val alertDialog = androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()
            .apply {
                setCancelable(true)
            }

        val closeButton = dialogView.findViewById<ImageView>(R.id.close)
        closeButton?.setOnClickListener { alertDialog.dismiss() }

        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))
        alertDialog.show()
    }

    override fun showSecondRideSpotlight() {
        // Builds a new SpotLightManager on each call and shows the sequence keyed
        // "RideInProgressFragmentSecondRide"; does nothing when the fragment has no context.
        context?.let { ctx ->
            ctx.runWithContext {
                spotLightManager = SpotLightManager(requireContext(), requireActivity())
                spotLightManager.show(
                    "RideInProgressFragmentSecondRide",
                    layoutInflater,
                    300
                )
            }

        }
    }

    override fun showPaymentInfo(paymentInfo: PaymentInfo) {
        // Returns when the fragment is not added, because getString would throw without an
        // attached context.
        if (!isAdded) return

        with(binding) {
            val currency = sessionManager.countryConfig.currency

            rideCompletedMessage.gone()

            btnRideInProgressNextAction.text = getString(R.string.slide_rate_passenger)
            rideInProgressBtText.text = getString(R.string.slide_rate_passenger)

            paymentInfo.durationValue?.let {
                rideDurationPriceDetailTextView.text = it.formatToCountryCurrency(currency)
                rideDurationPriceDetailTextView.show()
            }

            // productValue is added to the total: null or empty counts as 0.0; otherwise it must
            // parse as a Double, and its row is shown.
            val tip = paymentInfo.productValue?.takeIf { it.isNotEmpty() }?.let {
                val tipValue = it.toDouble()
                productValueTextView.text = tipValue.formatToCountryCurrency(currency)
                productValueContainer.show()

                tipValue
            } ?: 0.0

            ridePriceTextView.text = paymentInfo.rideValue.formatToCountryCurrency(currency)
            rideDiscountTextView.text = paymentInfo.discount.formatToCountryCurrency(currency)
            rideTaxesTextView.text = paymentInfo.taxes.formatToCountryCurrency(currency)

            // Example: finalValue 20.0 with productValue "5" shows 25.0 in both total fields; with
            // productValue null the total stays 20.0.
            val amount = paymentInfo.finalValue + tip

            rideFinalPriceTextView.text = amount.formatToCountryCurrency(currency)
            rideFinalPriceDetailTextView.text = amount.formatToCountryCurrency(currency)

            // paymentMethod is a string resource id; null falls back to payment_paid.
            ridePaymentMethodTextView.text = paymentInfo.paymentMethod?.let {
                getString(it)
            } ?: getString(R.string.payment_paid)

            // The cancel-fee row appears only for a non-null, non-zero fee.
            paymentInfo.cancelFee?.let {
                if (it != 0.0) {
                    rideCancelFeeContainer.show()
                    rideCancelFeeTextView.text = it.formatToCountryCurrency(currency)
                }
            }

            val amountToReceive = paymentInfo.rideAppFee
            // The app-fee row appears only for a positive rideAppFee; zero or negative values
            // leave it as it was.
            if (amountToReceive > 0) {
                rideAppFeeDeliveryContainer.show()
                rideAppFeeDeliveryTextView.text = amountToReceive.formatToCountryCurrency(currency)
            }

            stateGettingRideValueTextView.fadeOut()
            // The details appear in a runDelayed(600) block after the loading text starts fading,
            // then slide up by 100 px over 500 ms; the buttons leave the loading state only inside
            // this block, so they stay busy until the details are revealed.
            runDelayed(600) {
                rideFinalPriceContainer.fadeIn()
                ridePriceDetailContainer.show()

                ObjectAnimator.ofFloat(ridePriceDetailContainer, "translationY", -100f).apply {
                    duration = 500
                    start()
                }

                resetButtons()
            }
        }
    }

    /**
     * Handles slide completion: it greys the slider, tags it as loading and asks the presenter for
     * the next step, mirroring the plain-button handler in setupActionButton.
     */
    class SlideCompleteListener(
        private val binding: FragmentRideInProgressBinding,
        private val fragment: RideInProgressFragment
    ) : SlideToActView.OnSlideCompleteListener {
        override fun onSlideComplete(view: SlideToActView) {
            with(binding) {
                btnRideInProgressNextAction.innerColor =
                    ContextCompat.getColor(btnRideInProgressNextAction.context, R.color.colorGray)
                btnRideInProgressNextAction.tag = "isLoading"
                // Reads the outer class's private presenter, which Kotlin allows for a nested
                // class.
                fragment.presenter.onNextAction()
            }
        }
    }

    companion object {
        /**
         * Matches the tag string used in this class's Log calls.
         */
        const val TAG = "RideInProgressFragment"

        @JvmStatic
        fun newInstance(): RideInProgressFragment = RideInProgressFragment()
    }
}
