/*
 * Exercises the signed-in driver's main screen under Robolectric against the test backend. Each
 * test builds MainActivity and drives it through clicks, menu items, touches or activity results,
 * then checks the driver row on the server, the services started and stopped, dialogs, toasts and
 * the screens opened. Setup puts the driver offline with location, notification and overlay
 * permissions granted, so every test starts from the same state. Screen updates and backend calls
 * finish on later looper turns, so idleUntil pumps the main looper until a condition holds or 20
 * seconds pass, and most assertions wait through it first.
 */
package com.quaderio.ui.main

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.WorkManager
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.core.DriverStore
import com.quaderio.core.LocationManager2
import com.quaderio.core.SessionManager
import com.quaderio.services.ForegroundService
import com.quaderio.ui.home.HomeFragment
import com.quaderio.ui.permissions.PermissionActivity
import databinding.HomeBinding
import databinding.TaximeterView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow

/**
 * The main screen as the signed-in driver reaches it: home, going online and offline with the
 * availability service, its notification and location updates, the menu, the bubble and the
 * permission onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * One application instance for the whole test: permissions, system services, strings and the
     * shadow's record of started activities and services all go through it.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test. The session, the ride list and location updates are process-wide, so
     * they are reset here rather than inherited from the previous test.
     */
    @Before
    fun signIn() {
        TestBackend.signIn()
        TestBackend.clearRides()
        // The no-GPS test expects no location at its first toggle, so location updates an earlier
        // test started are stopped here.
        LocationManager2.stopLocationUpdates()
        // Offline, as the seed leaves the driver
        TestBackend.run {
            DriverStore.load()
            DriverStore.status = DriverStore.DriverStatus.StatusOffline()
            DriverStore.save()
        }
        // Granted up front; the permission test denies location again itself to bring up the
        // onboarding.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS)
        // The overlay permission lets the bubble test add its window. The reflection below clears
        // LocalBroadcastManager's static singleton, so the next getInstance builds one on this
        // test's application instead of keeping an earlier test's context.
        ShadowSettings.setCanDrawOverlays(true)
        // Local broadcasts carry the context of this test's application, not of an earlier one
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    private fun locate(lat: Double, lng: Double) {
        // The accuracy, wall time and elapsed realtime are all set, so the simulated location
        // carries a current time and a 5 m accuracy instead of zeros.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
    }

    /**
     * Reads the seeded driver row back from the server by its id, so assertions see saved state
     * rather than what the screen shows.
     */
    private fun driverRow(): ParseObject = ParseQuery.getQuery<ParseObject>("Taxista").get("drvSeed001")

    /**
     * Polls for up to 20 seconds. Each round runs every pending main-looper task, then sleeps 20
     * ms so background threads such as backend calls can post their results. The final assert
     * fails the test if the condition is still false at the deadline.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * The online toggle must save a new status pointer on the driver row, start ForegroundService
     * and let it report locations to the server. Toggling back must restore the offline pointer
     * and stop the service.
     */
    @Test
    fun goingOnlineSavesTheStatusAndRunsTheServiceWithLocationsAndGoingOfflineStopsIt() {
        // A location exists before the screen opens, so going online has one to use.
        locate(-23.5610, -46.6560)
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
        val main = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.supportFragmentManager.findFragmentById(R.id.main_container) as HomeFragment
        val binding = HomeBinding.bind(home.requireView())
        // Waits for the offline label that setup saved before clicking the toggle.
        idleUntil { binding.homeStatusText.text == app.getString(R.string.home_status_offline) }

        binding.homeToggle.performClick()
        idleUntil { binding.homeStatusText.text == app.getString(R.string.home_status_online) }
        // The status pointer must change to another object id; the offline id checked after the
        // second click is the one the other tests also expect.
        assertEquals("cqrjLFdxxo", driverRow().getParseObject("status_condutor")!!.objectId)
        // The shadow application records each startService call, and the first one after the
        // toggle must be the availability service.
        val started = shadowOf(app).nextStartedService
        assertEquals(ForegroundService::class.java.name, started.component!!.className)

        // Robolectric does not run a started service on its own, so the test builds it from the
        // recorded intent and delivers onStartCommand.
        val serviceController = Robolectric.buildService(ForegroundService::class.java, started).create().startCommand(0, 1)
        val service = serviceController.get()
        // The service must have called startForeground with a notification titled with the app
        // name.
        assertEquals(app.getString(R.string.app_name), shadowOf(shadowOf(service).lastForegroundNotification).contentTitle)
        // Exactly one work request carries this tag, so starting the service enqueued its
        // integrity work once.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("SERVICE_INTEGRITY_WORK_TAG").get().size)
        SessionManager.getInstance().lastTimeSaved = System.currentTimeMillis() // a save just now: only the 200 m rule sends the fix
        // This point is about 0.009° of latitude and 0.016° of longitude from the first, roughly
        // 1.9 km away and well past 200 m.
        locate(-23.5700, -46.6400)
        // the row as the server holds it (the app's own object shows its unsent changes too)
        idleUntil { JSONObject(TestBackend.operator("GET", "classes/Taxista/drvSeed001")).getJSONObject("localizacao").getDouble("latitude") < -23.565 }

        // A second click on the same toggle takes the driver back offline.
        binding.homeToggle.performClick()
        idleUntil { binding.homeStatusText.text == app.getString(R.string.home_status_offline) }
        assertEquals("6i2101yPwy", driverRow().getParseObject("status_condutor")!!.objectId)
        // nextStoppedService holds the stopService intent. The service object is then destroyed by
        // hand, because Robolectric does not destroy it itself.
        assertEquals(ForegroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        serviceController.destroy()
        controller.pause().stop().destroy()
    }

    /**
     * With the update block set to force, the main screen opens the update dialog. Its positive
     * button starts an activity that nothing resolves, and the screen must answer with the generic
     * error toast.
     */
    @Test
    fun aForcedUpdateAsksForTheStore_andWithoutAStoreSaysSoInsteadOfClosing() {
        val session = SessionManager.getInstance()
        // Session settings persist across tests, so the old intensity is kept here and put back in
        // the finally block even when an assertion fails.
        val intensity = session.updateBlockIntensity
        session.updateBlockIntensity = "force"
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
            idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            assertEquals(app.getString(R.string.home_update_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
            // From here on Robolectric throws ActivityNotFoundException for any intent that no
            // installed activity resolves, as on a device without a store.
            shadowOf(app).checkActivities(true)
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(app.getString(R.string.home_error_generic), ShadowToast.getTextOfLatestToast())
            controller.pause().stop().destroy()
        } finally {
            session.updateBlockIntensity = intensity
        }
    }

    /**
     * The services button shows an AlertDialog-backed DialogFragment tagged "services" in the
     * home's child fragment manager. After recreate, the new activity must restore it with its
     * list, and picking the item must dismiss it.
     */
    @Test
    fun theServicesButtonListsTheDriversServices_andTheListComesBackWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // These local functions look the fragment up again on each call, because recreate replaces
        // the activity, the home fragment and the dialog.
        fun home() = controller.get().supportFragmentManager.findFragmentById(R.id.main_container) as HomeFragment
        // A null at any step means the dialog is not up yet. The safe casts keep idleUntil polling
        // instead of throwing.
        fun list() = ((home().childFragmentManager.findFragmentByTag("services") as? DialogFragment)?.dialog as? AlertDialog)?.listView
        HomeBinding.bind(home().requireView()).homeServicesButton.performClick()
        idleUntil { list()?.adapter?.count == 1 }

        controller.recreate()
        idleUntil { list()?.adapter?.count == 1 }
        assertEquals("Carro", list()!!.adapter.getItem(0))
        // A null view at position 0 runs the list's item listener as a tap on its only row would.
        list()!!.performItemClick(null, 0, 0)
        idleUntil { home().childFragmentManager.findFragmentByTag("services") == null }
        controller.pause().stop().destroy()
    }

    /**
     * Going online needs both a location and GPS. With GPS on but no location, and then with GPS
     * off, the toggle leaves the driver offline with a message. Once GPS is back and a location
     * arrives, the driver goes online and the message is hidden.
     */
    @Test
    fun withoutGpsOrWithoutALocationTheDriverStaysOffline_andOnceBothAreBackGoesOnlineWithNoErrorLeft() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
        val home = controller.get().supportFragmentManager.findFragmentById(R.id.main_container) as HomeFragment
        val binding = HomeBinding.bind(home.requireView())
        // No location has been simulated in this test yet, so the toggle must fail with the
        // location message.
        binding.homeToggle.performClick()
        idleUntil { binding.homeMessageText.text == "invalid location" }

        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        binding.homeToggle.performClick()
        // These are asserted right after the click without waiting, so the GPS refusal must happen
        // within the click itself.
        assertEquals("GPS is not available", binding.homeMessageText.text)
        assertEquals(app.getString(R.string.home_status_offline), binding.homeStatusText.text)
        // The row keeps its offline pointer, and no service was started.
        assertEquals("6i2101yPwy", driverRow().getParseObject("status_condutor")!!.objectId)
        assertEquals(null, shadowOf(app).nextStartedService)

        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Simulates the location again on every poll until LocationManager2 reports a last
        // location.
        idleUntil { locate(-23.5610, -46.6560); LocationManager2.getLastLocation() != null } // the GPS's fixes, as they come
        binding.homeToggle.performClick()
        idleUntil { binding.homeStatusText.text == app.getString(R.string.home_status_online) }
        // The earlier error must be hidden, not just replaced with other text.
        assertEquals(View.GONE, binding.homeMessageText.visibility)
        controller.pause().stop().destroy()
    }

    /**
     * Each menu id is clicked through the activity shadow and must start the matching activity
     * class under com.quaderio.ui.
     */
    @Test
    fun eachMenuEntryOpensItsScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
        val screens = mapOf(
            R.id.menu_balance to "balance.BalanceActivity", R.id.menu_profile to "profile.ProfileActivity",
            R.id.menu_ride_preference to "ridepreference.RidePreferenceActivity",
            R.id.menu_notifications to "allnotifications.AllNotificationsActivity", R.id.menu_campaigns to "campaigns.CampaignsActivity",
            R.id.menu_share to "share.ShareActivity", R.id.menu_contact_us to "contact.ContactUsActivity",
            R.id.menu_gps_help to "gpshelp.GpsHelpActivity", R.id.menu_report_incident to "reportincident.ReportIncidentActivity",
            R.id.menu_diagnostic to "diagnostic.DiagnosticActivity", R.id.menu_permissions to "permissions.PermissionActivity")
        for ((item, screen) in screens) {
            // clickMenuItem returns whether the activity handled the item, so an unhandled id
            // fails here.
            assertTrue(shadowOf(controller.get()).clickMenuItem(item))
            // nextStartedActivity takes and removes the oldest recorded start, so each round of
            // the loop sees only its own click.
            assertEquals("com.quaderio.ui.$screen", shadowOf(app).nextStartedActivity.component!!.className)
        }
        controller.pause().stop().destroy()
    }

    /**
     * With the bubble setting on and the availability service running, stopping the activity must
     * add a window holding bubble_image. A tap on it opens MainActivity in a new task, and
     * starting the activity again removes the bubble.
     */
    @Test
    fun theBubbleShowsWhileTheAppIsInTheBackgroundAndATapOpensTheMainScreen() {
        SessionManager.getInstance().isBubbleButton = true
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
        val service = Robolectric.buildService(ForegroundService::class.java).create().startCommand(0, 1)
        // The window manager shadow lists the views added with addView, which is how the bubble is
        // found here and later checked to be gone.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE))

        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the bubble was added zero times or more than once.
        val bubble = windows.views.mapNotNull { it.findViewById<View>(R.id.bubble_image) }.single()
        // A down and an up at the same point, 10 ms apart, make a tap rather than a drag.
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10f, 10f, 0))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        // The start does not come from an activity, so its intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        controller.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(windows.views.none { it.findViewById<View>(R.id.bubble_image) != null })
        service.destroy()
        controller.pause().stop().destroy()
    }

    /**
     * The notification's single action is a PendingIntent. Sending it must stop the service and
     * kill the app's own process, which ShadowProcess records instead of doing.
     */
    @Test
    fun theNotificationsTurnOffActionStopsTheServiceAndTheApp() {
        val service = Robolectric.buildService(ForegroundService::class.java).create().startCommand(0, 1)
        // single() fails unless the foreground notification has exactly one action.
        val turnOff = shadowOf(service.get()).lastForegroundNotification.actions.single().actionIntent
        turnOff.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ForegroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        service.destroy()
    }

    /**
     * With location denied and an autostart settings activity installed, the main screen requests
     * PermissionActivity for a result. The test answers every card, and expects RESULT_OK, the
     * autostart flag saved, and LocationManager2 set up once the main screen receives the result.
     */
    @Test
    fun theMainScreenLeadsThroughTheMissingPermissionsToTheirResult() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Registering this component gives the autostart step a settings screen to open.
        shadowOf(app.packageManager).addActivityIfNotPresent(
            ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"))
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
        // The main screen starts the onboarding with startActivityForResult. The same intent is
        // used later to hand the result back.
        val request = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(PermissionActivity::class.java.name, request.intent.component!!.className)

        val permissions = Robolectric.buildActivity(PermissionActivity::class.java, request.intent).setup().get()
        // The card is the first child of the content view, bound with its generated binding.
        val card = TaximeterView.bind(permissions.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val titles = mutableListOf<CharSequence>()
        // Each round records a card's title, clicks its button, and finds the step by matching the
        // title against each step's title resource formatted with the app name. Because of this,
        // the answers do not depend on the order of the steps.
        while (!permissions.isFinishing) {
            titles.add(card.titleText.text)
            card.requestButton.performClick()
            when (val step = PermissionActivity.PermissionStep.entries.first { app.getString(it.titleRes, app.getString(R.string.app_name)) == titles.last() }) {
                PermissionActivity.PermissionStep.LOCATION -> {
                    shadowOf(app).grantPermissions(*step.permissions)
                    // Robolectric does not deliver a permission result by itself, so after
                    // granting in the shadow the test calls the activity's callback.
                    permissions.onRequestPermissionsResult(step.requestCode, step.permissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
                }
                PermissionActivity.PermissionStep.BATTERY -> {
                    val settings = shadowOf(permissions).nextStartedActivityForResult
                    // The battery settings screen is answered with RESULT_CANCELED, and the flow
                    // must still move on to the next card.
                    shadowOf(permissions).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
                }
                else -> assertEquals("com.miui.securitycenter", shadowOf(permissions).nextStartedActivity.component!!.packageName)
            }
        }
        // The recorded titles fix the order the cards came in: battery, then location, then
        // autostart.
        assertEquals(listOf(R.string.battery_dialog_title, R.string.location_dialog_title, R.string.auto_start_dialog_title)
            .map { app.getString(it, app.getString(R.string.app_name)) }, titles)
        assertEquals(Activity.RESULT_OK, shadowOf(permissions).resultCode)
        assertTrue(SessionManager.getInstance().isAutoStartPermission)

        // Hands RESULT_OK back for the onboarding's intent. The pause and resume then run onResume
        // again, after which LocationManager2 must be initialized.
        shadowOf(controller.get()).receiveResult(request.intent, Activity.RESULT_OK, null)
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(LocationManager2.isInitialized())
        controller.pause().stop().destroy()
    }
}
