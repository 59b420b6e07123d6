/*
 * Drives the taximeter screen of a driver app: TaximeterPresenter makes its calls through the
 * TaximeterView methods here, and clicks, dialog answers and a local QR-confirm broadcast go back
 * to the presenter or to the TaximeterHost activity. Shared state ties the calls together.
 * bindClickListeners fills paymentMethodList, and showRideStartDialog stores layoutDialog and
 * services, so onItemSelected, refreshPaymentSpinner and onPaymentConfirmed work only after both
 * have run. Each dialog field keeps its last dialog so a second request is skipped while it shows.
 * The "isLoading" tag on the ride buttons tells the reset helpers whether a pending action must be
 * undone.
 */
package com.quaderio.ui.taximeter

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.quaderio.R
import com.quaderio.core.LocationManager2
import com.quaderio.core.RideManager
import com.quaderio.core.SessionManager
import com.quaderio.data.Place
import com.quaderio.ui.search.SimpleSearchActivity
import com.quaderio.utils.CurrencyFormatter
import com.quaderio.utils.DialogBuilder
import com.quaderio.utils.MaskTextWatcher
import com.quaderio.utils.QrCodes
import com.quaderio.utils.ViewUtils
import com.ncorti.slidetoact.SlideToActView

import app.ui.BaseFragment
import app.ui.binding.TaximeterBinding

import kotlin.jvm.JvmStatic

import org.json.JSONObject

class TaximeterFragment : BaseFragment(), TaximeterView, SimpleSearchActivity.OnPlaceSelectedListener,
    LocationManager2.LocationObserver, AdapterView.OnItemSelectedListener {
    /**
     * Callbacks the hosting activity must provide; onAttach casts the context to this type, so an
     * activity that does not implement it fails with ClassCastException at attach time.
     */
    interface TaximeterHost {
        fun startRideFlow(listener: SimpleSearchActivity.OnPlaceSelectedListener)
        fun onAddStopRequested()
        fun onRideStarted()
        fun onBackRequested()
    }

    private var binding: TaximeterBinding? = null
    /**
     * Non-null view of binding; it throws if read before onCreateView, the only place binding is
     * assigned.
     */
    private val b get() = binding!!
    private var host: TaximeterHost? = null
    /**
     * These references let each show method check isShowing and skip a second copy of the same
     * dialog.
     */
    private var paymentInfoDialog: AlertDialog? = null
    private var qrCodeDialog: AlertDialog? = null
    private var connectionErrorDialog: AlertDialog? = null
    private var pendingRideDialog: AlertDialog? = null
    private var destinyPromptDialog: AlertDialog? = null
    private var stopDialog: AlertDialog? = null
    private var cancelRideDialog: AlertDialog? = null
    private var waypointFormDialog: AlertDialog? = null
    private var waypointConfirmDialog: AlertDialog? = null
    /**
     * Set the first time showDestinyPrompt displays, and kept across recreation through
     * onSaveInstanceState, so the prompt appears at most once per fragment state.
     */
    private var destinyRequireShown = false
    /**
     * Blocks tryStartRide from launching the ride flow twice; onResume clears it, for example when
     * returning from the search screen.
     */
    private var actionPending = false
    /**
     * Built from R.array.paid_methods in bindClickListeners and edited in onItemSelected, which
     * adds or removes the online entry.
     */
    private lateinit var paymentMethodList: MutableList<String>
    /**
     * services and layoutDialog are set by showRideStartDialog; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var services: List<String>
    private lateinit var layoutDialog: View
    private val presenter = TaximeterPresenter(this)
    /**
     * Destiny search budget: updateDestiny takes one off for each non-empty price, and
     * tryStartRide refuses to start once it reaches 0.
     */
    private var retryCount = 2
    private val sessionManager by lazy { SessionManager.getInstance() }
    /**
     * Read from the session's country config on first use; the currency formatting here and in
     * PriceTextWatcher uses it.
     */
    private val currency by lazy { sessionManager.countryConfig.currency }
    /**
     * Forwards a QR ride confirmation to the presenter; intents with another action, or without a
     * rideId extra, are ignored.
     */
    private val rideReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == QR_CODE_CONFIRM_ACTION && intent.hasExtra("rideId")) {
                // hasExtra only proves the key exists, so a null value stored under it would make
                // the !! throw.
                presenter.confirmQrRide(intent.getStringExtra("rideId")!!)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the context does not implement TaximeterHost.
        host = context as TaximeterHost
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TaximeterBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding already exists here, so any view callback the presenter makes from start can use
        // b.
        presenter.start()
        bindClickListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key "destinyRequireShow" must match the one read in onViewStateRestored.
        outState.putBoolean("destinyRequireShow", destinyRequireShown)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A missing bundle, as on first creation, leaves the flag false.
        destinyRequireShown = savedInstanceState?.getBoolean("destinyRequireShow", false) ?: false
    }

    override fun onResume() {
        super.onResume()
        // Cleared on each resume so the destiny search button works again after the search screen
        // returns.
        actionPending = false
        LocationManager2.addObserver(this)
        presenter.resume()
        context?.let { ctx ->
            val filter = IntentFilter()
            filter.addAction(QR_CODE_CONFIRM_ACTION)
            // LocalBroadcastManager keeps one record per registration, so unregistering first
            // prevents a second registration after repeated resumes, which would deliver each
            // broadcast twice.
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(rideReceiver)
            LocalBroadcastManager.getInstance(ctx).registerReceiver(rideReceiver, filter)
        }
    }

    override fun onDestroy() {
        // The receiver is removed in onDestroy rather than onPause, so QR confirmations still
        // reach the presenter while the fragment is paused.
        context?.let { ctx ->
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(rideReceiver)
        }
        super.onDestroy()
        stopDialog?.dismiss()
    }

    override fun onDetach() {
        // The observer added in each onResume is removed only here.
        LocationManager2.removeObserver(this)
        super.onDetach()
        host = null
    }

    private fun bindClickListeners() {
        // Copied into a mutable list because onItemSelected adds and removes the online entry; the
        // list is rebuilt from resources on each onViewCreated.
        val stringArray = resources.getStringArray(R.array.paid_methods)
        paymentMethodList = stringArray.toMutableList()
        b.callButton.setOnClickListener { onCallClicked(it) }
        b.btOpenNavigation.setOnClickListener { onDestinyClicked(it) }
        b.stopButton.setOnClickListener { onStopClicked(it) }
        b.backTaximeterButton.setOnClickListener { onBackButtonClicked(it) }
        b.searchDestinyButton.setOnClickListener { onSearchDestinyClicked(it) }
        b.btnQrCode.setOnClickListener { onQrCodeClicked(it) }
        // The add-stop button opens the cancel confirmation; onCancelConfirmed then swaps it for
        // the waypoint loading view.
        b.btnAddStop.setOnClickListener { onCancelRideClicked(it) }
    }

    private fun onCallClicked(view: View) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:190")
        startActivity(intent)
    }

    /**
     * The trailing let {} turns the result into Unit, so the expression body returns Unit whether
     * host is null or not.
     */
    private fun onBackButtonClicked(view: View) = host?.onBackRequested().let {}

    private fun onSearchDestinyClicked(view: View) {
        tryStartRide()
    }

    private fun onQrCodeClicked(view: View) {
        presenter.onRideButton(true)
    }

    private fun onCancelRideClicked(view: View) {
        showCancelConfirmation()
    }

    private fun onStopClicked(view: View) = host?.onAddStopRequested().let {}

    /**
     * Resets the pending button or slider so the driver can try the action again after the
     * message.
     */
    override fun showMessage(messageCode: Int, simpleButton: Boolean) {
        showToast(messageCode)
        resetLoadingState(simpleButton)
    }

    /**
     * Clears the loading state first, then shows the stop dialog only through a live context and
     * only if it is not already showing.
     */
    override fun showOfflineDialog(simpleButton: Boolean) {
        resetLoadingState(simpleButton)
        context?.let {
            ViewUtils.ifContextAttached(it) { ctx: Context ->
                if (stopDialog?.isShowing == true) {
                    return@ifContextAttached
                }
                // Not cancelable; OK dismisses through the stored reference.
                stopDialog = AlertDialog.Builder(ctx).setTitle(R.string.dialog_ride_stop_title).setMessage(R.string.dialog_ride_stop_message).setPositiveButton(getString(R.string.ok)) { di: DialogInterface?, i: Int -> stopDialog?.dismiss() }.setCancelable(false).show()
            }
        }
    }

    /**
     * Does nothing if the context is gone or the connection error dialog is already showing.
     */
    override fun showInfoDialog() {
        val ctx = context
        if (ctx != null && ViewUtils.isContextAlive(ctx)) {
            if (connectionErrorDialog?.isShowing == true) {
                return
            }
            connectionErrorDialog = AlertDialog.Builder(ctx).setMessage(R.string.connection_error_message).setPositiveButton(R.string.ok) { di: DialogInterface?, i: Int -> onDismissClicked(di, i) }.create()
            connectionErrorDialog?.show()
        }
    }

    /**
     * Swaps the price for a spinner while the presenter works; updateDestiny or showDestinyError
     * fades the price back in.
     */
    override fun onPlaceChosen(place: Place) {
        ViewUtils.fadeOut(b.destinyBoxPrice)
        ViewUtils.fadeIn(b.searchDestinyLoading)
        presenter.setDestiny(place)
    }

    /**
     * Closing the payment summary also asks the host to navigate back.
     */
    override fun dismissPaymentInfo() {
        paymentInfoDialog?.dismiss()
        host?.onBackRequested().let {}
    }

    override fun showGenericError() {
        showToast(R.string.error)
    }

    /**
     * Builds the start-ride form. Each call inflates a new layout and replaces layoutDialog and
     * services, which onItemSelected and onPaymentConfirmed read for the dialog shown last.
     */
    override fun showRideStartDialog(
        driverServices: List<String>,
        forceClientInfo: Boolean,
        isQrCodeRide: Boolean,
        showCPFOffilineRide: Boolean,
        companiesNames: List<String>
    ) {
        layoutDialog = layoutInflater.inflate(R.layout.dialog_start_ride, null)
        val paymentMenthodSpinner = layoutDialog.findViewById<Spinner>(R.id.paymentSpinner)
        val typesSpinner = layoutDialog.findViewById<Spinner>(R.id.typesSpinner)
        this.services = driverServices
        val companiesNamesAdapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item,
            companiesNames
        )
        val companyName = layoutDialog.findViewById<AutoCompleteTextView>(R.id.companyNameTextArea)
        companyName.setAdapter(companiesNamesAdapter)
        // Company suggestions appear after a single typed character.
        companyName.threshold = 1
        if (paymentMenthodSpinner != null) {
            paymentMenthodSpinner.adapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_spinner_dropdown_item,
                paymentMethodList
            )
        }
        if (typesSpinner != null) {
            typesSpinner.adapter = ArrayAdapter(
                requireContext(), android.R.layout.simple_spinner_dropdown_item,
                this.services
            )
            // The fragment handles selection; the spinner also reports its initial position 0 once
            // laid out, so the online option is set up for the first service without user action.
            typesSpinner.onItemSelectedListener = this
        }
        // Client name, document and phone fields show only when the presenter forces client info;
        // the document and phone fields get the country's input masks.
        if (forceClientInfo) {
            val clientInfo = layoutDialog.findViewById<LinearLayout>(R.id.infoLayout)
            if (clientInfo != null) {
                ViewUtils.show(clientInfo)
            }
            val clientDoc = layoutDialog.findViewById<EditText>(R.id.documentEdit)
            if (clientDoc != null) {
                clientDoc.addTextChangedListener(MaskTextWatcher(listOf(sessionManager.countryConfig.maskIndividualTaxpayer)))
            }
            val clientPhone = layoutDialog.findViewById<EditText>(R.id.phoneEdit)
            if (clientPhone != null) {
                clientPhone.addTextChangedListener(MaskTextWatcher(listOf(sessionManager.countryConfig.maskPhone)))
            }
        }
        // The cpf section is shown or hidden explicitly, so its layout default does not matter.
        if (showCPFOffilineRide) {
            val cpfInfo = layoutDialog.findViewById<LinearLayout>(R.id.cpfInfoDialogStartRide)
            if (cpfInfo != null) ViewUtils.show(cpfInfo)
        } else {
            val cpfInfo = layoutDialog.findViewById<LinearLayout>(R.id.cpfInfoDialogStartRide)
            if (cpfInfo != null) ViewUtils.hide(cpfInfo)
        }
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(layoutDialog)
        // The dialog is not cancelable, so OK is the only way out and always hands the current
        // spinner state to onPaymentConfirmed.
        builder.setPositiveButton(R.string.ok) { di: DialogInterface?, i: Int ->
            onPaymentConfirmed(
                typesSpinner, paymentMenthodSpinner, isQrCodeRide, di,
                i
            )
        }
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Shows the ride id as text and as a QR bitmap made from the same string; it returns early
     * without a live context or while a QR dialog is showing.
     */
    override fun showQrDialog(
        rideId: String, simpleButton: Boolean, showAddWaypointButton: Boolean) {
        val ctx = context
        if (ctx == null || !ViewUtils.isContextAlive(ctx) || qrCodeDialog?.isShowing == true) return
        val bitmap = QrCodes.generate(rideId)
        val dialogView = LayoutInflater.from(ctx).inflate(R.layout.dialog_ride_id, null)
        dialogView.findViewById<TextView>(R.id.rideIdCode).text = rideId
        dialogView.findViewById<ImageView>(R.id.imageViewLargeRand).setImageBitmap(bitmap)
        qrCodeDialog = AlertDialog.Builder(ctx)
            .setView(dialogView)
            .setTitle(R.string.code_info)
            .setPositiveButton(
                getString(R.string.ok_msg)
            ) { dialogInterface: DialogInterface?, i: Int ->
                onQrConfirmed(simpleButton, showAddWaypointButton, dialogInterface, i)
            }
            .create()
        qrCodeDialog?.show()
    }

    /**
     * Asks for a stop value; the watcher mirrors the typed number as formatted currency in the
     * label above the field.
     */
    override fun showAddStopDialog() {
        val dialogInputStopView = layoutInflater.inflate(R.layout.dialog_add_value_to_stop, null, false)
        val valueEnteredLabel = dialogInputStopView.findViewById<TextView>(R.id.stopValueTextView)
        val valueEdit = dialogInputStopView.findViewById<TextInputEditText>(R.id.stopEdit)
        val editInputLayout = dialogInputStopView.findViewById<TextInputLayout>(R.id.stopInputLayout)
        valueEdit.addTextChangedListener(
            PriceTextWatcher(
                valueEnteredLabel,
                editInputLayout,
                this
            )
        )
        val alertDialogBuilder = AlertDialog.Builder(requireContext()).setView(dialogInputStopView)
        // The positive button starts with a null listener and gets its real one after show,
        // because getButton returns null before show; the replaced listener skips AlertDialog's
        // automatic dismiss, so invalid input keeps the dialog open.
        alertDialogBuilder.setPositiveButton(R.string.ok, null)
        val alertDialog = alertDialogBuilder.setCancelable(false).show()
        val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton?.setOnClickListener { v: View ->
            onInputConfirmed(
                valueEdit,
                editInputLayout,
                alertDialog,
                v
            )
        }
    }

    /**
     * The loading state is reset even when the pending dialog is already showing and no new one is
     * built.
     */
    override fun showPendingDialog(simpleButton: Boolean) {
        resetLoadingState(simpleButton)
        if (pendingRideDialog?.isShowing == true) return
        val ctx = context
        if (ctx != null && ViewUtils.isContextAlive(ctx)) {
            pendingRideDialog =
                AlertDialog.Builder(ctx).setTitle(R.string.ride_pending_title)
                    .setMessage(R.string.ride_pending_message)
                    .setPositiveButton(getString(R.string.ok), null)
                    .setCancelable(false).show()
        }
    }

    /**
     * Used when the QR ride is confirmed elsewhere: closes the QR dialog if present and applies
     * the in-progress UI.
     */
    override fun closeQrAndShowRide(simpleButton: Boolean, showAddWaypointButton: Boolean) {
        qrCodeDialog?.dismiss()
        setRideInProgressUi(simpleButton, showAddWaypointButton)
    }

    override fun onLocationUpdate(location: LocationManager2.LocationInfo) {
        // Only requires the view binding to still be present
        b
    }

    override fun onMockLocation() {}

    /**
     * Reverses the fade from onPlaceChosen before showing the estimate error.
     */
    override fun showDestinyError() {
        ViewUtils.fadeOut(b.searchDestinyLoading)
        ViewUtils.fadeIn(b.destinyBoxPrice)
        showToast(R.string.error_calculate_estimate)
    }

    /**
     * The negative button has a null listener, so it only closes the dialog; the positive button
     * goes on to onCancelConfirmed.
     */
    override fun showCancelConfirmation() {
        if (cancelRideDialog?.isShowing == true) return
        val ctx = context
        if (ctx != null && ViewUtils.isContextAlive(ctx)) {
            cancelRideDialog = AlertDialog.Builder(ctx).setTitle(R.string.dialog_cancel_request_title).setMessage(R.string.dialog_cancel_request_message).setPositiveButton(getString(R.string.dialog_cancel_ok)) { di: DialogInterface?, i: Int -> onCancelConfirmed(di, i) }.setNegativeButton(getString(R.string.cancel), null).setCancelable(false).show()
        }
    }

    /**
     * Swaps the add-stop button for a spinner; showWaypointConfirmDialog and
     * showWaypointFormDialog swap them back.
     */
    private fun onCancelConfirmed(di: DialogInterface?, i: Int) {
        ViewUtils.fadeOut(b.btnAddStop)
        ViewUtils.fadeIn(b.waypointLoading)
        presenter.cancelRide()
    }

    /**
     * Simple mode shows a plain button in place of the slider; otherwise the slider gets a
     * SlideCompleteListener.
     */
    override fun setupSlideAction(simpleButton: Boolean) {
        if (simpleButton) {
            ViewUtils.hide(b.btnRideAction)
            ViewUtils.show(b.taximeterBt)
            // In simple mode a plain button replaces the slider, and both end in
            // presenter.onRideButton(false).
            b.taximeterBt.setOnClickListener { v: View -> onConfirmClicked(b, v) }
        } else {
            b.btnRideAction.onSlideCompleteListener = SlideCompleteListener(b, this)
        }
    }

    override fun showWaypointConfirmDialog() {
        context?.let { ctx ->
            ViewUtils.ifContextAttached(ctx) { _ ->
                ViewUtils.fadeOut(b.waypointLoading)
                ViewUtils.fadeIn(b.btnAddStop)
                // The loading swap above runs even when this check returns early because the
                // dialog is already showing.
                if (waypointConfirmDialog?.isShowing == true) return@ifContextAttached
                waypointConfirmDialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.waypoint_added_title)
                    .setMessage(R.string.waypoint_added_message)
                    .setPositiveButton(getString(R.string.ok)) { _, _ ->
                        waypointConfirmDialog?.dismiss()
                        // Cleared so the next call builds a fresh dialog.
                        waypointConfirmDialog = null
                    }
                    .setCancelable(false)
                    .create()
                waypointConfirmDialog?.show()
            }
        }
    }

    /**
     * The "isLoading" tag marks the button as waiting, which resetLoadingState and
     * resetLoadingStateAnimated check before restoring it.
     */
    private fun onConfirmClicked(b: TaximeterBinding, v: View) {
        b.taximeterBt.isEnabled = false
        b.taximeterBt.tag = "isLoading"
        ViewUtils.hide(b.taximeterBtText)
        ViewUtils.show(b.taximeterBtLoading)
        presenter.onRideButton(false)
    }

    override fun showWaypointFormDialog() {
        context?.let {
            ViewUtils.ifContextAttached(it) { ctx ->
                ViewUtils.fadeOut(b.waypointLoading)
                ViewUtils.fadeIn(b.btnAddStop)
                // The loading swap above runs before this duplicate check, as in
                // showWaypointConfirmDialog.
                if (waypointFormDialog?.isShowing == true) return@ifContextAttached
                waypointFormDialog = DialogBuilder(ctx, layoutInflater)
                    .init()
                    .apply {
                        setLayout(R.layout.dialog_add_stop)
                        setTitle(R.string.title_dialog_stop)
                        setMessage(R.string.description_dialog_stop)
                        setTheme(R.style.Theme_App_Dialog_Alt)
                        setPositiveListener { _ -> waypointFormDialog?.dismiss() }
                    }
                    .create()
                waypointFormDialog?.show()
            }
        }
    }

    private fun onDestinyClicked(view: View) {
        presenter.searchDestiny()
    }

    /**
     * Each non-empty price uses up one search. Starting from 2, the first price leaves 1 and shows
     * the estimate toast; the second leaves 0, shows no toast, and from then on tryStartRide only
     * shows the limit message.
     */
    override fun updateDestiny(address: String, price: String) {
        if (price.isNotEmpty()) {
            retryCount--
            if (retryCount > 0) showToast(R.string.estimate_error_msg)
            b.destinyBoxPrice.text = getString(R.string.cost_formatted, price)
        } else {
            // An empty price shows the unknown text and does not use up a search.
            b.destinyBoxPrice.text = getString(R.string.cost_formatted, getString(R.string.unknow))
        }
        ViewUtils.fadeOut(b.searchDestinyLoading)
        ViewUtils.fadeIn(b.destinyBoxPrice)
        b.destinyBoxAddress.text = address
    }

    /**
     * Opens a geo: URI that queries the destination's coordinates; with a package name only that
     * app may handle it, and if none can, the exception is caught and a toast shown.
     */
    override fun openNavigation(destiny: LatLng, gpsAppPackage: String?) {
        try {
            val gmmIntentUri = Uri.parse("geo:0,0?q=${destiny.latitude},${destiny.longitude}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            gpsAppPackage?.let { mapIntent.setPackage(it) }
            startActivity(mapIntent)
        } catch (e: Exception) {
            showToast(R.string.google_maps_not_installed)
            e.printStackTrace()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
    /**
     * Switches the screen to a running ride: finish-ride labels, navigation shown, back hidden, QR
     * button hidden and the ride button unlocked; the host hears of it last.
     */
    override fun setRideInProgressUi(simpleButton: Boolean, showAddWaypointButton: Boolean) {
        ViewUtils.ifAttached(this) {
            b.destinyBoxAddress.text = getString(R.string.ride_in_progress)
            b.btnRideAction.text = getString(R.string.finish_ride)
            b.taximeterBtText.text = getString(R.string.finish_ride)
            ViewUtils.show(b.btOpenNavigation)
            ViewUtils.hide(b.backTaximeterButton)

            // The waypoint container only fades in here; this method never hides it.
            if (showAddWaypointButton) {
                ViewUtils.fadeIn(b.waypointContainer)
            }
            ViewUtils.hideFab(b.btnQrCode)
            resetLoadingStateAnimated(simpleButton)
            host?.onRideStarted()
        }
    }

    /**
     * position indexes services, the same list that backs the types spinner adapter, so the two
     * stay aligned as long as services is not replaced while this dialog is open.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val paymentInformation = layoutDialog.findViewById<TextView>(R.id.paymentInformationEdit)
        val companyName = layoutDialog.findViewById<TextView>(R.id.companyNameTextArea)
        if (presenter.isPaymentService(services[position])) {
            // The online option is added once on a payment-service selection. The else branch
            // removes it.
            if (!paymentMethodList.contains(getString(R.string.online))) {
                paymentMethodList.add(getString(R.string.online))
            }
            if (paymentInformation != null) {
                ViewUtils.show(paymentInformation)
            }
            // Throws if the layout has no companyNameTextArea view.
            ViewUtils.show(companyName!!)
        } else {
            // The removal branch runs only when the online entry is present, so the spinner
            // adapter is rebuilt only when the list actually changed.
            if (paymentMethodList.contains(getString(R.string.online))) {
                paymentMethodList.remove(getString(R.string.online))
                if (paymentInformation != null) {
                    ViewUtils.hide(paymentInformation)
                }
                if (companyName != null) {
                    ViewUtils.hide(companyName)
                }
                refreshPaymentSpinner()
            }
        }
    }

    /**
     * Collects the start-ride form and hands it to the presenter; a spinner missing from the
     * layout counts as position 0.
     */
    private fun onPaymentConfirmed(
        typesSpinner: Spinner?,
        paymentMenthodSpinner: Spinner?,
        isQrCodeRide: Boolean,
        di: DialogInterface?,
        i: Int
    ) {
        val isPaymentService = presenter.isPaymentService(typesSpinner?.selectedItem.toString())
        val selectedPayment = paymentMenthodSpinner?.selectedItemPosition ?: 0
        val selectedService = typesSpinner?.selectedItemPosition ?: 0
        // Client details go to the presenter as a JSON object with the keys name, phoneNumber, cpf
        // and company.
        val clientInfoObject = JSONObject()
            .put("name", layoutDialog.findViewById<TextView>(R.id.nameEdit)?.text.toString())
            .put(
                "phoneNumber",
                layoutDialog.findViewById<TextView>(R.id.phoneEdit)?.text.toString()
            )
            .put("cpf", layoutDialog.findViewById<TextView>(R.id.documentEdit)?.text.toString())
            .put(
                "company",
                layoutDialog.findViewById<TextView>(R.id.companyNameTextArea).text.toString()
            )

        presenter.confirmPayment(
            selectedPayment, selectedService, clientInfoObject, isQrCodeRide, isPaymentService
        )
    }

    /**
     * Returns only when the dialog is already showing, or when the fragment is not added or not
     * visible and no dialog exists yet. A dialog that was built and later dismissed is rebuilt
     * even while the fragment is hidden.
     */
    override fun showPaymentInfo(ridePaymentInfo: RideManager.PaymentDetails) {
        if (!isAdded || !isVisible || paymentInfoDialog != null) {
            if (paymentInfoDialog == null || paymentInfoDialog!!.isShowing) {
                return
            }
        }
        val factuationlayout = layoutInflater.inflate(R.layout.dialog_payment_info, null)
        val total = factuationlayout?.findViewById<TextView>(R.id.valueText)
        // A null amount leaves the text empty, since let returns null and the TextView gets null.
        total?.text = ridePaymentInfo.value?.let { CurrencyFormatter.format(it, currency) }
        val fee = factuationlayout?.findViewById<TextView>(R.id.appFeeText)
        fee?.text = ridePaymentInfo.appFee?.let { CurrencyFormatter.format(it, currency) }
        val discount = factuationlayout?.findViewById<TextView>(R.id.discountText)
        discount?.text = ridePaymentInfo.discount?.let { CurrencyFormatter.format(it, currency) }
        val taxes = factuationlayout?.findViewById<TextView>(R.id.taxValue)
        taxes?.text = ridePaymentInfo.taxes?.let { CurrencyFormatter.format(it, currency) }
        val taxesValue = factuationlayout?.findViewById<TextView>(R.id.taxValueLastest)
        taxesValue?.text = ridePaymentInfo.taxes?.let { CurrencyFormatter.format(it, currency) }
        // The cancel fee row is revealed only for a fee above zero; otherwise it keeps its layout
        // visibility.
        if (ridePaymentInfo.cancelFee != null && ridePaymentInfo.cancelFee > 0.0) {
            val cancelFee = factuationlayout?.findViewById<TextView>(R.id.cancelFeeText)
            cancelFee?.text = CurrencyFormatter.format(ridePaymentInfo.cancelFee, currency)
            val cancelFeeTitle = factuationlayout?.findViewById<LinearLayout>(R.id.cancelFeeLayout)
            cancelFeeTitle?.let { ViewUtils.show(it) }
        }
        val rideTollValue = ridePaymentInfo.tollValue
        // The toll row is filled and shown only for a toll above zero.
        if (rideTollValue != null && rideTollValue.toDouble() > .0) {
            val tollValue = factuationlayout?.findViewById<TextView>(R.id.tollValueText)
            tollValue?.let {
                it.text = CurrencyFormatter.format(rideTollValue.toDouble(), currency)
                ViewUtils.show(it)
            }
        }
        val paymentAlertDialogBuilder = AlertDialog.Builder(requireContext()).setView(factuationlayout)
        // As in showAddStopDialog, OK is rebound after show, so pressing it only calls the
        // presenter; closing the dialog is left to dismissPaymentInfo.
        paymentAlertDialogBuilder.setPositiveButton(R.string.ok, null)
        paymentAlertDialogBuilder.setCancelable(false)
        paymentInfoDialog = paymentAlertDialogBuilder.create()
        paymentInfoDialog?.show()
        val okButtonPayment = paymentInfoDialog
            ?.getButton(DialogInterface.BUTTON_POSITIVE)
        okButtonPayment?.setOnClickListener { v: View ->
            onPaymentAcknowledged(v)
        }
        paymentInfoDialog?.show()
    }

    private fun onPaymentAcknowledged(v: View) {
        presenter.acknowledgePayment()
    }

    /**
     * The search button is always shown; address and price are written only for a non-empty
     * address, so an empty one keeps the current texts.
     */
    override fun showDestinyAddress(address: String, price: String) {
        ViewUtils.show(b.searchDestinyButton)
        if (address.isNotEmpty()) {
            b.destinyBoxAddress.text = address
            b.destinyBoxPrice.text = getString(R.string.cost_formatted, price)
        }
    }

    override fun showQrButton() {
        ViewUtils.show(b.btnQrCode)
    }

    /**
     * Same as resetLoadingState, but the slider returns with an animation; used once the ride has
     * started.
     */
    private fun resetLoadingStateAnimated(simpleButton: Boolean) {
        if (!simpleButton) {
            if (b.btnRideAction.tag == "isLoading") {
                ViewUtils.resetSliderAnimated(b.btnRideAction)
            }
        } else if (b.taximeterBt.tag == "isLoading") {
            ViewUtils.hide(b.taximeterBtLoading)
            ViewUtils.show(b.taximeterBtText)
            b.taximeterBt.isEnabled = true
        }
        // Both tags are cleared in every branch, so a later reset finds nothing pending.
        b.btnRideAction.tag = null
        b.taximeterBt.tag = null
    }

    /**
     * Undoes the waiting state of whichever control is in use, and only if it was tagged
     * "isLoading".
     */
    private fun resetLoadingState(simpleButton: Boolean) {
        if (!simpleButton) {
            if (b.btnRideAction.tag == "isLoading") {
                ViewUtils.resetSlider(b.btnRideAction)
            }
        } else if (b.taximeterBt.tag == "isLoading") {
            ViewUtils.hide(b.taximeterBtLoading)
            ViewUtils.show(b.taximeterBtText)
            b.taximeterBt.isEnabled = true
        }
        b.btnRideAction.tag = null
        b.taximeterBt.tag = null
    }

    /**
     * Starts the ride flow with this fragment as place listener, at most once until onResume
     * clears actionPending, and only while retryCount is above 0.
     */
    private fun tryStartRide() {
        if (actionPending) return
        if (retryCount > 0) {
            actionPending = true
            host?.startRideFlow(this)
        } else {
            showToast(R.string.search_destiny_limit)
        }
    }

    private fun onDismissClicked(di: DialogInterface?, i: Int) {
        if (di != null) di.dismiss()
    }

    /**
     * Gives the payment spinner a new adapter over paymentMethodList, hiding it during the swap;
     * it does nothing if the dialog layout has no spinner.
     */
    private fun refreshPaymentSpinner() {
        val view: View? = layoutDialog
        if (view != null) {
            val spinner = view.findViewById<Spinner?>(R.id.paymentSpinner)
            if (spinner != null) {
                ViewUtils.hide(spinner)
                spinner.adapter = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    paymentMethodList
                )
                ViewUtils.show(spinner)
            }
        }
    }

    /**
     * Shows the empty-destiny prompt once; the flag is set before showing, so later calls skip it
     * even after the prompt is closed.
     */
    override fun showDestinyPrompt() {
        if (destinyPromptDialog?.isShowing == true || destinyRequireShown) return
        val ctx = context
        if (ctx == null || !ViewUtils.isContextAlive(ctx)) return
        destinyRequireShown = true
        destinyPromptDialog = AlertDialog.Builder(ctx)
            .setTitle(R.string.dialog_ride_empty_destiny_title)
            .setMessage(R.string.dialog_ride_empty_destiny_message)
            .setPositiveButton(getString(R.string.ok), null)
            .setCancelable(false)
            .show()
    }

    /**
     * Runs when the slider completes: recolors it, tags it "isLoading" so the reset helpers
     * restore it, and calls the presenter as the simple button does.
     */
    class SlideCompleteListener(private val binding: TaximeterBinding, private val fragment: TaximeterFragment) : SlideToActView.OnSlideCompleteListener {
        override fun onSlideComplete(view: SlideToActView) {
            binding.btnRideAction.innerColor =
                ContextCompat.getColor(
                    binding.btnRideAction.context,
                    R.color.colorPrimary
                )
            binding.btnRideAction.tag = "isLoading"
            fragment.presenter.onRideButton(false)
        }
    }

    /**
     * Mirrors a typed amount as formatted currency. Text that does not parse as a double empties
     * the label; blank text also clears the input error set by onInputConfirmed.
     */
    class PriceTextWatcher(
        private val priceView: TextView,
        private val inputContainer: TextInputLayout,
        private val fragment: TaximeterFragment
    ) : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            if (!sequence.isNullOrBlank()) {
                priceView.text = sequence.toString().toDoubleOrNull()
                    ?.let { CurrencyFormatter.format(it, fragment.currency) } ?: ""
            } else {
                priceView.text = ""
                inputContainer.isErrorEnabled = false
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    private fun onInputConfirmed(valueEdit: TextInputEditText, editInputLayout: TextInputLayout, alertDialog: AlertDialog, v: View) {
        // A value that is not a number sets the error and keeps the dialog open. Otherwise the
        // amount goes to the presenter and the dialog closes.
        if (valueEdit.text.toString().toDoubleOrNull() != null) {
            editInputLayout.isErrorEnabled = false
            presenter.confirmInput(valueEdit.text.toString().toDouble())
            alertDialog.dismiss()
        } else {
            editInputLayout.error = getString(R.string.required_value)
        }
    }

    /**
     * The dialog arguments are ignored; confirming the QR code only applies the in-progress UI.
     */
    private fun onQrConfirmed(simpleButton: Boolean, showAddWaypointButton: Boolean, dialogInterface: DialogInterface?, i: Int) {
        setRideInProgressUi(simpleButton, showAddWaypointButton)
    }

    companion object {
        /**
         * Tag string for identifying this fragment.
         */
        const val TAG = "TaximeterFragment"

        @JvmStatic
        fun newInstance() = TaximeterFragment()
        /**
         * Action the local broadcast must carry, together with a rideId extra, to reach
         * rideReceiver.
         */
        const val QR_CODE_CONFIRM_ACTION = "QR_CODE_CONFIRM"
    }

}
