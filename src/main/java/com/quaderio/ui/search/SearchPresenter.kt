/*
 * Turns typed text into Place suggestions for the view, using the search API that the app config
 * names, and resolves a chosen suggestion's position before handing it back. attachClient must run
 * before search or selectPlace take the Google path, since both dereference the stored
 * PlacesClient. attachClient also sends the view a search type built from the config. The session
 * token, set at construction or by updateSessionToken, goes into each Google prediction request.
 * Every failure is logged and shown as a generic error.
 */
package com.quaderio.ui.search

import app.ui.BasePresenter
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.quaderio.R
import com.quaderio.core.AppConfigManager
import com.quaderio.core.LocationManager2
import com.quaderio.data.Place
import com.quaderio.services.RetrofitClient
import com.quaderio.utils.onMainThread
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Suggestions for the typed text from the search API the config names: Google Places through the
 * client, or HERE autosuggest near the driver, whose suggestions carry their position.
 */
class SearchPresenter(private val view: SearchView, private var sessionToken: AutocompleteSessionToken?) : BasePresenter() {

    private var placesClient: PlacesClient? = null

    fun attachClient(client: PlacesClient) {
        placesClient = client
        // The config may still need loading, so the search type reaches the view asynchronously
        // after the client is stored.
        launch {
            try {
                val config = AppConfigManager.getConfigOrLoad()
                onMainThread { view.setupSearchType("${config.searchType}_${config.searchApi}") }
            } catch (e: Exception) {
                // The search button stays, and a search tells of the failure.
                e.printStackTrace()
            }
        }
    }

    fun updateSessionToken(token: AutocompleteSessionToken?) {
        sessionToken = token
    }

    fun search(query: String) {
        launch {
            try {
                val config = AppConfigManager.getConfigOrLoad()
                // Any searchApi value other than exactly "GOOGLE" takes the HERE path.
                val places = if (config.searchApi == "GOOGLE") {
                    val request = FindAutocompletePredictionsRequest.builder().setQuery(query).setSessionToken(sessionToken).build()
                    placesClient!!.findAutocompletePredictions(request).await().autocompletePredictions.mapTo(ArrayList()) {
                        // Predictions carry no position here; selectPlace fetches it later when
                        // location is null.
                        Place(it.placeId, it.getFullText(null).toString(), it.getPrimaryText(null).toString(), it.getSecondaryText(null).toString())
                    }
                } else {
                    // Joins the last location as "lat,lng"; with no known location, near is null.
                    val near = LocationManager2.getLastLocation()?.let { "${it.latitude},${it.longitude}" }
                    // execute() blocks inside this coroutine. A null body or a null item list
                    // yields no suggestions.
                    val items = RetrofitClient.hereMapsApi(config.searchToken ?: "").autosuggest(query, near).execute().body()?.items
                    // Items lacking either coordinate are dropped, which makes the non-null
                    // assertions below hold. The kept items have a position, so selectPlace never
                    // fetches for them despite their empty placeId.
                    items.orEmpty().filter { it.position?.lat != null && it.position?.lng != null }.mapTo(ArrayList()) {
                        // The address label fills both the full and the secondary text, and the
                        // title fills the primary text.
                        Place("", it.address?.label ?: "", it.title ?: "", it.address?.label ?: "", LatLng(it.position!!.lat!!, it.position!!.lng!!))
                    }
                }
                onMainThread { if (places.isEmpty()) view.showEmptyState() else view.showPlaces(places) }
            } catch (e: Exception) {
                e.printStackTrace()
                onMainThread { view.showErrorMessage(R.string.error_generic) }
            }
        }
    }

    /** A suggestion without a position gets it from the client before it goes back. */
    fun selectPlace(place: Place) {
        launch {
            try {
                // Only LAT_LNG is requested, and the position is written into the same Place
                // object that goes to the view.
                if (place.location == null) {
                    val request = FetchPlaceRequest.newInstance(place.placeId, listOf(com.google.android.libraries.places.api.model.Place.Field.LAT_LNG))
                    place.location = placesClient!!.fetchPlace(request).await().place.latLng
                }
                onMainThread { view.onPlaceSelected(place) }
            } catch (e: Exception) {
                e.printStackTrace()
                onMainThread { view.showErrorMessage(R.string.error_generic) }
            }
        }
    }
}
