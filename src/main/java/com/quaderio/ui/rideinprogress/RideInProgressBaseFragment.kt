/*
 * Base fragment for the ride-in-progress screens: it provides the shared alert dialogs, spoken
 * ride announcements, manual price entry, dialer launch, and the handling of a receiver-search
 * result that records who received a delivery. Each dialog kind has one stored field, so its show
 * method skips building a second copy while the first is showing, and onDestroy dismisses them
 * all. A text-to-speech engine is created by initTts or initTtsWithMessage. showRideState speaks
 * at once when the engine is ready; otherwise it parks the request in pendingSpeech, and initTts
 * replays it once the engine is ready. basePresenter must be assigned before a search result
 * arrives.
 */
package com.quaderio.ui.rideinprogress

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.BaseFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.quaderio.R
import com.quaderio.core.RideManager
import com.quaderio.core.SessionManager
import com.quaderio.data.DeliveryStatus
import com.quaderio.data.Order
import com.quaderio.data.ParseRide
import com.quaderio.data.ReceiverSignal
import com.quaderio.ui.search.SimpleSearchActivity
import com.quaderio.utils.CurrencyFormatter
import com.quaderio.utils.ViewUtils
import com.ncorti.slidetoact.SlideToActView
import java.util.Locale

open class RideInProgressBaseFragment : BaseFragment() {

    /**
     * Of these callbacks, this class itself only invokes onRideCancelled, from the archived-ride
     * dialog; it calls it through the nullable listener, so nothing happens when no listener is
     * set.
     */
    interface RideActionListener {
        fun onRideArrived()
        fun onRideFinished()
        fun onRideCancelled()
        fun onRideStopped()
        fun isNavigating(): Boolean
        fun onNavigationStarted()
        fun onLocationChanged(latLng: LatLng?)
        fun onPlaceSelected(listener: SimpleSearchActivity.OnPlaceSelectedListener)
        fun onOpenChat()
        fun onOpenSecondRideChat()
        fun onRideCompleted()
        fun isChatOpen(): Boolean
    }

    /**
     * Each field keeps the last dialog of its kind, so its show method can return early while it
     * is showing and dismissDialogs can close it.
     */
    private var infoDialog: AlertDialog? = null
    private var messageDialog: AlertDialog? = null
    private var errorDialog: AlertDialog? = null
    private var warningDialog: AlertDialog? = null
    private var confirmDialog: AlertDialog? = null
    private var resourceMessageDialog: AlertDialog? = null

    /**
     * ttsReady is set only inside the engine's init callback, so speech requested before that
     * callback runs is either dropped (speak) or parked in pendingSpeech (showRideState).
     */
    private var tts: TextToSpeech? = null
    private var ttsReady = false
    /**
     * Holds a single request, so a later showRideState call before the engine is ready replaces an
     * earlier one.
     */
    private var pendingSpeech: Speech? = null

    protected var listener: RideActionListener? = null

    /**
     * Read in handleSearchResult; if it has not been assigned by then, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var basePresenter: RideInProgressPresenter

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the fragment is started, as the Activity Result API requires; results are routed to
     * handleSearchResult.
     */
    protected val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleSearchResult(it)
        }

    /**
     * Read from the session once, on first use by PriceTextWatcher, and cached for the fragment's
     * lifetime.
     */
    private val currency: String by lazy {
        SessionManager.getInstance().countryConfig.currency
    }

    data class RideInfo(
        val origin: LatLng,
        val originAddress: String,
        val originAddressComplement: String,
        val originAddressNumber: String,
        val clientName: String,
        val imageUri: String?,
        val contactPhone: String?,
        val paymentMethod: Int,
        val ridesCount: Int,
        val rating: Double,
        val reference: String,
        val isDelivery: Boolean = false,
        val isMultipleRide: Boolean = false,
        val order: Order?,
        val estimatedArrivalTime: Long,
        val estimatedPrice: String,
        val clientNameChanged: String?,
        val clientPhoneChanged: String?,
        val phoneOfRequestingClient: String?,
        val nameOfRequestingClient: String?,
        val deliveryState: ParseRide.DeliveryState?
    )

    /**
     * text is a string resource id. It is formatted with complement, or with the resolved
     * complementResource string, or used alone; showRideState applies that order.
     */
    data class Speech(
        val text: Int,
        val complement: String? = null,
        val complementResource: Int? = null
    ) {
        var progress: Int = text
    }

    data class PaymentInfo(
        val rideValue: Double,
        val discount: Double,
        val taxes: Double,
        val durationValue: Double?,
        val finalValue: Double,
        val paymentMethod: Int?,
        val cancelFee: Double?,
        val productValue: String? = null,
        val tollValue: Double? = null,
        val cashback: Double = 0.0,
        val rideAppFee: Double = 0.0,
        val taxesPerStop: Double = 0.0
    )

    /**
     * Unlike the other dialogs, this one is built directly instead of through
     * ViewUtils.runWhenAttached, and nothing is shown when the context fails
     * ViewUtils.isContextValid.
     */
    protected fun showInfoDialog() {
        if (infoDialog?.isShowing == true) return

        context?.takeIf { ViewUtils.isContextValid(it) }?.let { ctx ->
            infoDialog = AlertDialog.Builder(ctx)
                .setTitle(R.string.customer_cancellation)
                .setMessage(R.string.cancellation_message)
                .setPositiveButton(getString(R.string.alert_ok), null)
                .setCancelable(false)
                .show()
        }
    }

    protected fun showErrorDialog() {
        context?.let {
            ViewUtils.runWhenAttached(it) { ctx ->
                if (errorDialog?.isShowing == true) return@runWhenAttached

                errorDialog = AlertDialog.Builder(ctx).apply {
                    setTitle(getString(R.string.error_when_loading_ride_title))
                    setMessage(getString(R.string.error_when_loading_ride_message))
                    setPositiveButton(R.string.alert_ok, null)
                    setCancelable(false)
                }.create()

                errorDialog?.show()
            }
        }
    }

    /**
     * Called only from onDestroy, so that dialogs do not outlive the fragment.
     */
    private fun dismissDialogs() {
        errorDialog?.dismiss()
        messageDialog?.dismiss()
        warningDialog?.dismiss()
        infoDialog?.dismiss()
        resourceMessageDialog?.dismiss()
        confirmDialog?.dismiss()
    }

    /**
     * Resets the cancel and finish slider labels, then opens a non-cancelable price dialog.
     * setManualPriceValue receives the parsed value only when the input passes the check in the OK
     * handler.
     */
    fun askManualPrice(setManualPriceValue: (Double) -> Unit) {
        view?.let {
            it.findViewById<SlideToActView>(R.id.slideCancelRide)
                ?.text = getString(R.string.rib_cancel_ride)
            it.findViewById<SlideToActView>(R.id.slideFinishRide)
                ?.text = getString(R.string.slide_to_finish_ride)
            val view = layoutInflater.inflate(R.layout.manual_price_dialog, null, false)
            val tvPriceField = view.findViewById<TextView>(R.id.tv_price_field)
            val etPrice = view.findViewById<TextInputEditText>(R.id.et_price)
            val tl = view.findViewById<TextInputLayout>(R.id.tl)
            // Keeps the currency-formatted preview in tvPriceField in step with what is typed.
            etPrice.addTextChangedListener(PriceTextWatcher(tvPriceField, tl, this))
            val alertDialogBuilder = AlertDialog.Builder(requireContext()).setView(view)
            alertDialogBuilder.setPositiveButton(R.string.alert_ok, null)
            val alertDialog = alertDialogBuilder.setCancelable(false).show()
            // Replacing the OK listener after show() keeps the dialog open on invalid input. For
            // example, "12.5" yields 12.5 and dismisses the dialog, "600" fails because it is
            // above 500, and "abc" parses to null, which the ?: true turns into a rejection.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { _ ->
                val editable = etPrice.text
                // Accept only a non-blank price that does not exceed 500
                if (editable != null && !editable.isBlank() &&
                    !(etPrice.text.toString().toDoubleOrNull()?.let { it > 500.0 } ?: true)
                ) {
                    tl.isErrorEnabled = false
                    setManualPriceValue(etPrice.text.toString().toDouble())
                    alertDialog.dismiss()
                } else {
                    tl.error = getString(R.string.alert_invalid_price_done)
                }
            }
        }
    }

    /**
     * Silently drops the message if the context is invalid or the engine is not ready. QUEUE_ADD
     * appends the message after any speech already queued instead of interrupting it.
     */
    private fun speak(message: String) {
        context?.takeIf { ViewUtils.isContextValid(it) && ttsReady }
            ?.also { tts?.speak(message, TextToSpeech.QUEUE_ADD, null) }
    }

    /**
     * Scheduled by initTtsWithMessage through ViewUtils.runDelayed, so the greeting is spoken
     * after the engine reports ready.
     */
    private class SpeakMessageTask(
        private val fragment: RideInProgressBaseFragment,
        private val message: String
    ) : Runnable {
        override fun run() {
            fragment.speak(message)
        }
    }

    /**
     * Replays a parked Speech through showRideState, which by then sees ttsReady set and speaks
     * it.
     */
    private class SpeakSpeechTask(
        private val fragment: RideInProgressBaseFragment,
        private val speech: Speech
    ) : Runnable {
        override fun run() {
            fragment.showRideState(speech)
        }
    }

    /**
     * The message is picked in this order: a non-blank complement as the format argument, then the
     * string for complementResource, then the bare text. An empty or blank complement therefore
     * falls through to complementResource. The message also serves as the utterance id. When the
     * context is invalid, the request is neither spoken nor parked.
     */
    fun showRideState(speech: Speech) {
        context?.takeIf { ViewUtils.isContextValid(it) }?.also {
            if (ttsReady) {
                val message = speech.complement?.takeIf { it.isNotBlank() }
                    ?.let { getString(speech.text, it) }
                    ?: speech.complementResource?.let {
                        getString(speech.text, getString(it))
                    }
                    ?: getString(speech.text)
                Log.d("RideInProgressFragment", "textToSpeech message:$message")
                tts?.speak(message, TextToSpeech.QUEUE_ADD, null, message)
            } else {
                pendingSpeech = speech
            }
        }
    }

    /**
     * On successful init, this variant speaks setMessage after 1000 ms. It does not replay
     * pendingSpeech.
     */
    protected fun initTtsWithMessage(setMessage: String) {
        context?.takeIf { ViewUtils.isContextValid(it) }?.also {
            tts = TextToSpeech(it) { status ->
                if (status == TextToSpeech.SUCCESS) {
                    // setLanguage returns LANG_MISSING_DATA (-1) or LANG_NOT_SUPPORTED (-2) on
                    // failure. The ?: -1 fallback makes a null engine count as missing data, so
                    // ttsReady stays false.
                    val result = tts?.setLanguage(Locale.getDefault()) ?: -1
                    if (result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) {
                        ttsReady = false
                        Log.e(TAG, "TextToSpeech Language not supported")
                    } else {
                        ttsReady = true
                        ViewUtils.runDelayed(1000, SpeakMessageTask(this, setMessage))
                    }
                } else {
                    ttsReady = false
                }
            }
        }
    }

    /**
     * Unlike initTtsWithMessage, this variant does not check ViewUtils.isContextValid. On success,
     * it replays a parked Speech after 5000 ms.
     */
    protected fun initTts() {
        context?.also {
            tts = TextToSpeech(it) { status ->
                if (status == TextToSpeech.SUCCESS) {
                    val result = tts?.setLanguage(Locale.getDefault()) ?: -1
                    if (result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) {
                        ttsReady = false
                        Log.e("RideInProgressFragment", "TextToSpeech Language not supported")
                    } else {
                        ttsReady = true
                        pendingSpeech?.apply {
                            ViewUtils.runDelayed(5000, SpeakSpeechTask(this@RideInProgressBaseFragment, this))
                        }
                    }
                } else {
                    ttsReady = false
                    Log.e("RideInProgressFragment", "TextToSpeech Initialization failed")
                }
            }
        }
    }

    /**
     * Dialogs are dismissed and the speech engine is released before the base class is destroyed,
     * so neither outlives the fragment.
     */
    override fun onDestroy() {
        dismissDialogs()
        tts?.shutdown()
        super.onDestroy()
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it places no call, so no call
     * permission is needed.
     */
    protected fun openDialer(number: String) {
        Log.d(TAG, "openDialer: number=$number")

        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$number")
        }
        startActivity(intent)
    }

    /**
     * Confirming the archived-ride dialog is reported to the host as onRideCancelled.
     */
    fun showRideFinished() {
        context?.let {
            ViewUtils.runWhenAttached(it) { ctx ->
                if (confirmDialog?.isShowing == true) return@runWhenAttached

                confirmDialog = AlertDialog.Builder(ctx)
                    .setCancelable(false)
                    .setTitle(R.string.ride_archived)
                    .setMessage(R.string.ride_archived_message)
                    .setPositiveButton(R.string.alert_ok) { _, _ ->
                        listener?.onRideCancelled()
                    }
                    .create()

                confirmDialog?.show()
            }
        }
    }

    /**
     * Acts only on RESULT_OK with both "fullName" and "doc" extras present. The receiver is saved
     * and the delivery marked DELIVERED only when RideManager has a taximeter ride. The log line
     * runs even when there is none.
     */
    private fun handleSearchResult(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.takeIf { intent -> intent.extras?.containsKey("fullName") == true && intent.extras?.containsKey("doc") == true }
                ?.also {
                    val bundle = it.extras
                    val fullName = bundle?.getString("fullName")
                    val doc = bundle?.getString("doc")
                    // The two-argument getString returns "" when "extraNote" is missing or null,
                    // and bundle is non-null once the containsKey checks pass, which is why
                    // extraNote!! below holds.
                    val extraNote = bundle?.getString("extraNote", "")

                    fullName?.also { name ->
                        doc?.also { documentId ->
                            val ride = RideManager.getTaximeterRide()
                            ride?.also { parseRide ->
                                saveReceiverSignal(name, documentId, extraNote!!, parseRide)
                                basePresenter.updateDeliveryStatus(DeliveryStatus.DELIVERED, name)
                            }
                        }
                    }
                    Log.d(TAG, "FullName: $fullName | Doc: $doc")
                }
        }
    }

    /**
     * Attaches the receiver to the ride's existing order by copying it, or creates an Order
     * holding only the receiver when there is none. Exceptions are printed and swallowed, so the
     * DELIVERED status update in handleSearchResult still runs.
     */
    private fun saveReceiverSignal(
        fullName: String,
        doc: String,
        extraNote: String,
        ride: ParseRide
    ) {
        try {
            val receiverSignal = ReceiverSignal(fullName, doc, extraNote, true)
            ride.orderDetails = ride.orderDetails?.copy(receiverSignal = receiverSignal)
                ?: Order(receiverSignal = receiverSignal)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors the typed price into a formatted label. Text that does not parse as a number gives
     * an empty label, and blank text also clears the layout's error state.
     */
    private class PriceTextWatcher(
        private val view: TextView,
        private val layout: TextInputLayout,
        private val fragment: RideInProgressBaseFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            Log.d("RideInProgressFragment", "${s.toString()}")
            // Non-blank text such as "12.5" is formatted with the session currency. "12a" does not
            // parse, so the label becomes "". The error state is cleared only on the blank branch.
            s?.takeIf { it.isNotBlank() }?.also {
                view.text = it.toString().toDoubleOrNull()
                    ?.let { value -> CurrencyFormatter.format(value, fragment.currency) } ?: ""
            } ?: run {
                view.text = ""
                layout.isErrorEnabled = false
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * message is a string resource id, resolved when the dialog is built. OK simply dismisses the
     * dialog.
     */
    protected fun showResourceMessageDialog(message: Int) {
        context?.let {
            ViewUtils.runWhenAttached(it) { ctx ->
                if (resourceMessageDialog?.isShowing == true) return@runWhenAttached

                resourceMessageDialog = AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(getString(R.string.alert_attention))
                    .setMessage(resources.getString(message))
                    .setPositiveButton(R.string.alert_ok) { di, _ -> di.dismiss() }
                    .create()

                resourceMessageDialog?.show()
            }
        }
    }

    /**
     * TextToSpeech.stop interrupts the current utterance and discards the rest of the queue. The
     * engine stays usable, unlike shutdown in onDestroy.
     */
    protected fun stopSpeech() {
        tts?.stop()
    }

    /**
     * Shows the payment error dialog; OK only dismisses it, and it is not rebuilt while the
     * previous one is showing.
     */
    protected fun showWarningDialog() {
        context?.let {
            ViewUtils.runWhenAttached(it) { ctx ->
                if (warningDialog?.isShowing == true) return@runWhenAttached

                warningDialog = AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(getString(R.string.ride_in_progress_pay_error))
                    .setMessage(getString(R.string.ride_in_progress_pay_error_message))
                    .setPositiveButton(R.string.alert_ok) { di, _ -> di.dismiss() }
                    .create()

                warningDialog?.show()
            }
        }
    }

    /**
     * A null or empty message is shown as an empty body under the client-message title.
     */
    protected fun showMessageDialog(message: String?) {
        context?.let {
            ViewUtils.runWhenAttached(it) { ctx ->
                if (messageDialog?.isShowing == true) return@runWhenAttached

                messageDialog = AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(getString(R.string.client_message))
                    .setMessage(message.takeIf { !it.isNullOrEmpty() } ?: "")
                    .setPositiveButton(R.string.alert_ok) { di, _ -> di.dismiss() }
                    .create()

                messageDialog?.show()
            }
        }
    }

    /**
     * TAG is shared by most of the log calls here; some calls pass a literal tag instead.
     */
    companion object {
        const val TAG = "RideInProgressBaseFragment"
    }
}
