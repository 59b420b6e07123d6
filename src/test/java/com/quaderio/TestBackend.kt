package com.quaderio

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import com.parse.ParseUser
import com.quaderio.core.DriverStore
import com.quaderio.core.RideManager
import com.quaderio.data.ParseRide

/**
 * The backend stand-in (stubs/server, started by .ci/run) as the app reaches it, with the seeded
 * driver signed in.
 */
object TestBackend {
    /** MobAppsApplication has set Parse up against the server setting. As the app does, the driver record is that user's. */
    fun signIn(phone: String = "11987654321"): ParseUser =
        ParseUser.logIn(phone, "motorista123").also { kotlinx.coroutines.runBlocking { DriverStore.syncWithServerAsync() } }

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

    /** Lets the main looper (and its clock, for the screens' fades) run until [done] holds. */
    fun until(timeoutMillis: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }
}
