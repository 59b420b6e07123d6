/*
 * Drives the taximeter of the main screen under Robolectric with TestGeocoder as the geocoder,
 * starting street rides and checking their CorridaOffline rows on the server. @Before signs in,
 * clears and cancels leftover rides, sets the driver offline, grants location and notifications,
 * sends a first fix and opens the taximeter until its slider is ready. Tests then start a ride
 * through start(), feed fixes through locate(), end it with slide() and read the price and status
 * back with row() or count(). Both the QR-code start and the destination estimate are covered,
 * along with refusals when credits are gone or client data is missing.
 */
package com.quaderio.ui.taximeter

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.ncorti.slidetoact.SlideToActView
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.TestGeocoder
import com.quaderio.TestGeocoder.Companion.waitUntil
import com.quaderio.core.AppConfigManager
import com.quaderio.core.DriverStore
import com.quaderio.core.LocationManager2
import com.quaderio.core.RideManager
import com.quaderio.data.ParseRide.Status
import com.quaderio.data.PaymentMethod
import com.quaderio.data.Place
import com.quaderio.services.ForegroundService
import com.quaderio.ui.Screens
import com.quaderio.ui.home.HomeFragment
import com.quaderio.ui.main.MainActivity
import com.quaderio.ui.search.SimpleSearchActivity
import com.quaderio.utils.CurrencyFormatter
import java.util.Calendar
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/**
 * The taximeter from the main screen: a street ride started, metered over the track of the
 * driver's locations and priced from the seeded price table; the QR code, the destination
 * estimate and the cancel; the credit, mocked-location and client-form rules.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestGeocoder::class])
class TaximeterTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    /**
     * Offset added to each fix's time; it grows by ten minutes per call within one test.
     */
    private var fixTime = 0L

    // A ride an earlier test left in progress (or on the device) comes back as the driver's ride
    private fun cancelRunningRides() = TestBackend.run {
        // Unpins the locally stored current rides first, so the app does not restore them.
        ParseObject.unpinAll(RideManager.CURRENT_RIDE_KEY)
        ParseObject.unpinAll(RideManager.CURRENT_TAXIMETER_RIDE_KEY)
        // Every ride in one of these five statuses, in either class, is set to CanceledByDriver
        // and saved.
        val running = listOf(Status.Accepted(), Status.ConfirmWaitingClient(), Status.WaitingClient(), Status.Started(), Status.Delivered())
        listOf("Corrida", "CorridaOffline").forEach { className ->
            ParseQuery.getQuery<ParseObject>(className).whereContainedIn("status", running.map { it.getParseObject() }).find()
                .forEach { it.put("status", Status.CanceledByDriver().getParseObject()); it.save() }
        }
    }

    @Before
    fun openTheTaximeter() {
        TestBackend.signIn()
        TestBackend.clearRides()
        cancelRunningRides()
        TestBackend.run {
            DriverStore.load()
            // Offline status is saved, so each test starts from the same driver state.
            DriverStore.status = DriverStore.DriverStatus.StatusOffline()
            DriverStore.save()
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS)
        // Allows drawing over other apps, a permission the taximeter screen may check.
        ShadowSettings.setCanDrawOverlays(true)
        // a main screen of an earlier test may still hold the location updates
        LocationManager2.stopLocationUpdates()
        // The first fix sits at the start of the path used by the metering test.
        locate(-23.5653, -46.6515)
        main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup().get()
        val taximeterButton = { main.findViewById<View>(R.id.home_taximeter_button) }
        waitUntil { taximeterButton()?.visibility == View.VISIBLE }
        taximeterButton().performClick()
        // The slider is usable only once its slide-complete listener is set.
        waitUntil { slider()?.onSlideCompleteListener != null }
    }

    @After
    fun stopLocations() {
        LocationManager2.stopLocationUpdates()
        TestBackend.clearRides()
        cancelRunningRides()
    }

    // Fixes ten minutes apart, as far apart as a car goes, so the location filter takes each one
    private fun locate(lat: Double, lng: Double, mock: Boolean = false) {
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                // Accuracy 1 m, with wall time and elapsed realtime both moved forward by the same
                // offset.
                latitude = lat; longitude = lng; accuracy = 1f; time = System.currentTimeMillis() + fixTime; isMock = mock
                // Milliseconds times 1 000 000 give nanoseconds.
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() + fixTime * 1_000_000
            })
        // 600 000 ms is ten minutes.
        fixTime += 600_000
        // Idling the main looper delivers the simulated fix before locate returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun view(id: Int): View = main.findViewById(id)
    private fun text(id: Int) = main.findViewById<TextView>(id)?.text?.toString()
    private fun slider(): SlideToActView? = main.findViewById(R.id.btn_ride_action)
    private fun slide() = slider()!!.let { it.onSlideCompleteListener!!.onSlideComplete(it) }
    private fun dialogWith(id: Int): AlertDialog {
        // Waits for a showing AlertDialog that contains the given view, which tells the different
        // dialogs apart.
        waitUntil { (ShadowAlertDialog.getLatestAlertDialog())?.let { it.isShowing && it.findViewById<View>(id) != null } == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }
    private fun ok(dialog: AlertDialog) = dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    /**
     * Reads the ride row from the server inside TestBackend.run.
     */
    private fun row(id: String): ParseObject = TestBackend.run { ParseQuery.getQuery<ParseObject>("CorridaOffline").get(id) }

    /** The start dialog with the first service (Carro) and payment (cash), and what form fills in. */
    private fun start(qrCode: Boolean = false, form: (AlertDialog) -> Unit = {}): String {
        // Counting toasts before starting lets a refusal toast end the wait below.
        val toasts = ShadowToast.shownToastCount()
        if (qrCode) view(R.id.btn_qr_code).performClick() else slide()
        val dialog = dialogWith(R.id.typesSpinner)
        form(dialog)
        ok(dialog)
        // Only a ride flagged as a taximeter ride counts; otherwise the id is "".
        val ride = { RideManager.getTaximeterRide()?.takeIf { it.isTaximeter }?.id ?: "" }
        // Returns the id once the ride exists, or "" once a new toast reports a refusal, which
        // tests then assert.
        waitUntil { ride().isNotEmpty() || ShadowToast.shownToastCount() > toasts }
        return ride()
    }

    @Test
    fun aStreetRideIsMeteredOverTheDriversTrackAndPricedFromThePriceTable_andItsDetailOpensFromTheCreditsLog() {
        assertEquals(text(R.id.taximeter_bt_text), slider()!!.text.toString())
        // Payment position 1 is the credit card, checked again in the ride detail at the end.
        val id = start { it.findViewById<Spinner>(R.id.paymentSpinner).setSelection(1) } // credit card
        waitUntil { text(R.id.destiny_box_address) == app.getString(R.string.ride_in_progress) }
        assertEquals(Status.Started().objectId, row(id).getParseObject("status")!!.objectId)
        val tracking = shadowOf(app).nextStartedService
        assertEquals(ForegroundService::class.java.name, tracking.component!!.className)
        // The location-tracking service is created and started by hand from the intent the app
        // started.
        Robolectric.buildService(ForegroundService::class.java, tracking).create().startCommand(0, 1)

        view(R.id.stop_button).performClick()
        val stop = dialogWith(R.id.stopEdit)
        // A lone "." parses to no number, so OK leaves the dialog open.
        stop.findViewById<EditText>(R.id.stopEdit).setText(".") // no number yet: no price, and OK keeps the dialog
        ok(stop)
        assertTrue(stop.isShowing)
        stop.findViewById<EditText>(R.id.stopEdit).setText("7.5")
        ok(stop)
        // A price of 7.5 adds one stop to the row.
        waitUntil { row(id).getList<Any>("paradas")?.size == 1 }

        // Points 0.0045° of latitude apart, about 500 m each, so the three legs come to roughly
        // 1.5 km.
        val path = listOf(LatLng(-23.5653, -46.6515), LatLng(-23.5608, -46.6515), LatLng(-23.5563, -46.6515), LatLng(-23.5518, -46.6515))
        path.forEach { locate(it.latitude, it.longitude) }
        slide()
        val payment = dialogWith(R.id.valueText)

        val ride = row(id)
        assertEquals(Status.Completed().objectId, ride.getParseObject("status")!!.objectId)
        val metres = path.zipWithNext { a, b -> TestGeocoder.metres(a.latitude, a.longitude, b.latitude, b.longitude) }.sum()
        val distance = ride.getDouble("distancia")
        // The stored distance must be within 15 m of the summed legs.
        assertEquals(metres, distance, 15.0)
        // prcOffln01 (São Paulo, Carro, offline): rate 1 from 6 h, rate 2 from 20 h; the stop at what was typed
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Hours 6 to 19 use rate 1; hours from 20 and before 6 use rate 2.
        val (base, perKm, perMinute) = if (hour in 6..19) Triple(4.5, 2.5, 0.4) else Triple(5.5, 3.0, 0.5)
        // Duration in seconds divided by 60 gives minutes. By day, for example, 1 500 m and 1 800
        // s give 4.5 + 1.5 × 2.5 + 30 × 0.4 = 20.25.
        val metered = base + distance / 1000 * perKm + ride.getDouble("duracao") / 60 * perMinute
        assertEquals(metered + 7.5, ride.getDouble("total"), 0.02)
        // The payment dialog shows the total without the 7.5 stop.
        assertEquals(CurrencyFormatter.format(ride.getDouble("total") - 7.5, "R$"), payment.findViewById<TextView>(R.id.valueText).text)

        payment.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.main_container) is HomeFragment }
        shadowOf(main).clickMenuItem(R.id.menu_credits)
        val log = { main.findViewById<RecyclerView>(R.id.credits_usage_log_recycler)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        waitUntil { log() != null }
        // Opens the credits log row whose event id contains this ride's id.
        Screens.rows(log()!!).first { it.findViewById<TextView>(R.id.event_id).text.contains(id) }.performClick()
        waitUntil { text(R.id.ride_id_value) == id }
        // Only the number before the unit is compared.
        assertEquals(CurrencyFormatter.formatDistance(distance), text(R.id.ride_distance_value)!!.substringBefore(" "))
        assertEquals(app.getString(PaymentMethod.Method.CREDIT_CARD.description), text(R.id.ride_payment_method_value))
    }

    @Test
    fun aRideEndedNearItsEstimatedDestinationIsChargedAtLeastTheEstimate() {
        val id = start()
        waitUntil { text(R.id.destiny_box_address) == app.getString(R.string.ride_in_progress) }
        Robolectric.buildService(ForegroundService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        view(R.id.searchDestinyButton).performClick()
        val search = shadowOf(main).nextStartedActivityForResult
        val place = Place("", "Av. Brigadeiro Faria Lima, 2000", "Av. Brigadeiro Faria Lima", "Pinheiros", LatLng(-23.5770, -46.6880))
        shadowOf(main).receiveResult(search.intent, SimpleSearchActivity.RESULT_PLACE, Intent().putExtra("place", place))
        // The estimate is stored on the row once the destination is set.
        waitUntil { row(id).has("estimatedPriceOffline") }
        // ended 150 m short of the destination, sooner than the estimate (the fixes settle the filter there)
        repeat(3) { locate(-23.5760, -46.6870) }
        slide()
        dialogWith(R.id.valueText)
        val ride = row(id)
        // The total equals the estimate to within 0.005.
        assertEquals(ride.getDouble("estimatedPriceOffline"), ride.getDouble("total"), 0.005)
    }

    @Test
    fun theQrCodeCarriesTheRideIdAndTheDestinationGetsItsEstimateUntilTheRideIsCanceled() {
        val id = start(qrCode = true)
        val qr = dialogWith(R.id.rideIdCode)
        assertEquals(id, qr.findViewById<TextView>(R.id.rideIdCode).text)
        // The broadcast a client's scan would send confirms the ride and closes the QR dialog.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(TaximeterFragment.QR_CODE_CONFIRM_ACTION).putExtra("rideId", id))
        waitUntil { !qr.isShowing && text(R.id.destiny_box_address) == app.getString(R.string.ride_in_progress) }

        view(R.id.searchDestinyButton).performClick()
        val search = shadowOf(main).nextStartedActivityForResult
        assertEquals(SimpleSearchActivity::class.java.name, search.intent.component!!.className)
        val place = Place("", "Rua Augusta, 500 - Consolação", "Rua Augusta", "Consolação", LatLng(-23.5534, -46.6577))
        shadowOf(main).receiveResult(search.intent, SimpleSearchActivity.RESULT_PLACE, Intent().putExtra("place", place))
        waitUntil { text(R.id.destiny_box_address) == "Rua Augusta" }
        val estimate = row(id).getDouble("estimatedPriceOffline")
        assertTrue(estimate > 0)
        // The price box shows the estimate formatted as a cost.
        assertEquals(app.getString(R.string.cost_formatted, CurrencyFormatter.format(estimate, "R$")), text(R.id.destinyBoxPrice))

        view(R.id.btn_add_stop).performClick()
        // Confirming this dialog leaves the ride CanceledByDriver and brings back the home
        // fragment.
        ok(ShadowAlertDialog.getLatestAlertDialog())
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.main_container) is HomeFragment }
        assertEquals(Status.CanceledByDriver().objectId, row(id).getParseObject("status")!!.objectId)
    }

    /**
     * Counts server rows with this id and status, which avoids the app's local copy of the row.
     */
    private fun count(id: String, status: Status) = TestBackend.run {
        ParseQuery.getQuery<ParseObject>("CorridaOffline").whereEqualTo("objectId", id).whereEqualTo("status", status.getParseObject()).count()
    }

    @Test
    fun aStartIsRefusedWithoutCreditsAndARideEndedAtAMockedLocationRunsOnUntilItEndsAtARealOne() {
        // With zero credits a start must be refused; 25 credits are restored in finally either
        // way.
        TestBackend.run { DriverStore.setCredits(0.0); DriverStore.save() }
        try {
            assertEquals("", start())
            assertEquals(app.getString(R.string.ride_error_no_credits_left), ShadowToast.getTextOfLatestToast())
        } finally {
            TestBackend.run { DriverStore.setCredits(25.0); DriverStore.save() }
        }

        val id = start()
        waitUntil { text(R.id.destiny_box_address) == app.getString(R.string.ride_in_progress) }
        // A mocked fix at the end does not complete the ride.
        locate(-23.5608, -46.6515, mock = true)
        slide()
        ok(dialogWith(R.id.valueText))
        // counted on the server: the app's copy of the row holds the price step's local status
        assertEquals(1, count(id, Status.Started()))

        // the next session finds the ride running on the server and finishes it where the driver is
        // (once home, back on screen, shows the paused driver's message)
        waitUntil { main.findViewById<View>(R.id.home_message_text)?.visibility == View.VISIBLE }
        // Reopening the taximeter finds the ride still started on the server and resumes it with
        // the same id.
        main.showTaximeter()
        waitUntil { text(R.id.destiny_box_address) == app.getString(R.string.ride_in_progress) }
        assertEquals(id, RideManager.getTaximeterRide()!!.id)
        // A real fix lets this slide complete the ride.
        locate(-23.5563, -46.6515)
        slide()
        dialogWith(R.id.valueText)
        assertEquals(1, count(id, Status.Completed()))
    }

    @Test
    fun whenTheConfigAsksForTheClientAnIncompleteFormIsRefusedAndTheRideKeepsItsDigits() {
        val config = TestBackend.run { AppConfigManager.getConfigOrLoad() }
        // Turns on the client form requirement; finally turns it off again, since the config is
        // shared.
        config.destructuringJsonConfig(JSONObject().put("taximeterUserInformation", true))
        try {
            // With the form left empty, start is refused with the client-information toast.
            assertEquals("", start())
            assertEquals(app.getString(R.string.ride_error_client_info), ShadowToast.getTextOfLatestToast())
            val id = start { dialog ->
                dialog.findViewById<EditText>(R.id.nameEdit).setText("Ana Passageira")
                dialog.findViewById<EditText>(R.id.phoneEdit).setText("11912345678")
                dialog.findViewById<EditText>(R.id.documentEdit).setText("11144477735")
            }
            val client = row(id).getJSONObject("clientInfo")!!
            assertEquals("11912345678", client.getString("phoneNumber"))
            // Phone and CPF are stored as the digits typed.
            assertEquals("11144477735", client.getString("cpf"))
        } finally {
            config.destructuringJsonConfig(JSONObject().put("taximeterUserInformation", false))
        }
    }
}
