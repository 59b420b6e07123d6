/*
 * Turns a map coordinate into a Place by reverse geocoding in a coroutine launched from
 * BasePresenter, then reports to the view inside onMainThread. Success goes to showPlaceOnMap and
 * any failure to showAddressError.
 */
package com.quaderio.ui.searchonmap

import android.location.Geocoder
import android.util.Log
import app.ui.BasePresenter
import com.google.android.gms.maps.model.LatLng
import com.quaderio.data.Place
import com.quaderio.utils.onMainThread
import kotlinx.coroutines.launch

class SearchOnMapPresenter(private val view: SearchOnMapView, private val geocoder: Geocoder) :
    BasePresenter() {

    companion object {
        private const val TAG = "SearchOnMapPresenter"
    }

    /**
     * Starts at 0,0, so a request for exactly 0,0 returns early.
     */
    private var lastLatLng: LatLng = LatLng(0.0, 0.0)

    fun updateAddress(local: LatLng) {
        // Exact double comparison, so a coordinate that differs only slightly from lastLatLng
        // still triggers a lookup.
        if (lastLatLng.latitude == local.latitude && lastLatLng.longitude == local.longitude) {
            return
        }
        Log.d("SearchOnMap", "updateAddress local:$local")
        launch {
            try {
                // Asks for at most one result. A null or empty list is turned into an exception so
                // that it takes the error path.
                val locations = geocoder.getFromLocation(local.latitude, local.longitude, 1)
                val address = locations?.firstOrNull() ?: throw Exception("Address is null")
                val place = Place(
                    "",
                    address.getAddressLine(0),
                    address.thoroughfare,
                    address.getAddressLine(0),
                )
                // The Place keeps the coordinate that was queried, not one taken from the
                // geocoder's result.
                place.location = local
                Log.d(TAG, "updateAddress success:$place")
                onMainThread {
                    view.showPlaceOnMap(place)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d(TAG, "updateAddress error:${e.message}")
                onMainThread {
                    view.showAddressError()
                }
            }
        }
    }
}
