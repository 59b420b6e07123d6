/*
 * Replaces Geocoder with a fixed list of three São Paulo addresses, so screens that search or
 * reverse-geocode get the same results on every run. A name lookup keeps the entries whose first
 * address line contains the text, ignoring case. A position lookup sorts all entries by their
 * distance from the point. Both then trim the result to maxResults.
 */
package com.quaderio

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import java.util.Locale
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's geocoder in the tests: a small address book, looked up by text (the lines that
 * contain it) and by position (the nearest entries).
 */
@Implements(Geocoder::class)
class TestGeocoder {
    @Implementation
    protected fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        places.filter { it.getAddressLine(0).contains(locationName, ignoreCase = true) }.take(maxResults)

    /**
     * With maxResults 1 this gives only the nearest entry; a point at augusta's coordinates
     * returns augusta first.
     */
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        places.sortedBy { metres(latitude, longitude, it.latitude, it.longitude) }.take(maxResults)

    companion object {
        val paulista = address("Avenida Paulista, 1000 - Bela Vista", "Avenida Paulista", -23.5653, -46.6515)
        val augusta = address("Rua Augusta, 500 - Consolação", "Rua Augusta", -23.5534, -46.6577)
        val places = listOf(paulista, augusta, address("Praça da Sé - Sé", "Praça da Sé", -23.5503, -46.6340))

        private fun address(line: String, street: String, lat: Double, lng: Double) = Address(Locale.getDefault()).apply {
            setAddressLine(0, line)
            thoroughfare = street
            locality = "São Paulo"
            latitude = lat
            longitude = lng
        }

        // Location.distanceBetween writes the distance in metres to the first slot of the array,
        // and only that slot is read.
        fun metres(lat1: Double, lng1: Double, lat2: Double, lng2: Double) =
            FloatArray(1).also { Location.distanceBetween(lat1, lng1, lat2, lng2, it) }[0].toDouble()

        /** Lets the main looper run until the screen shows what the test waits for. */
        fun waitUntil(condition: () -> Boolean) {
            // Fails with an IllegalStateException once 20 seconds of wall-clock time have passed;
            // the check runs before each idle pass.
            val end = System.currentTimeMillis() + 20_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }
    }
}
