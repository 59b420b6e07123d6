package com.quaderio.ui

import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.core.DriverStore
import com.quaderio.ui.Screens.online
import com.quaderio.ui.Screens.open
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
 * signed in: ratings, services offered, description, performance.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    @Before
    fun signIn() {
        TestBackend.signIn()
        TestBackend.run { DriverStore.load() }
        online()
    }

    private fun driverRow() = ParseQuery.getQuery<ParseObject>("Taxista").get("drvSeed001")

    @Test
    fun ratingsListThePassengersComments() {
        val list = open(RatingsActivity::class.java).findViewById<RecyclerView>(R.id.ratingsRecyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) >= 3 }
        val comments = texts(list, R.id.pessoa_avaliacao)
        assertTrue("$comments", comments.containsAll(listOf("Motorista muito educado.", "Carro limpo, chegou rápido.", "Ótima conversa.")))
    }

    @Test
    fun aChangedServiceSetIsStoredOnTheDriverAndNoneIsRefused() {
        val activity = open(ServicesActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.service_options_list)
        waitFor { list.childCount == 2 }
        val checks = (0 until 2).map { list.getChildAt(it).findViewById<CheckBox>(R.id.service_check) }
        try {
            checks.filter { it.isChecked }.forEach { it.performClick() }
            activity.findViewById<android.view.View>(R.id.save_service_button).performClick()
            assertEquals(activity.getString(R.string.empty_services), ShadowToast.getTextOfLatestToast())

            checks.forEach { it.performClick() }
            activity.findViewById<android.view.View>(R.id.save_service_button).performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.save_profile_message_success) }
            val stored = driverRow().getJSONArray("servicos_prestados")!!
            assertEquals(setOf("srvCarro01", "srvMoto001"), List(stored.length()) { stored.getString(it) }.toSet())
        } finally {
            driverRow().apply { put("servicos_prestados", JSONArray(listOf("srvCarro01"))) }.save()
        }
    }

    @Test
    fun aNewDescriptionIsStoredAndAShortOrLongOneIsRefused() {
        val activity = open(DriverDescriptionActivity::class.java)
        val input = activity.findViewById<TextView>(R.id.description_input)
        val layout = activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.description_layout)
        val save = activity.findViewById<android.view.View>(R.id.btn_continue)
        waitFor { input.text.toString() == "Motorista desde 2015." }
        try {
            input.text = "Curta demais."
            save.performClick()
            assertEquals(activity.getString(R.string.description_min_length), layout.error)

            input.text = "x".repeat(301)
            save.performClick()
            assertEquals(activity.getString(R.string.description_max_length), ShadowToast.getTextOfLatestToast())
            assertEquals(null, layout.error)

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
        val list = open(PerformanceActivity::class.java).findViewById<ListView>(R.id.performance_list)
        waitFor { (list.adapter?.count ?: 0) >= 3 }
        val rows = List(list.adapter.count) { list.adapter.getItem(it).toString() }
        assertTrue(rows.any { "FINISHED · rideDone01 · 24" in it })
        assertTrue(rows.any { "REJECTED · rideReq001 · 18" in it })
    }
}
