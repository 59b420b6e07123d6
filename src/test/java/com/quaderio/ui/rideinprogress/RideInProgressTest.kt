/*
 * Drives accepted rides through MainActivity's ride screens against the test backend. It covers
 * three rides: a passenger ride from arrival to a server-priced finish and rating, one priced from
 * locally stored track points after the server loses the ride, and a delivery that is collected
 * and signed for. Setup registers a local receiver that records the status extra of each
 * ACTION_STATUS_RIDE broadcast, so tests can wait for each step to be sent on. The slider is moved
 * by calling its slide-complete listener directly, and each status is then checked on the server
 * row.
 */
package com.quaderio.ui.rideinprogress

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.app.Activity
import app.ui.binding.RideInProgressBinding
import databinding.FragmentRideInProgressBinding
import org.robolectric.Robolectric
import com.quaderio.ui.signature.SignatureActivity
import com.quaderio.ui.signature.sign
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.core.DriverStore
import com.quaderio.core.LocationManager2
import com.quaderio.core.OfflinePriceCalculator
import com.quaderio.core.RideManager
import com.quaderio.data.ParseRide.Status
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Track
import com.quaderio.ui.Screens
import com.quaderio.ui.home.HomeFragment
import com.quaderio.ui.main.MainActivity
import com.quaderio.utils.CurrencyFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * An accepted ride driven on the main screen's ride screen: arrived, started and finished, each
 * status on the ride row and sent on to the availability service, the fare from the server, the
 * passenger rated.
 */
@RunWith(RobolectricTestRunner::class)
class RideInProgressTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Status object ids in the order the broadcasts arrived. JUnit makes a new instance for each
     * test, so each test starts with an empty list.
     */
    private val broadcast = mutableListOf<String>()

    // the next tests find no location of these
    @After
    fun noLocation() = LocationManager2.stopLocationUpdates()

    @Before
    fun atThePickup() {
        TestBackend.signIn()
        TestBackend.clearRides()
        LocationManager2.stopLocationUpdates()
        TestBackend.run { DriverStore.load() }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The receiver stays registered for the rest of the test. A broadcast without a status
        // extra fails inside it on the non-null assertion.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                broadcast.add(intent.getStringExtra("status")!!)
            }
        }, IntentFilter("ACTION_STATUS_RIDE"))
    }

    /**
     * Opens the main screen on the accepted ride, sends one GPS location near the pickup, and
     * waits until LocationManager2 holds it.
     */
    private fun mainAtThePickup(): MainActivity = Screens.main().also {
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = -23.5612; longitude = -46.6558; accuracy = 5f; time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
        Screens.waitFor { LocationManager2.getLastLocation() != null }
    }

    /**
     * Binds the ride screen's views and waits until the slider has a listener, which slide needs
     * to be non-null.
     */
    private fun rideScreen(): RideInProgressBinding {
        val main = mainAtThePickup()
        val screen = main.supportFragmentManager.findFragmentById(R.id.main_container) as RideInProgressFragment
        return RideInProgressBinding.bind(screen.requireView()).also { binding ->
            Screens.waitFor { binding.btnRideInProgressNextAction.onSlideCompleteListener != null }
        }
    }

    /**
     * Calls the slide-complete listener as a finished swipe would, with no touch events.
     */
    private fun slide(screen: RideInProgressBinding) =
        screen.btnRideInProgressNextAction.onSlideCompleteListener!!.onSlideComplete(screen.btnRideInProgressNextAction)

    private fun row(rideId: String) = TestBackend.run { ParseQuery.getQuery<ParseObject>("Corrida").get(rideId) }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun anAcceptedRideGoesFromArrivedToFinishedWithTheServersFare() {
        val rideId = TestBackend.acceptedRide()
        val screen = rideScreen()
        // a finger on Navigate lets the driver choose the GPS app, on its way to the pickup
        Screens.waitFor { screen.btnOpenMap.isShown }
        // Taps the button's first child, which must be the navigate label.
        Screens.tap(screen.btnOpenMap.getChildAt(0).also { assertEquals(app.getString(R.string.navigate), (it as TextView).text) })
        val main = shadowOf(screen.root.context as MainActivity)
        // Drains started activities until the chooser, skipping any started before it.
        val chooser = generateSequence { main.nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        // The wrapped intent's URI carries the ride's pickup, a short distance from the simulated
        // position at -23.5612, -46.6558.
        assertEquals("google.navigation:q=-23.5614,-46.6559", chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.dataString)
        // Arrival and then start: each status must be broadcast before it is checked on the server
        // row.
        for (status in listOf(Status.WaitingClient(), Status.Started())) {
            // at the pickup, ARRIVED moves the ride on as the slider does
            if (status is Status.WaitingClient) screen.btnArrived.performClick() else slide(screen)
            Screens.waitFor { broadcast.lastOrNull() == status.objectId }
            assertEquals(status.objectId, row(rideId).getParseObject("status")!!.objectId)
        }
        slide(screen)
        // Sliding after the start finishes the ride, and the price text fills once the fare
        // arrives.
        Screens.waitFor { screen.rideFinalPriceTextView.text.isNotEmpty() }
        // the server's fare (calculatePriceNew), from the ride's distance
        val fare = row(rideId)
        // The row's stored distance must be 2100, and the screen must show the row's total
        // formatted with R$.
        assertEquals(2100.0, fare.getDouble("distancia"), 0.0)
        assertEquals(CurrencyFormatter.format(fare.getDouble("total"), "R$"), screen.rideFinalPriceTextView.text.toString())

        // The next slide completes the ride, and the Completed broadcast comes before the rating.
        slide(screen)
        Screens.waitFor { broadcast.lastOrNull() == Status.Completed().objectId }
        // The rating is set on the bar before the last slide submits it. The AvaliacaoCorrida row
        // for the ride must then hold 4.
        screen.rateClientRatingBar.rating = 4f
        slide(screen)
        Screens.waitFor { (screen.root.context as MainActivity).supportFragmentManager.findFragmentById(R.id.main_container) is HomeFragment }
        val rating = TestBackend.run {
            ParseQuery.getQuery<ParseObject>("AvaliacaoCorrida").whereEqualTo("corrida", ParseObject.createWithoutData("Corrida", rideId)).first
        }
        assertEquals(4.0, rating.getDouble("avaliacao_mototaxista_passageiro"), 0.0)
        assertEquals(Status.Completed().objectId, row(rideId).getParseObject("status")!!.objectId)
        assertEquals(null, RideManager.getTaximeterRide())
    }

    @Test
    fun withoutTheServersFareTheThirdTryPricesTheRideOfflineFromTheTrack() {
        val rideId = TestBackend.acceptedRide()
        val ride = RideManager.getTaximeterRide()!!
        val start = System.currentTimeMillis()
        // Two track points, ten minutes apart (i × 600 000 ms): the pickup and the end point,
        // about 0.0077° of latitude and 0.0013° of longitude apart, roughly 0.87 km.
        TestBackend.run {
            OfflinePriceCalculator.checkPriceConfig(ride.service)
            // the trip as the availability service records it, and a server that has lost the ride
            listOf(-23.5614 to -46.6559, -23.5537 to -46.6546).forEachIndexed { i, (lat, lng) ->
                AppRoomDatabase.get().trackDAO().insert(Track(0, lat, lng, start + i * 600_000L, "track2", rideId, null, null, null, null))
            }
            ParseObject.createWithoutData("Corrida", rideId).delete()
        }
        // The end point is the same as the last track point.
        ride.setEndPoint(-23.5537, -46.6546)
        ride.status = Status.ConfirmPriceLocal()
        val screen = rideScreen()
        // Each try shows a dialog, which is dismissed before sliding again. After two rounds, the
        // third try must produce the price.
        repeat(2) {
            Screens.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog().dismiss()
            slide(screen)
        }
        Screens.waitFor { screen.rideFinalPriceTextView.text.isNotEmpty() }
        // A paymentValue above zero shows a price was computed, and the screen must show that same
        // value formatted.
        assertTrue(ride.paymentValue > 0)
        assertEquals(CurrencyFormatter.format(ride.paymentValue, "R$"), screen.rideFinalPriceTextView.text.toString())
    }

    /**
     * A delivery ride is moved by slides to waiting and then collected. The third slide marks it
     * delivered and makes the main screen request the signature screen. The signed result must
     * store the receiver's name and show the price, and a last slide completes the ride.
     */
    @Test
    fun aDeliveryIsCollectedAndDeliveredWithTheReceiversSignature() {
        // With this service id, acceptedRide's ride opens the delivery screen instead of the
        // passenger one.
        val rideId = TestBackend.acceptedRide("srvEntreg1")
        val main = mainAtThePickup()
        // The delivery screen is a different RideInProgressFragment with its own binding.
        val screen = FragmentRideInProgressBinding.bind(
            (main.supportFragmentManager.findFragmentById(R.id.main_container) as com.quaderio.ui.ridedelivery.RideInProgressFragment).requireView())
        Screens.waitFor { screen.btnRideInProgressNextAction.onSlideCompleteListener != null }
        fun slide() = screen.btnRideInProgressNextAction.onSlideCompleteListener!!.onSlideComplete(screen.btnRideInProgressNextAction)
        slide()
        Screens.waitFor { broadcast.lastOrNull() == Status.WaitingClient().objectId }
        slide()
        // Collection shows in the row's deliveryStatus rather than in a broadcast.
        Screens.waitFor { row(rideId).getString("deliveryStatus") == "COLLECTED" }
        slide()
        // the signature screen, past the permission screens the main screen opens first
        var request: Intent? = null
        // firstOrNull stops at the first SignatureActivity request or at an empty queue. In the
        // second case waitFor polls again, and the request is kept for the result below.
        Screens.waitFor { generateSequence { shadowOf(main).nextStartedActivityForResult }.map { it.intent }
            .firstOrNull { it.component?.className == SignatureActivity::class.java.name }?.also { request = it } != null }
        assertEquals(Status.Delivered().objectId, row(rideId).getParseObject("status")!!.objectId)

        // sign is given the built signature screen and returns the activity whose result intent is
        // handed back.
        val signed = sign(Robolectric.buildActivity(SignatureActivity::class.java, request!!).setup().get())
        // The main screen receives that result as the answer to its own request.
        shadowOf(main).receiveResult(request!!, Activity.RESULT_OK, shadowOf(signed).resultIntent)
        Screens.waitFor { screen.rideFinalPriceTextView.text.isNotEmpty() }
        val delivered = row(rideId)
        assertEquals("DELIVERED", delivered.getString("deliveryStatus"))
        assertEquals("Maria Recebedora", delivered.getJSONObject("orderDetails")!!.getJSONObject("receiverSignal").getString("fullName"))
        assertEquals(CurrencyFormatter.format(delivered.getDouble("total"), "R$"), screen.rideFinalPriceTextView.text.toString())

        // A final slide completes the delivery and brings home back.
        slide()
        Screens.waitFor { main.supportFragmentManager.findFragmentById(R.id.main_container) is HomeFragment }
        assertEquals(Status.Completed().objectId, row(rideId).getParseObject("status")!!.objectId)
    }
}
