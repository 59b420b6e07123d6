/*
 * Wraps the fused location provider as a single shared instance that is created only after the
 * device's location settings pass a check, and then receives periodic fixes on the main looper.
 * Each fix is checked for mock origin, screened by ViewUtils.isValidLocation, and passed through a
 * KalmanFilter. Only fixes the filter marks VALID are smoothed, stored as lastLocation and
 * broadcast as LocationInfo to a static observer list. Companion helpers read the stored or last
 * known location, reverse-geocode it into a short address, and stop updates by clearing the
 * instance, after which initializeLocationSettings must run again.
 */
package com.quaderio.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.IntentSender
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import com.quaderio.services.logging.LoggingManager
import com.quaderio.utils.KalmanFilter
import com.quaderio.utils.ViewUtils
import kotlinx.coroutines.tasks.await
import java.io.IOException
import java.util.Date
import java.util.Locale

/**
 * The instance is itself the LocationCallback that is registered with the fused client, so
 * onLocationResult below receives every update.
 */
@SuppressLint("MissingPermission")
class LocationManager2 private constructor(private val activity: Activity) :
    LocationCallback() {

    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)
    /**
     * Most recent fix accepted by the filter, or the provider's last known location preloaded in
     * init.
     */
    private var lastLocation: Location? = null
    private var previousLocation: Location? = null
    /**
     * Replaced with a fresh KalmanFilter(25f) on a RESET result and by focusOnMyLocation, which
     * discards any accumulated filter state.
     */
    private var filter: KalmanFilter? = null

    interface LocationObserver {
        /**
         * Called for every incoming mock fix, before validation, so a mock fix can still be
         * delivered through onLocationUpdate afterwards.
         */
        fun onMockLocation()
        fun onLocationUpdate(locationInfo: LocationInfo)
    }

    data class LocationInfo(
        val latitude: Double,
        val longitude: Double,
        val rotation: Float,
        val accuracy: Float,
        val speed: Float,
        val age: Long,
        val createdAt: Date,
    )

    companion object {
        private const val TAG = "LocationManager"
        /**
         * Static, so observers survive stopLocationUpdates and re-initialisation, and they receive
         * updates from whichever instance is current.
         */
        private val observers = ArrayList<LocationObserver>()
        /**
         * Set only by the settings-success listener and cleared by the failure listener or
         * stopLocationUpdates, so it stays null until the settings check succeeds.
         */
        private var instance: LocationManager2? = null
        /**
         * Request code passed to startResolutionForResult, so the activity can recognise the
         * result of the settings dialog.
         */
        private const val REQUEST_CHECK_SETTINGS: Int = 1000

        fun addObserver(observer: LocationObserver) {
            observers.add(observer)
        }

        fun removeObserver(observer: LocationObserver) {
            observers.remove(observer)
        }

        private fun createLocationRequest(): LocationRequest {
            return LocationRequest.create()
                .setInterval(10000) // Intervalo de atualização em milissegundos
                .setFastestInterval(5000) // Intervalo mais rápido em milissegundos
                .setPriority(100) // Prioridade alta de precisão
        }

        /**
         * Asynchronous: it returns at once, and the instance exists only after the success
         * listener runs. The listeners are bound to the activity, so they are removed if that
         * activity stops first.
         */
        fun initializeLocationSettings(activity: Activity) {
            Log.d(TAG, "initializeLocationSettings: activity=$activity")
            val locationRequest = createLocationRequest()

            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)

            val client = LocationServices.getSettingsClient(activity)
            val task = client.checkLocationSettings(builder.build())

            task.addOnSuccessListener(activity) { locationSettingsResponse ->
                Log.d(TAG, "initializeLocationSettings: onSuccess")
                // As configurações de localização foram atendidas; inicia o recebimento de localizações.
                if (instance == null) {
                    // Creating the instance only when none exists keeps a repeated successful
                    // check from registering a second callback.
                    instance = LocationManager2(activity)

                    instance?.let { instance ->
                        instance.fusedLocationClient
                            ?.requestLocationUpdates(createLocationRequest(), instance, Looper.getMainLooper())
                    }
                }
            }
            task.addOnFailureListener(activity, OnFailureListener { exception ->
                exception.printStackTrace()
                LoggingManager.getInstance().log(
                    TAG,
                    "initializeLocationSettings: onFailure:${exception.message}"
                )
                Log.d(TAG, "initializeLocationSettings: onFailure:${exception.message}")
                // Unregisters the old callback before the reference is dropped, so a stale
                // instance stops receiving fixes.
                instance?.let { it.fusedLocationClient.removeLocationUpdates(it) }
                instance = null
                // Only resolvable failures show the system dialog. Other failures leave the
                // instance null with no retry.
                if (exception is ResolvableApiException) {
                    try {
                        exception.startResolutionForResult(activity,
                            REQUEST_CHECK_SETTINGS
                        )
                    } catch (sendEx: IntentSender.SendIntentException) {
                        sendEx.printStackTrace()
                    }
                }
            })
        }

        suspend fun focusOnMyLocation() {
            Log.d(TAG, "focusOnMyLocation:")
            // A fresh filter makes the next fix be judged without earlier state.
            instance?.filter = KalmanFilter(25f)
            val locationResult = LocationResult.create(
                mutableListOf(
                    getInstance()?.fusedLocationClient?.lastLocation?.await()
                )
            )
            // Feeds the last known location through the same pipeline as a live update, so
            // observers and lastLocation are updated the same way.
            getInstance()?.onLocationResult(locationResult)
        }

        /**
         * Returns null when there is no instance or the provider has no last location. It builds
         * LocationInfo straight from the raw fix, with no filtering and no mock check.
         */
        suspend fun fetchCurrentLocation(): LocationInfo? {
            return getInstance()
                ?.fusedLocationClient
                ?.lastLocation
                ?.await()
                ?.let { location ->
                    LocationInfo(
                        latitude = location.latitude,
                        longitude = location.longitude,
                        rotation = when (location?.bearing) {
                            // NaN bearing becomes 90 and NaN speed becomes 3, the same defaults
                            // onLocationResult applies.
                            null -> 90.0.toFloat()
                            else -> if (location.bearing.isNaN()) 90.0.toFloat() else location.bearing
                        },
                        accuracy = location.accuracy,
                        speed = when (location?.speed) {
                            null -> 3.0.toFloat()
                            else -> if (location.speed.isNaN()) 3.0.toFloat() else location.speed
                        },
                        age = getLocationAge(location),
                        createdAt = Date()
                    )
                }
        }

        fun isInitialized(): Boolean {
            return getInstance() != null
        }

        fun getInstance(): LocationManager2? {
            return instance
        }

        fun getLastLocation(): Location? {
            return getInstance()?.lastLocation
        }

        /**
         * Geocoder.getFromLocation runs synchronously and asks for at most one result. It returns
         * null when there is no instance, no last location, no match, or an IOException.
         */
        fun getLastLocationAddress(): Address? {
            var address: Address? = null

            getInstance()?.let { instance: LocationManager2 ->
                Log.d(TAG, "getLastLocationAddress:")
                try {
                    getLastLocation()?.let {
                        val addresses = Geocoder(
                            instance.getActivity(),
                            Locale.getDefault()
                        ).getFromLocation(
                            it.latitude,
                            it.longitude, 1
                        )
                        addresses?.let {
                            address = it.firstOrNull()
                        }
                    }
                } catch (e: IOException) {
                    Log.d(TAG, "getLastLocationAddress error:${e.message}")
                    e.printStackTrace()
                }
            }

            return address
        }

        fun getLastLocationAddressText(): String {
            return getLastLocationAddress()?.let { address: Address ->
                val result = ArrayList<String?>()

                if (address.thoroughfare.isNullOrBlank().not()) {
                    result.add(address.thoroughfare)
                }
                if (address.subLocality.isNullOrBlank().not()) {
                    result.add(address.subLocality)
                }
                // For example, thoroughfare "Rua A" and subLocality "Centro" give "Rua A, Centro".
                // If both are blank, or there is no address at all, it returns the fallback text.
                if (result.size > 0) TextUtils.join(", ", result) else "Endereço indefinido"
            } ?: "Endereço indefinido"
        }

        /**
         * Both timestamps come from the elapsed-realtime clock, so they are comparable across
         * wall-clock changes. For example, a current time of 5,000,000,000 ns and a fix time of
         * 3,500,000,000 ns give 5000 − 3500 = 1500 ms.
         */
        private fun getLocationAge(lastLocation: Location): Long {
            // Calculate the age of the location
            val currentTimeMillis = SystemClock.elapsedRealtimeNanos()
            val locationTimeMillis = lastLocation.elapsedRealtimeNanos
            return (currentTimeMillis / 1000000) - (locationTimeMillis / 1000000)
        }

        fun stopLocationUpdates() {
            Log.d(TAG, "stopLocationUpdates: isInitialized=${isInitialized()}")
            // When there is no instance, this does nothing.
            if (isInitialized()) {
                // Stop receiving callbacks and clear the instance
                getInstance()?.fusedLocationClient?.removeLocationUpdates(getInstance()!!)
                instance = null
            }
        }
    }

    init {
        // Preloads the last known location, so there is one before the first update.
        fusedLocationClient.lastLocation?.addOnSuccessListener { location ->
            lastLocation = location
        }
        // The last-location request above completes asynchronously and may set lastLocation after
        // live updates have already started.
        filter = KalmanFilter(25f)
    }

    override fun onLocationResult(locationResult: LocationResult) {
        Log.d(TAG, "onLocationResult: $locationResult")
        super.onLocationResult(locationResult)
        try {
            // Only the newest fix in a batch is processed. Any earlier fixes in the same result
            // are ignored.
            locationResult.lastLocation?.let { location ->

                if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else location.isFromMockProvider) {
                    observers.forEach {
                        it.onMockLocation()
                    }
                }

                // Fixes that fail this check skip the filter and leave previousLocation unchanged.
                if (ViewUtils.isValidLocation(location)) {
                    Log.d(TAG, "lastKnownLocation:$location")
                    var doContinue = false

                    // A null filter yields a null result, which falls into the else branch, so the
                    // fix is dropped.
                    val result = filter?.evaluate(location)

                    when (result) {
                        KalmanFilter.FilterState.VALID -> {
                            filter?.filteredLocation()?.let { kalmanLocation ->
                                Log.d(TAG, "KalmanFilter Result:$kalmanLocation")
                                // Mutates the incoming Location in place, so lastLocation and
                                // previousLocation hold the smoothed coordinates.
                                location.longitude = kalmanLocation.longitude
                                location.latitude = kalmanLocation.latitude
                                // The NaN defaults apply only when filteredLocation() returns a
                                // value. Otherwise the fix is sent with its raw fields.
                                location.bearing =
                                    if (location.bearing.isNaN()) 90.0.toFloat() else location.bearing
                                location.speed =
                                    if (location.speed.isNaN()) 3.0.toFloat() else location.speed
                            }
                            doContinue = true
                        }

                        // A reset starts a new filter and sends nothing for this fix.
                        KalmanFilter.FilterState.RESET -> {
                            filter = KalmanFilter(25f)
                        }
                        else -> {}
                    }

                    if (doContinue) {
                        lastLocation = location
                        Log.d(TAG, "send Location:$location")
                        observers.forEach {
                            it.onLocationUpdate(
                                LocationInfo(
                                    latitude = location.latitude,
                                    longitude = location.longitude,
                                    rotation = location.bearing,
                                    accuracy = location.accuracy,
                                    speed = location.speed,
                                    age = getLocationAge(location),
                                    createdAt = Date()
                                )
                            )
                        }
                    }
                    // Recorded for every valid fix, including ones the filter rejected or reset
                    // on.
                    previousLocation = location
                }
            }
        } catch (ex: Exception) {
            // This catch also swallows exceptions thrown by observers, so one failing observer
            // stops the rest from being notified for this fix.
            ex.printStackTrace()
            Log.d(TAG, "onLocationResult: couldnt result ${ex.message}")
        }

    }

    /**
     * Supplies the Context for the Geocoder in getLastLocationAddress.
     */
    fun getActivity(): Activity {
        return activity
    }
}
