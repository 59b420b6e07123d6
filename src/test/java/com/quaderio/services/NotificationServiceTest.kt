/*
 * Hands RemoteMessage data maps straight to NotificationService.onMessageReceived and checks where
 * each kind of push lands. The effects land on the driver's server row, the system notifications,
 * the Room tables, a local broadcast, the session settings and the ride in progress. push runs the
 * call inside TestBackend.run, and Screens.waitFor then polls until the effect appears. Each test
 * signs in and clears rides first.
 */
package com.quaderio.services

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.core.DriverStore
import com.quaderio.core.RideManager
import com.quaderio.core.SessionManager
import com.quaderio.data.ParseRide
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.ScheduledRideEntity
import com.quaderio.ui.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each kind of push the service handles, handed to it as the platform does, with the app in the background. */
@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test method, so each test gets a newly created service.
     */
    private val service = Robolectric.buildService(NotificationService::class.java).create().get()
    /**
     * Read from the shadow NotificationManager, so it lists the notifications posted while the
     * test runs.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    /**
     * Matches on the android.text extra, which holds a notification's content text.
     */
    private fun shown(text: String) = notifications.any { it.extras.getCharSequence("android.text")?.toString() == text }

    @Before
    fun signIn() {
        TestBackend.signIn()
        TestBackend.clearRides()
    }

    private fun push(vararg data: Pair<String, String>) = TestBackend.run { service.onMessageReceived(RemoteMessage(mapOf(*data), null)) }

    @Test
    fun messagesTokensUpdatesAndCampaignsReachTheirPlaces() {
        service.onNewToken("token-1")
        val driver = DriverStore.loadInstance().objectId
        // The token ends up on the driver's Taxista row. The lookup runs inside TestBackend.run
        // because it blocks on the server.
        Screens.waitFor { TestBackend.run { ParseQuery.getQuery<ParseObject>("Taxista").get(driver).getString("device_token") } == "token-1" }

        push("title" to "Aviso", "body" to "Manutenção às 22h")
        Screens.waitFor { shown("Manutenção às 22h") }
        // A plain title-and-body push is both shown and saved, as the newest row of the
        // notification table.
        assertEquals("Manutenção às 22h", AppRoomDatabase.get().notificationDao().getAllNotifications().last().message)

        push("action" to "com.quaderio.CampaignCompleted", "campaignIds" to "cmp1,cmp2")
        // The campaign push adds a second notification.
        Screens.waitFor { notifications.size == 2 }

        AppRoomDatabase.get().scheduledRidesDao().insert(ScheduledRideEntity("booked1", System.currentTimeMillis() + 3_600_000))
        // Cancelling a booked ride shows a notification and deletes its scheduled row, which
        // leaves the table empty.
        push("action" to "bookedRideCanceled", "bookedRaceId" to "booked1")
        Screens.waitFor { shown(app.getString(R.string.your_booked_ride_was_canceled)) }
        assertEquals(emptyList<ScheduledRideEntity>(), AppRoomDatabase.get().scheduledRidesDao().getAll())

        val confirmed = mutableListOf<String>()
        // The receiver is registered before the push, so the QR_CODE_CONFIRM broadcast and its
        // rideId are caught.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { confirmed.add(intent.getStringExtra("rideId")!!) }
        }, IntentFilter("QR_CODE_CONFIRM"))
        push("action" to "taximeterRide", "rideId" to "tx1")
        Screens.waitFor { confirmed == listOf("tx1") }

        val session = SessionManager.getInstance()
        // The current values are kept and restored in finally, so the forced update does not stay
        // in the session.
        val (version, intensity) = session.newerVersionCode to session.updateBlockIntensity
        try {
            push("action" to "forceUpdate", "versionCode" to "300", "intensity" to "force")
            // No wait is needed: the values are checked as soon as push returns.
            assertEquals(300 to "force", session.newerVersionCode to session.updateBlockIntensity)
        } finally {
            session.newerVersionCode = version
            session.updateBlockIntensity = intensity
        }
    }

    @Test
    fun aRideCanceledByTheClientEndsTheRideInProgress() {
        // acceptedRide saves a new request and accepts it, making it the ride in progress.
        val rideId = TestBackend.acceptedRide()
        push("rideId" to rideId, "status" to ParseRide.Status.CanceledByClient().objectId)
        Screens.waitFor { RideManager.getTaximeterRide() == null }
        // Ending the ride starts the main screen, which is recorded on the application.
        assertEquals(Intent(app, com.quaderio.ui.main.MainActivity::class.java).component, shadowOf(app).nextStartedActivity.component)
        // the same push again is dropped
        push("rideId" to rideId, "status" to ParseRide.Status.CanceledByClient().objectId)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
