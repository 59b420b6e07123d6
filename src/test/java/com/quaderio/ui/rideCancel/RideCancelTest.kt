/*
 * Checks the driver's cancel of an accepted ride against the test backend from two entries: the
 * finish button on the main screen's ride, and the cancel button on the ride detail reached from
 * the credits log. Both paths end in reasonPicked. It checks that the WebView loaded the server's
 * justification page for the ride, then saves a reason on the ride as that page would. Finally it
 * calls the bridge's finish and checks that the ride is canceled by the driver, the taximeter ride
 * is cleared and home is shown.
 */
package com.quaderio.ui.rideCancel

import android.content.DialogInterface
import android.os.Looper
import android.webkit.WebView
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.ui.Screens
import com.quaderio.ui.home.HomeFragment
import com.quaderio.ui.main.MainActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The driver's cancel from the ride screen: the justification page of the server asks for the reason and saves it on
 * the ride, then calls the app, which ends the ride as canceled by the driver. The detail of the ride in progress
 * offers the same cancel.
 */
@RunWith(RobolectricTestRunner::class)
class RideCancelTest {

    @Test
    fun aCancelWithAReasonEndsTheRideAsCanceledByTheDriver() {
        TestBackend.signIn()
        TestBackend.clearRides()
        // clearRides runs first, so the ride acceptedRide seeds is the driver's only one.
        val rideId = TestBackend.acceptedRide()
        val activity = Screens.main()
        // On the accepted ride's screen, this button leads straight to the cancel page.
        activity.findViewById<View>(R.id.btnFinishRide).performClick()
        reasonPicked(activity, rideId)
    }

    @Test
    fun theDetailOfTheRideInProgressOffersItsCancel_whoseDeclineLeavesTheRideAndWhoseConfirmAsksWhy() {
        TestBackend.signIn()
        TestBackend.clearRides()
        val rideId = TestBackend.acceptedRide()
        // the server's log of a debit for the ride, which the credits log lists
        val driver = JSONObject().put("__type", "Pointer").put("className", "Taxista").put("objectId", "drvSeed001")
        // A CreditLog row pointing at the driver and the ride makes the ride appear in the credits
        // list. The finally block deletes it by its returned objectId so later tests don't find
        // it.
        val log = JSONObject(TestBackend.operator("POST", "classes/CreditLog",
            JSONObject().put("taxista", driver).put("rideId", rideId).put("log", JSONObject().put("valorDebitado", 1.5)))).getString("objectId")
        try {
            val activity = Screens.main()
            shadowOf(activity).clickMenuItem(R.id.menu_credits)
            // Null until the recycler exists and has rows, so waitFor keeps polling.
            val list = { activity.findViewById<RecyclerView>(R.id.credits_usage_log_recycler)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
            Screens.waitFor { list() != null }
            // The row whose event_id text contains the ride id opens that ride's detail.
            Screens.rows(list()!!).first { it.findViewById<TextView>(R.id.event_id).text.contains(rideId) }.performClick()
            val cancel = { activity.findViewById<View>(R.id.btn_cancel_ride) }
            Screens.waitFor { cancel()?.isShown == true }
            assertTrue(activity.findViewById<View>(R.id.btn_return_to_ride).isShown)

            // Each answer opens the confirm dialog again, presses one of its buttons, and runs the
            // main looper so the outcome is applied before the checks.
            val answer = { button: Int ->
                cancel().performClick()
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
            answer(DialogInterface.BUTTON_NEGATIVE)
            // Declining leaves the ride accepted on the server and the cancel button still shown.
            assertEquals(ParseRide.Status.Accepted().objectId, status(rideId))
            assertTrue(cancel().isShown)
            answer(DialogInterface.BUTTON_POSITIVE)
            reasonPicked(activity, rideId)
        } finally {
            TestBackend.operator("DELETE", "classes/CreditLog/$log")
        }
    }

    /**
     * Reads the ride's status pointer id from the server through the driver's session.
     */
    private fun status(rideId: String) =
        TestBackend.run { ParseQuery.getQuery<ParseObject>("Corrida").get(rideId) }.getParseObject("status")!!.objectId

    // The cancel screen: the justification page of the server, where the reason is picked, then the ride canceled
    private fun reasonPicked(activity: MainActivity, rideId: String) {
        // The WebView appears only once the cancel screen is up, so its shadow is read after it
        // exists.
        Screens.waitFor { activity.findViewById<WebView>(R.id.web_view) != null }
        val page = shadowOf(activity.findViewById<WebView>(R.id.web_view))
        // The URL must be the justification page for this ride on the driver's side. The assert
        // message shows the URL actually loaded.
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.contains("/public/web/justification-cancel.html?&rideId=$rideId&type=driver"))
        // The page is fetched over HTTP because the shadow WebView renders nothing. Its script
        // must call finish on the Android bridge.
        val html = OkHttpClient().newCall(Request.Builder().url(page.lastLoadedUrl).build()).execute().body!!.string()
        assertTrue(html.contains("window.Android.finish()"))

        // what the page does with the reason picked, through the driver's session
        TestBackend.run {
            // Robolectric's WebView runs no JavaScript, so cancelReason is saved here the way the
            // page's script would save it.
            ParseObject.createWithoutData("Corrida", rideId).apply {
                put("cancelReason", JSONObject().put("reason", "Passageiro não apareceu").put("by", "driver"))
                save()
            }
        }
        (page.getJavascriptInterface("Android") as RideCancelFragment.WebAppBridge).finish()

        // After the bridge's finish, the app must show the toast, mark the ride canceled by the
        // driver while keeping the reason, clear the taximeter ride and bring home back.
        Screens.waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.ride_cancelled) }
        val ride = TestBackend.run { ParseQuery.getQuery<ParseObject>("Corrida").get(rideId) }
        assertEquals(ParseRide.Status.CanceledByDriver().objectId, ride.getParseObject("status")!!.objectId)
        assertEquals("Passageiro não apareceu", ride.getJSONObject("cancelReason")!!.getString("reason"))
        assertNull(RideManager.getTaximeterRide())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_container) is HomeFragment)
    }
}
