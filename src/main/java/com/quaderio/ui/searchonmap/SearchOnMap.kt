/*
 * Lets the user pick an address by panning a map and returns it to the calling activity. Whenever
 * the camera settles, its centre goes to SearchOnMapPresenter, which reverse-geocodes it and calls
 * back either showPlaceOnMap or showAddressError; both hide the loading spinner again. Only a
 * successful reply replaces selectedAddress, and the confirm button sends whatever selectedAddress
 * holds at that moment back under the "address" extra with RESULT_OK. The presenter is created in
 * onCreate and must exist before onMapReady or any camera-idle event calls updateAddress.
 */
package com.quaderio.ui.searchonmap

import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import databinding.SearchOnMapBinding
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.quaderio.R
import com.quaderio.core.LocationManager2
import com.quaderio.data.Place
import com.quaderio.utils.AnalyticsTracker
import com.quaderio.utils.hide
import com.quaderio.utils.isActive
import com.quaderio.utils.show
import java.util.Locale

class SearchOnMap : AppCompatActivity(), SearchOnMapView, OnMapReadyCallback {

    companion object {
        const val TAG = "SearchOnMap"
    }

    private lateinit var binding: SearchOnMapBinding

    private var googleMap: GoogleMap? = null

    private lateinit var presenter: SearchOnMapPresenter

    private var alertDialog: AlertDialog? = null

    /**
     * Last successfully geocoded place. Until a lookup succeeds this is the all-empty Place, and
     * that is what confirming returns.
     */
    private var selectedAddress: Place = Place("", "", "", "")

    /**
     * Called each time the map stops moving. It shows the loading state first, so the spinner
     * stays up until the presenter answers through showPlaceOnMap or showAddressError.
     */
    private fun handleCameraIdle(googleMap: GoogleMap) {
        this.showSearchLoading()
        val local = googleMap.cameraPosition.target
        presenter.updateAddress(local)
    }

    private fun handleConfirmClick(view: View) {
        this.returnSelectedAddress()
    }

    private fun returnSelectedAddress() {
        Log.d(TAG, "setResult address:$selectedAddress")
        val data = Intent()
        // The caller reads the chosen Place back under the key "address".
        data.putExtra("address", selectedAddress)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun showSearchLoading() {
        // Shows the loading text and spinner and hides the search text. showSearchText reverses
        // this when a result arrives.
        binding.addressText.text = getString(R.string.loading)
        val searchLoading = binding.searchLoading
        searchLoading.show()
        val searchText = binding.searchText
        searchText.hide()
    }

    fun showSearchText() {
        val searchLoading = binding.searchLoading
        searchLoading.hide()
        val searchText = binding.searchText
        searchText.show()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        Log.d(TAG, "onMapReady")
        this.googleMap = googleMap
        this.googleMap?.let {
            val local = it.cameraPosition.target
            // A camera target of exactly 0,0 is treated as no position yet. The map then jumps to
            // the last known location at zoom 15.5 and geocodes it at once. If getLastLocation
            // returns null, nothing is looked up until the user moves the map.
            if (local.latitude == 0.0 && local.longitude == 0.0) {
                val location = LocationManager2.getLastLocation()
                if (location != null) {
                    val localCurrent = LatLng(location.latitude, location.longitude)
                    it.moveCamera(CameraUpdateFactory.newLatLngZoom(localCurrent, 15.5f))
                    this.showSearchLoading()
                    this.presenter.updateAddress(localCurrent)
                }
            }
            // Registered after the initial moveCamera, so every later pan or zoom that ends
            // triggers a new lookup.
            it.setOnCameraIdleListener { handleCameraIdle(it) }
            val style = MapStyleOptions.loadRawResourceStyle(this,  R.raw.map_style)
            it.setMapStyle(style)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchOnMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.logEvent("search_on_map", mapOf())
        // create map
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
        // initialize presenter
        presenter = SearchOnMapPresenter(this, Geocoder(this, Locale.getDefault()))
        // action bar
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setTitle(R.string.map_search_hint)
        }
        // handle confirm btn
        binding.confirmButton.setOnClickListener {
            handleConfirmClick(it)
        }
    }

    /**
     * Returns true for every item. Only the home item acts, going back without setResult, so the
     * caller receives no address.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    override fun showAddressError() {
        this.showSearchText()
        // Restores the text to the previous selection's description, so a failed lookup keeps
        // showing the last good address.
        binding.addressText.text = this.selectedAddress.description
        if (!this.isActive()) {
            return
        }
        // Builds a new dialog only when none is currently showing, so repeated failures while one
        // is open do not stack dialogs.
        if (alertDialog == null || alertDialog?.isShowing == false) {
            alertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.genericErrorTitle)
                .setMessage(R.string.genericErrorText)
                .setPositiveButton(getString(R.string.ok), null)
                .setCancelable(false)
                .create()
            alertDialog?.show()
        }
    }

    override fun showPlaceOnMap(address: Place) {
        this.showSearchText()
        // Stored so that a later confirm returns this place.
        this.selectedAddress = address
        binding.addressText.text = this.selectedAddress.description
    }
}
