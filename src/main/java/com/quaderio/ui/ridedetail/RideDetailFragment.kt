/*
 * Shows the details of one ride: the fragment builds a presenter from its arguments, and the
 * presenter calls back into the view methods here (showRideInfo, showRoute, showRideNotes,
 * showOrder and the button methods) to fill a view-bound layout and an embedded map. The MapView
 * is created in onCreateView, and each fragment lifecycle callback is forwarded to it. onMapReady
 * stores the map and tells the presenter. showRoute then waits for the map's loaded callback
 * before adding markers and framing the camera. Cancelling is confirmed in a dialog and then
 * reported to the host activity through RideCancelListener, but only when the host implements it.
 */
package com.quaderio.ui.ridedetail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.ui.BaseFragment
import app.ui.binding.RideDetailBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.quaderio.R
import com.quaderio.core.SessionManager
import com.quaderio.data.Order
import com.quaderio.data.ParseRide
import com.quaderio.data.Waypoint
import com.quaderio.ui.main.MainActivity
import com.quaderio.utils.fadeIn
import com.quaderio.utils.formatCurrency
import com.quaderio.utils.formatDistance
import com.quaderio.utils.hideView
import com.quaderio.utils.ifAttached
import com.quaderio.utils.runWithContext
import com.quaderio.utils.showView
import com.parse.ParseObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements OnMapReadyCallback so that getMapAsync in onCreateView can hand the map back to
 * onMapReady on this same instance.
 */
class RideDetailFragment : BaseFragment(), OnMapReadyCallback, RideDetailView {

    /**
     * Implemented by the host activity. onAttach keeps it only when the attached context is one,
     * so confirming a cancel does nothing otherwise.
     */
    interface RideCancelListener {
        fun onRideCancelConfirmed()
    }

    /**
     * Assigned in onViewCreated; because it is lateinit, any use before then throws instead of
     * being skipped.
     */
    private lateinit var presenter: RideDetailPresenter

    /**
     * Read from the session on the first currency format and then reused for the rest of the
     * fragment's life.
     */
    private val currency: String by lazy { SessionManager.getInstance().countryConfig.currency }

    /**
     * Throws a NullPointerException if read before onCreateView has assigned _binding.
     */
    private val binding: RideDetailBinding get() = _binding!!
    private var _binding: RideDetailBinding? = null

    /**
     * Taken from the binding in onCreateView and set to null in onDestroyView. Every lifecycle
     * forward uses a safe call, so forwards after that point are skipped.
     */
    private var mapView: MapView? = null
    /**
     * Set only in onMapReady. Until then, the marker, camera and loaded-callback calls that go
     * through it are skipped.
     */
    private var googleMap: GoogleMap? = null

    private var listener: RideCancelListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves listener null, so the cancel
        // dialog's confirm button has no effect.
        if (context is RideCancelListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Reads the arguments written by newInstance. The parcelable ride is tried first; if reading
     * or wrapping it throws, the catch loads the ride by id instead. A null parcelable that throws
     * nothing loads nothing at all.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = RideDetailPresenter(this)

        arguments?.let {
            val isFromHistory = it.getBoolean(IS_FROM_HISTORY_KEY, false)
            val isOfflineRide = it.getBoolean(IS_OFFLINE_RIDE_KEY, false)

            // Rides opened from history hide the back button and its text, so the only way back is
            // the host's own navigation.
            if (isFromHistory) {
                binding.backRideDetailButton.hideView()
                binding.backRideDetailText.hideView()
            }

            try {
                val ride = it.getParcelable<ParseObject>(RIDE_KEY)
                ride?.let { parcelable ->
                    presenter.loadRide(ParseRide.get(parcelable), isFromHistory, isOfflineRide)
                }
            } catch (exception: Exception) {
                it.getString(ID_KEY)?.run {
                    presenter.loadRideById(this, isFromHistory, isOfflineRide)
                }
            }
        }

        binding.orderDetails.setOnClickListener {
            presenter.showOrderDetails()
        }

        binding.backRideDetailButton.setOnClickListener {
            Log.d("TAG", "OnBackPressed")
            activity?.onBackPressed()
        }
    }

    /**
     * Reached through getMapAsync. The style is applied before the presenter is told, so any route
     * the presenter shows afterwards lands on the styled map.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.uber_map_style))
        presenter.onMapLoaded()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    /**
     * Destroys the map view and drops both map references, so later lifecycle forwards and map
     * calls find null and are skipped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mapView?.onDestroy()
        mapView = null
        googleMap = null
    }

    /**
     * The MapView must get onCreate with the saved state before getMapAsync is called. The map
     * itself arrives later, in onMapReady.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = RideDetailBinding.inflate(inflater, container, false)
        mapView = binding.rideDetailMap
        mapView?.onCreate(savedInstanceState)
        mapView?.getMapAsync(this)

        return binding.root
    }

    /**
     * Fills a dialog layout with the order's fields. The OK listener is attached after show() and
     * dismisses that same dialog instance. The transparent window background lets the layout's own
     * background show through.
     */
    override fun showOrder(order: Order) {
        val dialogView: View? = layoutInflater.inflate(R.layout.dialog_order_details, null)
        dialogView?.findViewById<TextView>(R.id.order_details_id_order_value)?.text = order.idOrder
        dialogView?.findViewById<TextView>(R.id.order_details_client_name_value)?.text =
                order.clientName
        dialogView?.findViewById<TextView>(R.id.order_details_phone_number_value)?.text =
                order.phoneNumber
        dialogView?.findViewById<TextView>(R.id.order_details_description_value)?.text =
                order.description
        val dialog = AlertDialog.Builder(requireContext())
                .setView(dialogView)
                .create()
            .apply {
                setCancelable(true)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }.also {
                it.show()
            }
        dialogView?.findViewById<TextView>(R.id.order_details_ok_button)?.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Fills the ride summary from values the presenter supplies. Optional rows (estimated price,
     * stops, cashback, service, requester) appear only for present, positive or non-empty values.
     * Rides that are not completed hide time, distance, rating, total and payment.
     */
    override fun showRideInfo(
        id: String,
        total: Double,
        status: ParseRide.Status,
        createdAt: Date,
        serviceName: String?,
        hasPromotionalCode: Boolean,
        paymentMethodTextCode: Int?,
        distance: Double,
        duration: Long,
        rating: Float?,
        orderDetails: Order?,
        cashback: Double,
        discount: Double,
        estimatedPrice: String?,
        totalStops: Int,
        clientNameChanged: String?,
        clientPhoneChanged: String?,
        clientName: String?
    ) {
        binding.run {
            rideIdValue.text = id
            rideStatusValue.text = getString(status.descriptionId)
            rideDateValue.text = SimpleDateFormat(
                    getString(R.string.date_string_pattern), Locale.getDefault()
            ).format(createdAt)

            if (!estimatedPrice.isNullOrEmpty()) {
                binding.estimatedPriceValue.text =
                    formatCurrency(estimatedPrice.toDouble(), getCurrencyCode())
                binding.estimatedPriceValue.showView()
                binding.estimatedPriceLabel.showView()
            }

            if (totalStops > 0) {
                binding.totalStopsLabel.showView()
                binding.totalStopsValue.showView()
                binding.totalStopsValue.text = totalStops.toString()
            }

            serviceName?.also {
                rideServiceValue.text = it
            } ?: run {
                rideServiceLabel.hideView()
                rideServiceValue.hideView()
            }
            // With a discount of 5.0, the promo text gets "| " plus the formatted amount as its
            // argument. A zero or negative discount passes an empty string.
            val discountString = if (discount > 0) {
                "| ${formatCurrency(discount, getCurrencyCode())}"
            } else ""
            ridePromotionalCodeValue.text = if (hasPromotionalCode)
                getString(R.string.ride_promotional_code_applied, discountString) else
                getString(R.string.ride_no_promotional_code_applied)

            // A null resource id falls back to the cash label.
            ridePaymentMethodValue.text = paymentMethodTextCode?.let {
                getString(it)
            } ?: getString(R.string.ride_cash_payment_method)

            when (status) {
                is ParseRide.Status.Completed -> {
                    rideTotalValue.text =
                            formatCurrency(total, getCurrencyCode())

                    if (cashback > 0) {
                        cashBackLabel.showView()
                        cashBackValue.showView()
                        cashBackValue.text =
                            formatCurrency(cashback, getCurrencyCode())
                    }

                    // Turns the duration into a time of day to be formatted. HOUR is the 12-hour
                    // field, so setting it, and the smaller fields, to 0 moves the calendar to the
                    // start of the current half-day; adding the duration in milliseconds then
                    // gives a time whose fields read as the elapsed span.
                    Calendar.getInstance().apply {
                        set(Calendar.HOUR, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                        add(Calendar.MILLISECOND, duration.toInt())
                    }.time.run {
                        // Durations are in milliseconds: under an hour, under a minute
                        val pattern = when {
                            // Worked examples: 45000 uses the seconds pattern and shows "45 seg".
                            // 125000 shows "2 min", because the m pattern drops the seconds.
                            // 3720000 (62 minutes) reaches the hour pattern and shows "01:2 min".
                            duration < 3600000L -> when {
                                duration < 60000L -> "s' seg'"
                                else -> "m' min'"
                            }
                            else -> "hh:m' min'"
                        }

                        rideTimeValue.text = SimpleDateFormat(pattern, Locale.getDefault()).format(this)
                    }

                    val distanceString = formatDistance(distance)
                    // Only the default locale's country picks the suffix. The same formatDistance
                    // string is used in both branches, so the number itself is not converted here.
                    if (Locale.getDefault().country == "US") {
                        rideDistanceValue.text = "$distanceString mi"
                    } else {
                        rideDistanceValue.text = "$distanceString km"
                    }

                    // A null rating leaves the rating bar untouched, neither shown nor hidden.
                    if (rating != null) {
                        rideClientRating.rating = rating
                        rideClientRating.fadeIn()
                    }
                }
                else -> {
                    rideTimeAndDistanceContainer.hideView()
                    rideClientRating.hideView()
                    rideTotalValue.hideView()
                    ridePaymentMethodValue.hideView()
                }
            }

            // The qualifier is needed because, inside binding.run, the bare name orderDetails
            // resolves to the binding's view of that name rather than this method.
            orderDetails?.let {
                this@RideDetailFragment.orderDetails(it)
            }

            // The requested-by row appears only when a changed client name is given. The
            // explanatory text embeds the original clientName.
            if (clientNameChanged != null) {
                binding.rideRequestedLabel.showView()
                binding.rideRequestedValue.showView()
                binding.rideRequestedValue.text = clientNameChanged
                binding.rideRequestedText.showView()
                binding.rideRequestedText.text = getString(R.string.ride_requested_text, clientName)
            }
        }
    }

    private fun orderDetails(order: Order) {
        binding.run {
            ordersDetailsContainer.showView()

            order.idOrder?.let {
                if (it.isNotBlank()) {
                    orderIdLabel.showView()
                    orderIdValue.showView()
                    orderIdValue.text = order.idOrder
                }
            }

            order.productPrice?.let {
                if (it.isNotBlank()) {
                    try {
                        productValueLabel.showView()
                        productValue.showView()
                        val productValueAsDouble = it.toDouble()
                        productValue.text =
                            formatCurrency(productValueAsDouble, getCurrencyCode())
                    } catch (exception: Exception) {
                        productValueLabel.hideView()
                        productValue.hideView()
                    }
                }
            }

            order.clientName?.let {
                if (it.isNotBlank()) {
                    clientNameLabel.showView()
                    clientNameValue.showView()
                    clientNameValue.text = order.clientName
                }
            }
        }
    }

    /**
     * Hides the rating and wires the cancel button to a confirmation dialog. Only the positive
     * button reaches the listener; the negative button just closes the dialog.
     */
    override fun showCancelRideButton() {
        binding.run {
            rideClientRating.hideView()

            btnCancelRide.showView()
            btnCancelRide.setOnClickListener {
                AlertDialog.Builder(requireContext())
                        .setTitle(R.string.ride_cancel_dialog_title)
                        .setMessage(R.string.ride_cancel_dialog_message)
                        .setPositiveButton(getString(R.string.ride_cancel_dialog_confirmation)) { _, _ ->
                            listener?.onRideCancelConfirmed()
                        }
                        .setNegativeButton(getString(R.string.ride_cancel_dialog_decline), null)
                        .show()
            }
        }
    }

    /**
     * Swaps the label for a loading view before asking the presenter. showStatusMessage reverses
     * that swap when a message comes back.
     */
    override fun showReturnToRideButton() {
        binding.run {
            btnReturnToRide.showView()
            btnReturnToRide.setOnClickListener {
                returnToRideLabel.hideView()
                returnToRideLoading.showView()
                presenter.returnToRide()
            }
        }
    }

    /**
     * Restores the return-to-ride label and ends the loading state before showing the message, so
     * a repeated tap starts from the normal state.
     */
    override fun showStatusMessage(@StringRes messageId: Int) {
        binding.run {
            returnToRideLoading.hideView()
            returnToRideLabel.showView()
            showToast(messageId)
        }
    }

    /**
     * The text rows are filled at once inside ifAttached. Framing the map is deferred to the map's
     * loaded callback, because newLatLngBounds with padding needs a map that has been laid out.
     */
    override fun showRoute(
            origin: LatLng,
            destination: LatLng?,
            originText: String,
            destinationText: String?,
            waypoints: List<Waypoint>?
    ) {
        @Suppress("DEPRECATION")
        ifAttached {
            binding.run {
                rideOriginValue.text = originText
                if (destinationText != null) {
                    rideDestinationValue.text = destinationText
                } else {
                    rideDestinationValue.hideView()
                }
                if (waypoints != null) {
                    // Only lists of size 1 or 2 fill stop rows. Any other size, including 0 or
                    // more than 2, leaves both stop containers as they were. A waypoint with a
                    // null addressName keeps its container hidden.
                    when (waypoints.size) {
                        1 -> {
                            waypoints[0].run {
                                this@run.addressName?.let {
                                    binding.firstStopContainer.showView()
                                    binding.rideFirstStopValue.text = it
                                }
                            }
                        }
                        2 -> {
                            waypoints[0].run {
                                this@run.addressName?.let {
                                    binding.firstStopContainer.showView()
                                    binding.rideFirstStopValue.text = it
                                }
                            }
                            waypoints[1].run {
                                this@run.addressName?.let {
                                    binding.secondStopContainer.showView()
                                    binding.rideSecondStopValue.text = it
                                }
                            }
                        }
                    }
                }
                // If onMapReady has not run yet, googleMap is null and no callback is registered,
                // so this call draws no markers.
                googleMap?.setOnMapLoadedCallback {
                    fitRouteBounds(origin, destination)
                }
            }
        }
    }

    override fun showRouteError() {
        context?.run {
            Toast.makeText(this, getString(R.string.ride_error_parsing_route), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Finishes the host activity and starts the main activity from this fragment's context, so the
     * detail screen is not left on the back stack.
     */
    override fun returnToMain() {
        context?.runWithContext {
            @Suppress("DEPRECATION")
            activity?.finish()
            startActivity(MainActivity.createIntent(it))
        }
    }

    /**
     * Both the label and the value fade in together, so a client name never shows without its
     * label.
     */
    override fun showClientName(clientName: String) {
        binding.rideClientNameValue.text = clientName
        binding.rideClientNameValue.fadeIn()
        binding.rideClientNameLabel.fadeIn()
    }

    /**
     * The lifecycle forwards below keep the MapView in step with the fragment, which MapView
     * requires when it is embedded outside a map fragment. Each forward is skipped once mapView is
     * null.
     */
    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    /**
     * Note rows appear only for non-blank text. A tap sets isSelected on the tapped view alone,
     * and nothing here clears it again.
     */
    override fun showRideNotes(
        additionalNote: String,
        additionalDestinationNote: String,
        isOrder: Boolean
    ) {
        binding.run {
            // isOrder reveals the button whose click calls presenter.showOrderDetails.
            if (isOrder) {
                orderDetails.showView()
            }

            if (additionalNote.isNotBlank()) {
                rideServiceOriginNoteValue.text = additionalNote
                rideServiceOriginNoteLabel.showView()
                rideServiceOriginNoteValue.showView()
                rideServiceOriginNoteLabel.setOnClickListener {
                    it.isSelected = true
                }
                rideServiceOriginNoteValue.setOnClickListener {
                    it.isSelected = true
                }
            }

            if (additionalDestinationNote.isNotBlank()) {
                rideServiceDestinationNoteValue.text = additionalDestinationNote
                rideServiceDestinationNoteLabel.showView()
                rideServiceDestinationNoteValue.showView()
                rideServiceDestinationNoteLabel.setOnClickListener {
                    it.isSelected = true
                }
                rideServiceDestinationNoteValue.setOnClickListener {
                    it.isSelected = true
                }
            }
        }
    }

    private fun getCurrencyCode() = currency

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap, because marker icons take
     * a BitmapDescriptor rather than a drawable. Returns null when the resource cannot be loaded.
     */
    private fun createVectorMarkerIcon(@DrawableRes vectorResId: Int): BitmapDescriptor? {
        val vectorDrawable = ContextCompat.getDrawable(requireContext(), vectorResId)
        vectorDrawable?.let { drawable ->
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }
        return null
    }

    /**
     * The bounds always include the origin, and include the destination only when one is given.
     * With no destination, only the origin marker is added and the bounds hold a single point. The
     * 50 is camera padding in pixels around the bounds.
     */
    private fun fitRouteBounds(origin: LatLng, destination: LatLng?) {
        val builder = LatLngBounds.Builder()
        builder.include(origin)
        googleMap?.addMarker(
                MarkerOptions()
                        .icon(createVectorMarkerIcon(R.drawable.ic_marker_driver_point))
                        .position(origin)
        )

        destination?.let {
            builder.include(it)
            googleMap?.addMarker(
                    MarkerOptions()
                            .icon(createVectorMarkerIcon(R.drawable.ic_marker_arrival_point))
                            .position(it)
            )
        }

        googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(builder.build(), 50)
        )
    }

    companion object {

        private const val RIDE_KEY = "Ride"
        private const val ID_KEY = "id"

        private const val IS_FROM_HISTORY_KEY = "isFromHistory"
        private const val IS_OFFLINE_RIDE_KEY = "isOfflineRide"
        private const val FROM_TODAY_SUMMARY_KEY = "IS_FROM_TODAY_SUMMARY"

        /**
         * Stores both the parcelable ride and its id, so onViewCreated can load by id if reading
         * the parcelable throws.
         */
        @JvmStatic
        fun newInstance(
            parseRide: ParseRide,
            isOfflineRide: Boolean,
            isFromHistory: Boolean,
            isFromTodaySummary: Boolean = false
        ): RideDetailFragment {
            val fragment = RideDetailFragment()
            val args = Bundle()
            args.putBoolean(IS_FROM_HISTORY_KEY, isFromHistory)
            args.putBoolean(FROM_TODAY_SUMMARY_KEY, isFromTodaySummary)
            args.putBoolean(IS_OFFLINE_RIDE_KEY, isOfflineRide)
            args.putParcelable(RIDE_KEY, parseRide.ride)
            args.putString(ID_KEY, parseRide.id)
            fragment.arguments = args
            return fragment
        }
    }
}
