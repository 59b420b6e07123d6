package com.quaderio.ui.ridepreference

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.TestGeocoder.Companion.waitUntil
import com.quaderio.core.DriverStore
import com.quaderio.data.Place
import com.quaderio.ui.search.SimpleSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The destination preference: an address from the search, saved on the driver row and shown again. */
@RunWith(RobolectricTestRunner::class)
class RidePreferenceTest {
    private val address = "Rua Augusta, 500 - Consolação"

    @Before
    fun signIn() {
        TestBackend.signIn()
    }

    @After
    fun clear() {
        TestBackend.run { DriverStore.loadInstanceAsync().remove("destination"); DriverStore.save() }
    }

    @Test
    fun aDestinationFromTheSearchIsSavedOnTheDriverAndShownAgain() {
        val screen = Robolectric.buildActivity(RidePreferenceActivity::class.java).setup().get()
        val counter = screen.findViewById<TextView>(R.id.txt_ride_preference_counter)
        waitUntil { counter.text == "2 changes left today" }
        screen.findViewById<View>(R.id.txt_ride_preference_address).performClick()
        val search = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SimpleSearchActivity::class.java.name, search.intent.component!!.className)
        val place = Place("", address, "Rua Augusta", "Consolação")
        shadowOf(screen).receiveResult(search.intent, SimpleSearchActivity.RESULT_PLACE, Intent().putExtra("place", place))
        screen.findViewById<CheckBox>(R.id.check_ride_preference_active).isChecked = true
        screen.findViewById<View>(R.id.btn_save_ride_preference).performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }

        val saved = TestBackend.run { ParseQuery.getQuery<ParseObject>("Taxista").get("drvSeed001") }.getJSONObject("destination")!!
        assertEquals(address, saved.getString("address"))
        assertFalse(saved.getBoolean("used"))

        val again = Robolectric.buildActivity(RidePreferenceActivity::class.java).setup().get()
        waitUntil { again.findViewById<TextView>(R.id.txt_ride_preference_address).text == address }
        assertTrue(again.findViewById<CheckBox>(R.id.check_ride_preference_active).isChecked)
        assertEquals("2 changes left today", again.findViewById<TextView>(R.id.txt_ride_preference_counter).text)
    }
}
