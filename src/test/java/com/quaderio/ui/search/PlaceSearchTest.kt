/*
 * Holds search helpers that other tests use (openSearch, typeAndPick, returnedPlace) and one test
 * of the map row. typeAndPick types into the search field, advances the main looper, waits for the
 * expected number of rows, lays out the list and clicks one row. returnedPlace waits until the
 * activity finishes and returns the Place parcelable from its RESULT_PLACE result. The test picks
 * the map row, pans the map, confirms, feeds the map screen's result back to the search and checks
 * the returned place.
 */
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The search screen as its callers open it, once the config has set it to search while typing. */
fun openSearch(search: SimpleSearchActivity): SimpleSearchActivity = search.also {
    waitUntil { it.findViewById<View>(R.id.search_button).visibility == View.GONE }
}

fun typeAndPick(search: SimpleSearchActivity, text: String, rows: Int, row: Int) {
    search.findViewById<EditText>(R.id.search_input).apply { requestFocus(); setText(text) }
    // Advances the main looper one second, so work the screen posts with a delay after typing can
    // run.
    shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    val list = search.findViewById<RecyclerView>(R.id.search_list)
    // rows is the exact item count to wait for; a different count keeps the wait polling.
    waitUntil { list.adapter!!.itemCount == rows }
    // The list is measured and laid out by hand with fixed bounds; without layout it creates no
    // view holders, and the lookup below returns null.
    list.measure(0, 0)
    list.layout(0, 0, 1000, 2000)
    list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
}

fun returnedPlace(search: SimpleSearchActivity): Place {
    waitUntil { search.isFinishing }
    assertEquals(SimpleSearchActivity.RESULT_PLACE, shadowOf(search).resultCode)
    // The result carries the picked place as a parcelable extra named "place".
    return shadowOf(search).resultIntent.getParcelableExtra("place")!!
}

/** The map row of the place search geocodes the centre of the panned map. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestGeocoder::class])
class PlaceSearchTest {
    @Test
    fun theMapRowReturnsTheAddressAtTheCentreOfThePannedMap() {
        TestBackend.signIn()
        val search = openSearch(Robolectric.buildActivity(SimpleSearchActivity::class.java).setup().get())
        // Among the two rows for "Praça", row 1 is the map row; clicking it starts SearchOnMap for
        // a result.
        typeAndPick(search, "Praça", 2, 1)
        val mapIntent = shadowOf(search).nextStartedActivityForResult
        assertEquals(SearchOnMap::class.java.name, mapIntent.intent.component!!.className)
        val onMap = Robolectric.buildActivity(SearchOnMap::class.java, mapIntent.intent).setup().get()
        var map: GoogleMap? = null
        (onMap.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitUntil { map != null }
        // Moving the camera sets the centre that the screen geocodes; the shadow answers with
        // augusta's address.
        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(-23.5536, -46.6575), 15.5f))
        waitUntil { onMap.findViewById<TextView>(R.id.address_text).text == TestGeocoder.augusta.getAddressLine(0) }
        onMap.findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(onMap).resultCode)

        // The map screen's result goes back to the search, which then finishes with a place whose
        // description and latitude match the map centre.
        shadowOf(search).receiveResult(mapIntent.intent, Activity.RESULT_OK, shadowOf(onMap).resultIntent)
        val place = returnedPlace(search)
        assertEquals(TestGeocoder.augusta.getAddressLine(0), place.description)
        assertEquals(-23.5536, place.location!!.latitude, 1e-6)
    }
}
