/*
 * Covers the booked rides screen, the local Room table of scheduled rides and the AlarmManager
 * reminders kept for them. setUp writes three BookedRace rows for the driver drvSeed001, due at
 * 10, 180 and 1440 minutes after now. It also resets the Room singleton by reflection and, before
 * and after each test, deletes every Corrida row that points to a booked race. The tests click the
 * buttons of list rows and compare the Room rows and the shadow alarm list. In these tests each
 * stored ride carries two alarms, so 3 rides give 6 alarms and 2 give 4. A boot broadcast sets
 * reminders at 60 and 15 minutes before the ride.
 */
package com.quaderio.ui.schedule

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.core.AppNotifications
import com.quaderio.core.RideManager
import com.quaderio.core.RideReminderScheduler
import com.quaderio.data.ParseRide
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.ScheduledRideEntity
import com.quaderio.data.db.models.toModel
import com.quaderio.services.ForegroundService
import com.quaderio.ui.Screens
import com.quaderio.ui.main.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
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
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowToast

/**
 * The driver's booked rides from the main menu (list, give up, start, the server's refusals),
 * their reminders (stored, fired, set again after a reboot, cancelled) and the receiver's
 * turn-off action.
 */
@RunWith(RobolectricTestRunner::class)
class BookedRidesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Getters, so each use reads the current shadow AlarmManager and the database that exists
     * after the reset in setUp.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val rides get() = AppRoomDatabase.get(app).scheduledRidesDao()
    /**
     * Taken once per test instance; the seeded times and the expected alarm times are all offsets
     * from it.
     */
    private val now = System.currentTimeMillis()
    private val minute = 60_000L

    @Before
    fun setUp() {
        // the shared database may be left over from another test of this JVM
        AppRoomDatabase::class.java.getDeclaredField("db").apply { isAccessible = true }.set(null, null)
        // Allows exact alarms, so the reminder scheduler is not refused.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS)
        // as the seed leaves them: startable in 10 minutes, later today, tomorrow
        listOf("bookRace01" to 10 * minute, "bookRace02" to 180 * minute, "bookRace03" to 1440 * minute).forEach { (id, inMs) ->
            TestBackend.operator("PUT", "classes/BookedRace/$id", JSONObject().put("status", "booked").put("whenToCallRaceMs", now + inMs)
                .put("taxista", JSONObject().put("__type", "Pointer").put("className", "Taxista").put("objectId", "drvSeed001")))
        }
        // Removes started rides from earlier runs before signing in, so the server holds only the
        // three booked rows for this driver.
        removeStartedRides()
        TestBackend.signIn()
        TestBackend.clearRides()
    }

    @After
    fun removeStartedRides() {
        // Finds every Corrida row whose bookedRace field exists, that is, every ride started from
        // a booking, and deletes each one by objectId.
        val started = JSONObject(TestBackend.operator("GET", "classes/Corrida?where=" + JSONObject().put("bookedRace", JSONObject().put("\$exists", true))))
        (0 until started.getJSONArray("results").length()).forEach {
            TestBackend.operator("DELETE", "classes/Corrida/" + started.getJSONArray("results").getJSONObject(it).getString("objectId"))
        }
        TestBackend.clearRides()
    }

    /**
     * The signed-in driver's main screen, then its menu entry. (From the launcher, the splash first
     * makes any ride in progress that other tests left on the server the current one.)
     */
    private fun openSchedule(): ScheduleActivity = Screens.fromMenu<ScheduleActivity>(R.id.menu_booked_rides).also { screen ->
        Screens.waitFor { list(screen).adapter?.itemCount == 3 }
    }

    private fun list(screen: ScheduleActivity) = screen.findViewById<RecyclerView>(R.id.rv_schedule_rides)

    private fun click(screen: ScheduleActivity, position: Int, button: Int) {
        // Idling first lets the list lay out; until then findViewHolderForAdapterPosition can
        // return null and the !! fails.
        shadowOf(Looper.getMainLooper()).idle()
        list(screen).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(button).performClick()
    }

    @Test
    fun theSeededBookedRidesListAndOneIsGivenUpAndOneStartedBecomesTheCurrentRide() {
        val screen = openSchedule()
        assertEquals(listOf("bookRace01", "bookRace02", "bookRace03"), rides.getAll().map { it.id }.sorted())
        // Six alarms: two reminders for each of the three stored rides.
        assertEquals(6, alarms.scheduledAlarms.size)

        // Removing row 1 leaves bookRace01 and bookRace03 and drops that ride's two alarms, from 6
        // to 4.
        click(screen, 1, R.id.ivRemove)
        Screens.waitFor { list(screen).adapter?.itemCount == 2 }
        assertEquals(listOf("bookRace01", "bookRace03"), rides.getAll().map { it.id }.sorted())
        assertEquals(4, alarms.scheduledAlarms.size)

        // Row 0 is bookRace01, due in 10 minutes; starting it closes the screen and makes an
        // Accepted ride the taximeter ride.
        click(screen, 0, R.id.ivStart)
        Screens.waitFor { screen.isFinishing }
        val ride = RideManager.taximeterRide!!
        assertEquals(ParseRide.Status.Accepted(), ride.status)
        assertEquals("Aeroporto de Congonhas", ride.addressOriginText)
        // The server's last ride in progress must be this ride.
        assertEquals(ride.id, TestBackend.run { ParseRide.getLastRideInProgress() })
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun tooEarlyTellsTheMinutesToWaitAndARaceNoLongerBookedIsGivenUp() {
        val screen = openSchedule()
        click(screen, 1, R.id.ivStart)
        Screens.waitFor { ShadowToast.getTextOfLatestToast() != null }
        // bookRace02 is 180 minutes away and the message asks the driver to wait 150, so the wait
        // shown is 30 minutes less than the time left to the ride.
        assertEquals(app.getString(R.string.schedule_ride_time, 150), ShadowToast.getTextOfLatestToast())

        // Once the server marks bookRace01 canceled, pressing start drops it from the list and the
        // table and starts no ride.
        TestBackend.operator("PUT", "classes/BookedRace/bookRace01", JSONObject().put("status", "canceled"))
        click(screen, 0, R.id.ivStart)
        Screens.waitFor { list(screen).adapter?.itemCount == 2 }
        assertEquals(listOf("bookRace02", "bookRace03"), rides.getAll().map { it.id }.sorted())
        assertEquals(null, RideManager.taximeterRide)
    }

    @Test
    fun storedRidesAreRemindedAgainAfterARebootAtTheirTimeUntilCanceled() {
        val date = now + 120 * minute
        rides.insert(ScheduledRideEntity("bookRace02", date))
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        // For a ride at now plus 120 minutes, the reminders fall at now plus 60 and now plus 105
        // minutes.
        assertEquals(listOf(date - 60 * minute, date - 15 * minute), alarms.scheduledAlarms.map { it.triggerAtMs }.sorted())

        // Firing the earliest alarm posts exactly one notification, whose text ends with the
        // ride's time and date.
        alarms.fireAlarm(alarms.scheduledAlarms.first())
        shadowOf(Looper.getMainLooper()).idle()
        val text = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()).contentText
        assertTrue(text.endsWith("às ${SimpleDateFormat("HH:mm").format(Date(date))} do dia ${SimpleDateFormat("dd/MM/yyyy").format(Date(date))}"))

        // what the bookedRideCanceled push does (NotificationService)
        val canceled = rides.getById("bookRace02")
        rides.delete(canceled)
        // Removing the row and cancelling its reminders leaves no alarms.
        RideReminderScheduler(app).cancelReminders(canceled.toModel().reminders)
        assertEquals(0, alarms.scheduledAlarms.size)
    }

    @Test
    fun theAvailabilityServiceWithoutLocationPermissionTurnsTheNotificationsOff() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // A reminder notification is shown first, so there is something for the service to remove.
        AppNotifications.showScheduledRideReminder(app, "10:00", "01/01/2030")
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // With location permission denied, the started service removes the notification titled
        // "Corrida Agendada".
        val service = Robolectric.buildService(ForegroundService::class.java).create().startCommand(0, 1)
        Screens.waitFor { notifications.allNotifications.none { it.extras.getString("android.title") == "Corrida Agendada" } }
        service.destroy()
        // the work manager outlives the test's application
        WorkManager.getInstance(app).pruneWork().result.get()
    }
}
