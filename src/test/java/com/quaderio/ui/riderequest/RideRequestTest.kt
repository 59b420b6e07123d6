/*
 * Exercises pushed ride requests by calling NotificationService.onMessageReceived directly with
 * RemoteMessage maps of a rideId and a status objectId. The @Before step signs in, clears rides,
 * marks the driver available, resets the driver log and grants location. It then builds
 * MainActivity and simulates a GPS fix, waiting until LocationManager2 reports it. With
 * MainActivity in front, a push starts a MainActivity intent that the test delivers with
 * newIntent, and the fragment in main_container is inspected. With it paused and stopped, the
 * request appears instead as an overlay window or as a notification with two actions. Outcomes are
 * checked on the Corrida row's status pointer, on RideManager and on the driver log.
 */
package com.quaderio.ui.riderequest

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.ncorti.slidetoact.SlideToActView
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.core.AppNotifications
import com.quaderio.core.DriverStore
import com.quaderio.core.LocationManager2
import com.quaderio.core.RideManager
import com.quaderio.core.SessionManager
import com.quaderio.core.driverlog.DriverLogRepository
import com.quaderio.data.ParseRide
import com.quaderio.services.NotificationService
import com.quaderio.ui.Screens
import com.quaderio.ui.home.HomeFragment
import com.quaderio.ui.main.MainActivity
import com.quaderio.ui.rideinprogress.RideInProgressFragment
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * A ride request pushed to the driver: the request screen shows it, and the driver accepts it,
 * rejects it with a reason or lets it expire; a driver without credits is refused.
 */
@RunWith(RobolectricTestRunner::class)
class RideRequestTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: ActivityController<MainActivity>

    // the next tests find no location of these
    @After
    fun noLocation() = LocationManager2.stopLocationUpdates()

    @Before
    fun availableNearThePickup() {
        // Sign-in comes first, because clearing rides and loading, saving and resetting the driver
        // run against the signed-in user.
        TestBackend.signIn()
        TestBackend.clearRides()
        TestBackend.run {
            DriverStore.load()
            DriverStore.status = DriverStore.DriverStatus.StatusAvailable()
            DriverStore.save()
            DriverLogRepository.getDriverLogger().reset()
        }
        // Stops any updates an earlier test left running before MainActivity is built.
        LocationManager2.stopLocationUpdates()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
        // The fix is stamped with the current wall clock and elapsed-realtime clock.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = -23.5600; longitude = -46.6560; accuracy = 5f; time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
        // Blocks until LocationManager2 has taken the simulated fix, so each test starts with a
        // known last location.
        Screens.waitFor { LocationManager2.getLastLocation() != null }
    }

    // The push of a new request, handed to the push service, and the main screen it opens
    private fun push(rideId: String): View {
        // A new service instance is created for each push; only its onMessageReceived is used.
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        TestBackend.run { service.onMessageReceived(RemoteMessage(mapOf("rideId" to rideId, "status" to ParseRide.Status.NewRequest().objectId), null)) }
        // The push only records a MainActivity intent; newIntent hands it to the existing
        // controller, and the !! fails the test if no such intent was started.
        main.newIntent(startedMain()!!)
        // A non-empty payment value shows that the ride's data has loaded, not just that the
        // fragment is attached.
        Screens.waitFor { screen() is RideRequestFragment && text(R.id.ride_payment_value) != "" }
        return screen()!!.requireView()
    }

    // The main screen the app started since the last look, if it did
    private fun startedMain() =
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }

    // The showing dialog that [check] picks out: a screen an earlier test left may show its own
    private fun dialog(check: (AlertDialog) -> Boolean): AlertDialog {
        // A lambda, so every poll reads the current list of shown dialogs; lastOrNull prefers the
        // most recent match.
        val showing = { ShadowDialog.getShownDialogs().lastOrNull { it is AlertDialog && it.isShowing && check(it) } as AlertDialog? }
        Screens.waitFor { showing() != null }
        return showing()!!
    }

    private fun screen() = main.get().supportFragmentManager.findFragmentById(R.id.main_container)
    private fun text(id: Int) = main.get().findViewById<TextView>(id)?.text?.toString() ?: ""
    /**
     * Reads the Corrida row fresh and returns its status pointer's objectId, which is compared
     * with ParseRide.Status objectIds.
     */
    private fun status(rideId: String) =
        TestBackend.run { ParseQuery.getQuery<ParseObject>("Corrida").get(rideId).getParseObject("status")!!.objectId }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun aPushedRequestIsShownAndAcceptedIntoTheRide() {
        val rideId = TestBackend.newRide()
        // The row gets a distance of 4350, shown as 4.4 km, and a price of 17.85, so the
        // price-per-km line has known inputs.
        TestBackend.operator("PUT", "classes/Corrida/$rideId", JSONObject().put("distancia", 4350).put("estimatedPrice", "17.85"))
        val request = push(rideId)
        // the countdown and the price per km on the phone's screen
        val onScreen = { id: Int -> request.findViewById<View>(id).let { val shown = Rect(); it.getGlobalVisibleRect(shown) && it.height > 0 && shown.height() == it.height } }
        Screens.waitFor { onScreen(R.id.timer_progress_bar) && onScreen(R.id.value_by_km) }
        assertEquals("R$ 4.06 per km", text(R.id.value_by_km)) // 17.85 over 4.4 km, the distance as shown
        assertEquals("Av. Paulista, 1000 - Bela Vista", text(R.id.start_point_address))
        assertEquals("Rua Augusta, 500 - Consolação", text(R.id.end_point_address))
        assertEquals("0.2", text(R.id.start_point_distance))
        assertEquals("R$ 17.85", text(R.id.ride_payment_value))
        assertEquals("Accept ride", request.findViewById<SlideToActView>(R.id.btn_swipe_accept_ride).text.toString())

        Screens.tap(request.findViewById(R.id.btn_accept_ride_text))
        Screens.waitFor { screen() is RideInProgressFragment }
        // Accepting must change the server status to Accepted and make this ride the taximeter
        // ride.
        assertEquals(ParseRide.Status.Accepted().objectId, status(rideId))
        assertEquals(rideId, RideManager.getTaximeterRide()!!.id)
    }

    @Test
    fun aRequestRejectedWithAReasonOrLeftToExpireIsLoggedAndANoCreditDriverIsRefused() {
        val rejected = TestBackend.newRide()
        // Rejecting opens a list of reasons; the dialog is picked out by having a list view, and
        // its first reason is chosen.
        push(rejected).findViewById<View>(R.id.btn_reject_ride).performClick()
        dialog { it.listView != null }.listView.performItemClick(null, 0, 0)
        Screens.waitFor { screen() is HomeFragment }
        // The session counts one rejection in sequence.
        assertEquals(1, SessionManager.getInstance().numberOfRejectedRideInSequence)

        val expired = TestBackend.newRide()
        push(expired)
        // Advances the main looper's clock by 21 seconds with no action, so the second request
        // expires and the home screen returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        Screens.waitFor { screen() is HomeFragment }
        assertEquals(1, SessionManager.getInstance().numberOfExpiredRideInSequence)

        // the session's driver log, as the driver going offline saves it
        TestBackend.run { DriverLogRepository.getDriverLogger().syncLogs() }
        // The latest DriverLog row by createdAt is the one just synced.
        val log = TestBackend.run {
            ParseQuery.getQuery<ParseObject>("DriverLog").orderByDescending("createdAt").first.getJSONArray("entries")!!
        }
        // Keeps only the REJECTED and EXPIRED entries and pairs each with its first ride id; they
        // must appear in the order the two rides happened.
        val entries = (0 until log.length()).map { log.getJSONObject(it) }
            .filter { it.getString("status") in listOf("REJECTED", "EXPIRED") }
            .map { it.getString("status") to it.getJSONArray("rideIds").getString(0) }
        assertEquals(listOf("REJECTED" to rejected, "EXPIRED" to expired), entries)
        // A rejection leaves the ride itself at NewRequest on the server.
        assertEquals(ParseRide.Status.NewRequest().objectId, status(rejected))

        // Credits are restored in finally, so later tests run with the driver's original credits
        // even if this part fails.
        val credits = DriverStore.credits
        TestBackend.run { DriverStore.setCredits(0.0); DriverStore.save() }
        try {
            val refused = TestBackend.newRide()
            push(refused).findViewById<View>(R.id.btn_accept_ride).performClick()
            // The accept is refused with the no-credit message, and the ride stays at NewRequest.
            dialog { shadowOf(it).message?.toString() == app.getString(R.string.app_driver_no_remaining_profile_msg) }
            assertEquals(ParseRide.Status.NewRequest().objectId, status(refused))
        } finally {
            TestBackend.run { DriverStore.setCredits(credits); DriverStore.save() }
        }
    }

    @Test
    fun inTheBackgroundOverOtherAppsTheRequestIsAnOverlayWhoseCloseRejectsThatExpiresAndWhoseAcceptTakesTheRide() {
        main.pause().stop()
        // Overlay permission is granted so the request is drawn over other apps; it is turned off
        // again in finally.
        ShadowSettings.setCanDrawOverlays(true)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE))
        // Finds the overlay among the views added to the window manager by its payment field; null
        // once the overlay is removed.
        val shown = { windows.views.firstOrNull { it.findViewById<View>(R.id.ride_payment_value) != null } }
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        val overlay = { rideId: String ->
            TestBackend.run { service.onMessageReceived(RemoteMessage(mapOf("rideId" to rideId, "status" to ParseRide.Status.NewRequest().objectId), null)) }
            Screens.waitFor { shown()?.findViewById<TextView>(R.id.ride_payment_value)?.text?.isNotEmpty() == true }
            shown()!!
        }
        try {
            // Closing the first overlay removes it and leaves RideManager with no last ride.
            overlay(TestBackend.newRide()).findViewById<View>(R.id.close_button).performClick()
            Screens.waitFor { shown() == null && RideManager.lastRide == null }
            // The second overlay is left alone for 21 seconds of main-looper time, and it is
            // likewise removed.
            overlay(TestBackend.newRide())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
            Screens.waitFor { shown() == null && RideManager.lastRide == null }

            val accepted = TestBackend.newRide()
            val request = overlay(accepted)
            assertEquals("Av. Paulista, 1000 - Bela Vista", request.findViewById<TextView>(R.id.start_point_address).text.toString())
            assertEquals("Rua Augusta, 500 - Consolação", request.findViewById<TextView>(R.id.end_point_address).text.toString())
            assertEquals("R$ 18.90", request.findViewById<TextView>(R.id.ride_payment_value).text.toString())
            // After 2 seconds the progress must lie strictly between 0 and 100: the countdown is
            // running but not finished.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertTrue(request.findViewById<ProgressBar>(R.id.timer_progress_bar).progress in 1..99)
            Screens.tap(request.findViewById(R.id.btn_accept_ride_text))
            Screens.waitFor { shown() == null }
            assertEquals(null, AppNotifications.acceptTimeout) // the next request counts down from its full time
            assertEquals(ParseRide.Status.Accepted().objectId, status(accepted))
            // Takes the last MainActivity intent recorded, rather than the first as startedMain
            // does, then starts and resumes the activity with it.
            generateSequence { shadowOf(app).nextStartedActivity }.last { it.component?.className == MainActivity::class.java.name }
                .let { main.newIntent(it).start().resume() }
            Screens.waitFor { screen() is RideInProgressFragment }
        } finally {
            ShadowSettings.setCanDrawOverlays(false)
        }
    }

    @Test
    fun thePassengersCancelOfTheRideInProgressIsToldOnTheMainScreenOnce() {
        val rideId = TestBackend.acceptedRide()
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // A CanceledByClient push for a ride already accepted on the server.
        TestBackend.run { service.onMessageReceived(RemoteMessage(mapOf("rideId" to rideId, "status" to ParseRide.Status.CanceledByClient().objectId), null)) }
        main.newIntent(startedMain()!!)
        // The notice is found by the text of its android.R.id.message view.
        val notice = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing &&
            it.findViewById<TextView>(android.R.id.message)?.text.toString() == app.getString(R.string.cancellation_message) } }
        Screens.waitFor { notice() != null && screen() is HomeFragment }
        notice()!!.dismiss()
        // After dismissal, a fresh MainActivity intent and an idle looper must not bring the
        // notice back, so it is shown once.
        main.newIntent(MainActivity.createIntent(app))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, notice())
    }

    @Test
    fun inTheBackgroundTheRequestIsANotificationWhoseNoThanksRejectsAndWhoseAcceptOpensTheRequest() {
        main.pause().stop()
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // Pushes a request and returns the actions of the first notification that has exactly two.
        val pushed = { rideId: String ->
            TestBackend.run { service.onMessageReceived(RemoteMessage(mapOf("rideId" to rideId, "status" to ParseRide.Status.NewRequest().objectId), null)) }
            val manager = app.getSystemService(NotificationManager::class.java)
            Screens.waitFor { shadowOf(manager).allNotifications.any { it.actions?.size == 2 } }
            shadowOf(manager).allNotifications.first { it.actions?.size == 2 }.actions
        }

        val rejected = TestBackend.newRide()
        // Action 1 rejects: the ride is dropped from RideManager and no main screen is started.
        pushed(rejected)[1].actionIntent.send()
        Screens.waitFor { RideManager.lastRide == null }
        assertEquals(null, startedMain())

        val accepted = TestBackend.newRide()
        // Action 0 opens the request: the started MainActivity is brought up and shows this ride's
        // request screen.
        pushed(accepted)[0].actionIntent.send()
        main.newIntent(startedMain()).start().resume()
        Screens.waitFor { screen() is RideRequestFragment && text(R.id.ride_payment_value) != "" }
        assertEquals(accepted, RideManager.lastRide!!.id)
    }
}
