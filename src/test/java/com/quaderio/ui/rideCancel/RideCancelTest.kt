package com.quaderio.ui.rideCancel

import android.webkit.WebView
import android.view.View
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.ui.Screens
import com.quaderio.ui.home.HomeFragment
import com.quaderio.core.RideManager
import com.quaderio.data.ParseRide
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The driver's cancel from the ride screen: the justification page of the server asks for the reason and saves it on
 * the ride, then calls the app, which ends the ride as canceled by the driver.
 */
@RunWith(RobolectricTestRunner::class)
class RideCancelTest {

    @Test
    fun aCancelWithAReasonEndsTheRideAsCanceledByTheDriver() {
        TestBackend.signIn()
        TestBackend.clearRides()
        val rideId = TestBackend.acceptedRide()
        val activity = Screens.main()
        activity.findViewById<View>(R.id.btnFinishRide).performClick()
        Screens.waitFor { activity.findViewById<WebView>(R.id.web_view) != null }
        val page = shadowOf(activity.findViewById<WebView>(R.id.web_view))
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.contains("/public/web/justification-cancel.html?&rideId=$rideId&type=driver"))
        val html = OkHttpClient().newCall(Request.Builder().url(page.lastLoadedUrl).build()).execute().body!!.string()
        assertTrue(html.contains("window.Android.finish()"))

        // what the page does with the reason picked, through the driver's session
        TestBackend.run {
            ParseObject.createWithoutData("Corrida", rideId).apply {
                put("cancelReason", JSONObject().put("reason", "Passageiro não apareceu").put("by", "driver"))
                save()
            }
        }
        (page.getJavascriptInterface("Android") as RideCancelFragment.WebAppBridge).finish()

        Screens.waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.ride_cancelled) }
        val ride = TestBackend.run { ParseQuery.getQuery<ParseObject>("Corrida").get(rideId) }
        assertEquals(ParseRide.Status.CanceledByDriver().objectId, ride.getParseObject("status")!!.objectId)
        assertEquals("Passageiro não apareceu", ride.getJSONObject("cancelReason")!!.getString("reason"))
        assertNull(RideManager.getTaximeterRide())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_container) is HomeFragment)
    }
}
