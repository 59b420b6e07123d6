package com.quaderio.ui.search

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.quaderio.R
import com.quaderio.TestBackend
import com.quaderio.TestGeocoder
import com.quaderio.TestGeocoder.Companion.waitUntil
import com.quaderio.data.Place
import com.quaderio.ui.searchonmap.SearchOnMap
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The place search: suggestions for the typed text (Google Places as the seeded config names it,
 * answering from the device's geocoder), picked and returned with their position; the map row
 * geocodes the centre of the panned map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestGeocoder::class])
class PlaceSearchTest {
    private val search = Robolectric.buildActivity(SimpleSearchActivity::class.java)
    private val list get() = search.get().findViewById<RecyclerView>(R.id.search_list)

    @Before
    fun open() {
        TestBackend.signIn()
        search.setup()
        // the autocomplete type hides the search button and searches while typing
        waitUntil { search.get().findViewById<View>(R.id.search_button).visibility == View.GONE }
    }

    private fun type(text: String) {
        search.get().findViewById<EditText>(R.id.search_input).apply { requestFocus(); setText(""); setText(text) }
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }

    private fun click(row: Int) {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    private fun returnedPlace(): Place {
        waitUntil { search.get().isFinishing }
        assertEquals(SimpleSearchActivity.RESULT_PLACE, shadowOf(search.get()).resultCode)
        return shadowOf(search.get()).resultIntent.getParcelableExtra("place")!!
    }

    @Test
    fun typedTextGivesPlacesAndThePickedOneGoesBackWithItsPosition() {
        type("Avenida Atlântica")
        waitUntil { search.get().findViewById<View>(R.id.empty_results).visibility == View.VISIBLE }

        type("Paulista")
        waitUntil { list.adapter!!.itemCount == 2 }
        click(0)
        val place = returnedPlace()
        assertEquals("Avenida Paulista, 1000 - Bela Vista", place.description)
        assertEquals(TestGeocoder.paulista.latitude, place.location!!.latitude, 1e-6)
    }

    @Test
    fun theMapRowReturnsTheAddressAtTheCentreOfThePannedMap() {
        click(0)
        val mapIntent = shadowOf(search.get()).nextStartedActivityForResult
        assertEquals(SearchOnMap::class.java.name, mapIntent.intent.component!!.className)
        val onMap = Robolectric.buildActivity(SearchOnMap::class.java, mapIntent.intent).setup()
        var map: GoogleMap? = null
        (onMap.get().supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitUntil { map != null }
        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(-23.5536, -46.6575), 15.5f))
        waitUntil { onMap.get().findViewById<TextView>(R.id.address_text).text == "Rua Augusta, 500 - Consolação" }
        onMap.get().findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(onMap.get()).resultCode)

        shadowOf(search.get()).receiveResult(mapIntent.intent, Activity.RESULT_OK, shadowOf(onMap.get()).resultIntent)
        val place = returnedPlace()
        assertEquals("Rua Augusta, 500 - Consolação", place.description)
        assertEquals(-23.5536, place.location!!.latitude, 1e-6)
    }
}
