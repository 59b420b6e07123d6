package com.quaderio

import android.content.Context
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import com.parse.Parse
import com.parse.ParseObject
import com.parse.ParseUser
import com.quaderio.core.RideManager
import com.quaderio.core.SessionManager
import com.quaderio.data.ParseRide
import com.quaderio.data.Campaign
import com.quaderio.data.City
import com.quaderio.data.Service
import com.quaderio.data.db.AppRoomDatabase

/**
 * The backend stand-in (stubs/server, started by .ci/run) as the app reaches it, with the seeded
 * driver signed in.
 */
object TestBackend {
    private var started = false

    fun signIn(context: Context, phone: String = "11987654321"): ParseUser {
        if (!started) {
            Parse.initialize(Parse.Configuration.Builder(context).applicationId("rideapp-local")
                .clientKey("rideapp-client-key").server("http://127.0.0.1:1337/parse/").enableLocalDataStore().build())
            listOf(Service::class.java, City::class.java, Campaign::class.java).forEach { ParseObject.registerSubclass(it) }
            SessionManager.init(context)
            AppRoomDatabase.get(context)
            started = true
        }
        return ParseUser.logIn(phone, "motorista123")
    }

    /** No ride on offer, none in progress and none queued. */
    fun clearRides() {
        RideManager.setCurrentRequest(null)
        RideManager.setCurrentRide(null)
        setNextRides(arrayListOf())
    }

    // The queue is private; the app fills it by accepting second rides
    fun setNextRides(rides: ArrayList<ParseRide>) {
        RideManager::class.java.getDeclaredField("nextRides").apply { isAccessible = true }.set(RideManager, rides)
    }

    /**
     * Runs the app's code off the main thread, as the app does, while the main looper delivers
     * the callbacks that Parse posts to it.
     */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun <T> run(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return job.getCompleted()
    }
}
