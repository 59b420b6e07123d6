/*
 * A WorkManager coroutine worker that reports the device's current location to DriverStore. doWork
 * runs on the IO dispatcher, waits for the DriverStore instance and fetches a location through
 * LocationManager2. When a location is found, it passes it to updateLocation. The connection state
 * is only logged.
 */
package com.quaderio.services

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.quaderio.core.ActivityLifecycleRegistry
import com.quaderio.core.DriverStore
import com.quaderio.core.LocationManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ServiceIntegrity(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    /**
     * Sends three GPS extra commands through the system LocationManager. A null manager skips them
     * yet still logs success, and any exception is logged and swallowed.
     */
    private fun resetGps() {
        try {
            val locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            locationManager?.apply {
                sendExtraCommand(
                    LocationManager.GPS_PROVIDER,
                    "delete_aiding_data",
                    null
                ) //clear location
                sendExtraCommand(
                    LocationManager.GPS_PROVIDER,
                    "force_xtra_injection",
                    Bundle()
                ) //download new data -xtra inject
                sendExtraCommand(
                    LocationManager.GPS_PROVIDER,
                    "force_time_injection",
                    Bundle()
                ) // download time
            }
            Log.d(TAG, "resetGps: Success!")
        } catch (e: Exception) {
            Log.d(TAG, "resetGps: Fail! Message:${e.message}")
            e.printStackTrace()
        }
    }

    override suspend fun doWork() = withContext(Dispatchers.IO) {
        try {
            Log.d(TAG, "doWork:")
            val store = DriverStore.ensureInstanceAsync()
            LocationManager2.fetchCurrentLocation()?.let { lastLocation ->
                val connection = ActivityLifecycleRegistry.getInstance(applicationContext).isConnected()
                Log.d(
                    TAG,
                    "doWork: last location->${lastLocation} connection:${connection}"
                )
                store.updateLocation(lastLocation)
                Log.d(TAG, "doWork: Success!")
            } ?: run {
                Log.d(TAG, "doWork: last location is null")
            }
            // Success is returned with or without a location, so an empty fetch is not retried.
            Result.success()
        } catch (e: Throwable) {
            Log.d(TAG, "doWork: Fail Message:${e.message}")
            // Any throwable, from the store, the location fetch or the update, asks WorkManager to
            // run the work again later under its backoff policy.
            Result.retry()
        }
    }

    companion object {
        private const val TAG = "ServiceIntegrity"
    }
}
