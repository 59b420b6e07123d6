package com.quaderio.ui.main

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import org.robolectric.RuntimeEnvironment
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.core.DriverStore
import com.quaderio.services.ForegroundService
import com.quaderio.ui.home.HomeFragment
import databinding.HomeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * The main screen as the signed-in driver reaches it: home, going online and offline with the
 * availability service, its notification and location updates, the menu, the bubble and the
 * permission onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        TestBackend.signIn()
        TestBackend.clearRides()
        // Offline, as the seed leaves the driver
        TestBackend.run {
            DriverStore.load()
            DriverStore.status = DriverStore.DriverStatus.StatusOffline()
            DriverStore.save()
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
    }

    private fun locate(lat: Double, lng: Double) {
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
    }

    private fun driverRow(): ParseObject = ParseQuery.getQuery<ParseObject>("Taxista").get("drvSeed001")

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun goingOnlineSavesTheStatusAndRunsTheServiceWithLocationsAndGoingOfflineStopsIt() {
        locate(-23.5610, -46.6560)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = main.supportFragmentManager.findFragmentById(R.id.main_container) as HomeFragment
        val binding = HomeBinding.bind(home.requireView())
        idleUntil { binding.homeStatusText.text == app.getString(R.string.home_status_offline) }

        binding.homeToggle.performClick()
        idleUntil { binding.homeStatusText.text == app.getString(R.string.home_status_online) }
        assertEquals("cqrjLFdxxo", driverRow().getParseObject("status_condutor")!!.objectId)
        val started = shadowOf(app).nextStartedService
        assertEquals(ForegroundService::class.java.name, started.component!!.className)

        val service = Robolectric.buildService(ForegroundService::class.java, started).create().startCommand(0, 1).get()
        assertEquals(app.getString(R.string.app_name), shadowOf(shadowOf(service).lastForegroundNotification).contentTitle)
        locate(-23.5700, -46.6400)
        idleUntil { driverRow().getParseGeoPoint("localizacao")!!.latitude < -23.565 }

        binding.homeToggle.performClick()
        idleUntil { binding.homeStatusText.text == app.getString(R.string.home_status_offline) }
        assertEquals("6i2101yPwy", driverRow().getParseObject("status_condutor")!!.objectId)
        assertEquals(ForegroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }
}
