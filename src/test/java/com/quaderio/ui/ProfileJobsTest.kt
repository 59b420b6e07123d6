/*
 * Exercises the profile and account screens under Robolectric against the test backend, signed in
 * as the seeded driver by @Before. Screens are reached from the main menu's profile entry and then
 * the profile's popup menu, whose listener is called through the shadow and whose started intent
 * is built into a real activity. Tests that change the driver's Taxista row read it back with
 * ParseQuery to check what was stored. They restore the seeded value in finally, so later tests
 * see the same record.
 */
package com.quaderio.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import com.parse.ParseException
import com.parse.ParseUser
import com.quaderio.ui.paymentmethod.PaymentMethodActivity
import com.quaderio.ui.profile.ProfileActivity
import com.quaderio.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.core.DriverStore
import com.quaderio.ui.Screens.online
import com.quaderio.ui.Screens.fromMenu
import com.quaderio.ui.Screens.texts
import com.quaderio.ui.Screens.waitFor
import com.quaderio.ui.driverdescription.DriverDescriptionActivity
import com.quaderio.ui.performance.PerformanceActivity
import com.quaderio.ui.ratings.RatingsActivity
import com.quaderio.ui.services.ServicesActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The driver's profile and account screens against the backend stand-in, with the seeded driver
 * signed in, from the main screen's menu: the profile, and from its menu ratings, services offered,
 * description, performance and logout.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    @Before
    fun signIn() {
        TestBackend.signIn()
        TestBackend.run { DriverStore.load() }
        online()
    }

    /**
     * A synchronous query by object id, run anew on each call, so assertions read what the server
     * holds after a save.
     */
    private fun driverRow() = ParseQuery.getQuery<ParseObject>("Taxista").get("drvSeed001")

    /** The profile, from the main screen's menu, once it shows the driver's record. */
    private fun profile(): ProfileActivity = fromMenu<ProfileActivity>(R.id.menu_profile).also { profile ->
        waitFor { profile.findViewById<TextView>(R.id.driver_id_value).text == "drvSeed001" }
    }

    /** The screen an entry of the profile's menu opens. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> fromProfile(itemId: Int, profile: ProfileActivity = profile()): T {
        // The overflow button opens a popup menu; the item click is delivered by calling the
        // latest menu's listener directly.
        profile.findViewById<View>(R.id.more_profile_button).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(itemId))
        val intent = shadowOf(profile).nextStartedActivity
        // The class comes from the started intent's component name, so T is only an unchecked cast
        // and a mismatch surfaces as a ClassCastException at the caller.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    @Test
    fun theProfileShowsTheDriversRecordAndOpensThePaymentMethods() {
        val profile = profile()
        fun text(id: Int) = profile.findViewById<TextView>(id).text.toString()
        // Counts the driver's Corrida rows whose status points to the StatusCorrida row with that
        // fixed id; the pointer is built without fetching, and the profile's finished-rides figure
        // must equal this count.
        val finished = ParseQuery.getQuery<ParseObject>("Corrida").whereEqualTo("taxista", driverRow())
            .whereEqualTo("status", ParseObject.createWithoutData("StatusCorrida", "zlksRkYJqc")).count()
        // Expected texts pair by position with the view ids below; the rating shows two decimals.
        assertEquals(listOf("Carlos Motorista", "ABC1D23", "Onix", "2020", "4.80", "$finished", "Carro", "Motorista desde 2015."),
            listOf(R.id.driver_name_value, R.id.driver_license_plate_value, R.id.driver_vehicle_model_value, R.id.driver_vehicle_year_value,
                R.id.driver_rating_value, R.id.driver_finished_rides_value, R.id.driver_vehicle_service_value, R.id.driver_description_value).map(::text))
        // fromProfile builds whatever class the intent names, so this checks that the payment
        // entry starts PaymentMethodActivity.
        assertTrue(fromProfile<Activity>(R.id.menu_payment, profile) is PaymentMethodActivity)
    }

    @Test
    fun aMissingColourIsAskedForAndSaved() {
        // An empty cor_carro makes the profile ask for the colour in a dialog as soon as it opens;
        // finally restores Prata even if an assertion fails.
        driverRow().apply { put("cor_carro", "") }.save()
        try {
            val profile = profile()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            waitFor { dialog.isShowing }
            // The gender row is hidden, so the dialog asks only for the colour.
            assertEquals(View.GONE, dialog.findViewById<View>(R.id.llGender)!!.visibility)
            dialog.findViewById<Spinner>(R.id.colorSpinner)!!.setSelection(2)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val silver = profile.resources.getStringArray(R.array.colors_driver_app)[2]
            // Position 2 is read from two arrays: the screen shows the colors_driver_app_keys
            // entry while the row must store the colors_driver_app entry.
            waitFor { profile.findViewById<TextView>(R.id.driver_vehicle_color_value).text == profile.resources.getStringArray(R.array.colors_driver_app_keys)[2] }
            assertEquals(silver, driverRow().getString("cor_carro"))
        } finally {
            driverRow().apply { put("cor_carro", "Prata") }.save()
        }
    }

    @Test
    fun logoutEndsTheSessionOnTheServerAndReturnsToTheSplash() {
        // Kept before logout so the same token can be tried afterwards.
        val token = ParseUser.getCurrentUser().sessionToken
        val profile = profile()
        profile.findViewById<View>(R.id.more_profile_button).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_logout))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is captured inside the wait.
        waitFor { shadowOf(profile).nextStartedActivity?.also { next = it } != null }
        assertEquals(SplashActivity::class.java.name, next!!.component!!.className)
        assertEquals(null, ParseUser.getCurrentUser())
        // If become succeeds, exceptionOrNull is null and the cast fails the test; otherwise the
        // code must be INVALID_SESSION_TOKEN, showing the server ended the session and not just
        // the local user.
        val refused = runCatching { ParseUser.become(token) }.exceptionOrNull() as ParseException
        assertEquals(ParseException.INVALID_SESSION_TOKEN, refused.code)
    }

    @Test
    fun ratingsListThePassengersComments() {
        val list = fromProfile<RatingsActivity>(R.id.menu_ratings).findViewById<RecyclerView>(R.id.ratingsRecyclerView)
        // Waits for at least three rows, then checks only that the three seeded comments are among
        // the bound texts.
        waitFor { (list.adapter?.itemCount ?: 0) >= 3 }
        val comments = texts(list, R.id.pessoa_avaliacao)
        assertTrue("$comments", comments.containsAll(listOf("Motorista muito educado.", "Carro limpo, chegou rápido.", "Ótima conversa.")))
    }

    @Test
    fun aChangedServiceSetIsStoredOnTheDriverAndNoneIsRefused() {
        val activity = fromProfile<ServicesActivity>(R.id.menu_services)
        val list = activity.findViewById<RecyclerView>(R.id.service_options_list)
        // The checkboxes are taken from the two laid-out rows, so clicks reach the rows on screen.
        waitFor { list.childCount == 2 }
        val checks = (0 until 2).map { list.getChildAt(it).findViewById<CheckBox>(R.id.service_check) }
        try {
            // With every box cleared, saving must be refused with the empty_services toast.
            checks.filter { it.isChecked }.forEach { it.performClick() }
            activity.findViewById<View>(R.id.save_service_button).performClick()
            assertEquals(activity.getString(R.string.empty_services), ShadowToast.getTextOfLatestToast())

            // All boxes were cleared above, so one click each checks both services.
            checks.forEach { it.performClick() }
            activity.findViewById<View>(R.id.save_service_button).performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.save_profile_message_success) }
            val stored = driverRow().getJSONArray("servicos_prestados")!!
            // Compared as a set, so the order in which the screen writes the ids does not matter.
            assertEquals(setOf("srvCarro01", "srvMoto001"), List(stored.length()) { stored.getString(it) }.toSet())
        } finally {
            // Restores the seeded single service.
            driverRow().apply { put("servicos_prestados", JSONArray(listOf("srvCarro01"))) }.save()
        }
    }

    @Test
    fun aNewDescriptionIsStoredAndAShortOrLongOneIsRefused() {
        val activity = fromProfile<DriverDescriptionActivity>(R.id.menu_driver_description)
        val input = activity.findViewById<TextView>(R.id.description_input)
        val layout = activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.description_layout)
        val save = activity.findViewById<View>(R.id.btn_continue)
        // Editing starts only once the seeded description is shown, so the load cannot overwrite
        // the typed text.
        waitFor { input.text.toString() == "Motorista desde 2015." }
        try {
            input.text = "Curta demais."
            save.performClick()
            // A too-short text sets the layout's error, while 301 characters instead shows a toast
            // and clears the error.
            assertEquals(activity.getString(R.string.description_min_length), layout.error)

            input.text = "x".repeat(301)
            save.performClick()
            assertEquals(activity.getString(R.string.description_max_length), ShadowToast.getTextOfLatestToast())
            assertEquals(null, layout.error)

            // The stored value below lacks the surrounding spaces, so saving trims them.
            input.text = "  Dirijo com cuidado e conheço bem a cidade.  "
            save.performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.save_profile_message_success) }
            assertEquals("Dirijo com cuidado e conheço bem a cidade.", driverRow().getString("description"))
        } finally {
            driverRow().apply { put("description", "Motorista desde 2015.") }.save()
        }
    }

    @Test
    fun performanceShowsTheRideStatusesOfTheDriversSessions() {
        val list = fromProfile<PerformanceActivity>(R.id.menu_performance).findViewById<ListView>(R.id.performance_list)
        waitFor { (list.adapter?.count ?: 0) >= 3 }
        // Rows are each item's toString, so the checks below match substrings such as status ·
        // ride id · number.
        val rows = List(list.adapter.count) { list.adapter.getItem(it).toString() }
        assertTrue(rows.any { "FINISHED · rideDone01 · 24" in it })
        assertTrue(rows.any { "REJECTED · rideReq001 · 18" in it })
    }
}
