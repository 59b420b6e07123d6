/*
 * Drives the ride preference screen under Robolectric, with TestGeocoder standing in for the
 * device geocoder. openPreference builds MainActivity, clicks its menu entry and builds the
 * RidePreferenceActivity from the intent that click recorded. The test then opens the search
 * activity from the intent the screen started for a result, and feeds the search's result back
 * through receiveResult. After saving, it reads the Taxista row back through the backend. The
 * @After step removes the destination key, saves the driver and stops location updates, so every
 * test starts with no stored destination.
 */
package com.quaderio.ui.ridepreference

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.TestGeocoder
import com.quaderio.TestGeocoder.Companion.waitUntil
import com.quaderio.core.DriverStore
import com.quaderio.core.LocationManager2
import com.quaderio.ui.main.MainActivity
import com.quaderio.ui.search.SimpleSearchActivity
import com.quaderio.ui.search.openSearch
import com.quaderio.ui.search.returnedPlace
import com.quaderio.ui.search.typeAndPick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The destination preference from the main menu: an address found by the place search for the
 * typed text (Google Places as the seeded config names it, answering from the device's geocoder),
 * saved on the driver row and shown again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestGeocoder::class])
class RidePreferenceTest {
    /**
     * The first address line of the shadow's augusta fixture; both the shown text and the saved
     * row are compared with it.
     */
    private val address = TestGeocoder.augusta.getAddressLine(0)

    @After
    fun clear() {
        // The removal runs inside TestBackend.run and is followed by save, so the server row loses
        // its destination as well as the local copy.
        TestBackend.run { DriverStore.loadInstanceAsync().remove("destination"); DriverStore.save() }
        LocationManager2.stopLocationUpdates()
    }

    private fun openPreference(): RidePreferenceActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        shadowOf(main).clickMenuItem(R.id.menu_ride_preference)
        // Robolectric does not launch activities: the menu click only records an intent, so the
        // preference screen is built by hand from nextStartedActivity.
        return Robolectric.buildActivity(RidePreferenceActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun aDestinationSearchedFromTheMainMenuIsSavedOnTheDriverAndShownAgain() {
        TestBackend.signIn()
        val screen = openPreference()
        // Waiting for the counter text means the driver's data has loaded before the address row
        // is clicked.
        waitUntil { screen.findViewById<TextView>(R.id.txt_ride_preference_counter).text == "2 changes left today" }
        screen.findViewById<View>(R.id.txt_ride_preference_address).performClick()
        // The same intent is passed to receiveResult below, so the screen can match the result to
        // its request.
        val started = shadowOf(screen).nextStartedActivityForResult
        val search = openSearch(Robolectric.buildActivity(SimpleSearchActivity::class.java, started.intent).setup().get())
        // Types "Augusta", waits for exactly two rows and picks the first one.
        typeAndPick(search, "Augusta", 2, 0)
        val place = returnedPlace(search)
        assertEquals(TestGeocoder.augusta.latitude, place.location!!.latitude, 1e-6)
        // RESULT_PLACE is the code returnedPlace has just checked on the search, and the data is
        // the search's own result intent.
        shadowOf(screen).receiveResult(started.intent, SimpleSearchActivity.RESULT_PLACE, shadowOf(search).resultIntent)
        assertEquals(address, screen.findViewById<TextView>(R.id.txt_ride_preference_address).text)
        screen.findViewById<CheckBox>(R.id.check_ride_preference_active).isChecked = true
        screen.findViewById<View>(R.id.btn_save_ride_preference).performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }

        // The row is read from the server rather than from DriverStore, so this checks what the
        // save actually wrote.
        val saved = TestBackend.run { ParseQuery.getQuery<ParseObject>("Taxista").get("drvSeed001") }.getJSONObject("destination")!!
        assertEquals(address, saved.getString("address"))
        assertFalse(saved.getBoolean("used"))

        // A second, fresh screen must show the stored address, the checked box and an unchanged
        // count of 2, so this save did not use up a change.
        val again = openPreference()
        waitUntil { again.findViewById<TextView>(R.id.txt_ride_preference_address).text == address }
        assertTrue(again.findViewById<CheckBox>(R.id.check_ride_preference_active).isChecked)
        assertEquals("2 changes left today", again.findViewById<TextView>(R.id.txt_ride_preference_counter).text)
    }
}
