/*
 * Connectivity changes arrive through one default-network callback, registered the first time
 * getInstance runs, which calls notifyConnection. notifyConnection reads the airplane-mode setting
 * and posts a loop over every listener to the main thread. The context is a lateinit set in
 * getInstance too, so calling isConnected before getInstance throws
 * UninitializedPropertyAccessException.
 */
package com.quaderio.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Keeps the presenters and services that follow the app's state and hands them, on the main
 * thread, each change of the network connection. The application calls getInstance(context) once
 * at start, which begins watching the default network.
 */
object ActivityLifecycleRegistry {

    interface AppEventListener {
        fun onAppEvent() {}
        fun onNetworkConnectionChanged(isConnected: Boolean, airplaneMode: Boolean)
        fun onGpsStateChanged(isEnabled: Boolean, isHighAccuracyMode: Boolean) {}
    }

    private val listeners = CopyOnWriteArraySet<AppEventListener>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private lateinit var context: Context

    /**
     * JvmName keeps this getter from clashing with the getRegistry function below, since on the
     * JVM both would otherwise compile to getRegistry().
     */
    @get:JvmName("registry")
    val registry: ActivityLifecycleRegistry get() = this

    fun getRegistry() = this

    @Synchronized
    fun getInstance(context: Context): ActivityLifecycleRegistry {
        // Later calls skip this block, so the callback is registered once and any later context is
        // ignored.
        if (!this::context.isInitialized) {
            this.context = context.applicationContext
            connectivity().registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) = notifyConnection(true)
                // Losing one network can leave another active, so the state passed on is read
                // again rather than assumed to be false.
                override fun onLost(network: Network) = notifyConnection(isConnected())
            })
        }
        return this
    }

    fun addListener(listener: AppEventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: AppEventListener) {
        listeners.remove(listener)
    }

    fun register(listener: AppEventListener) = addListener(listener)
    fun unregister(listener: AppEventListener) = removeListener(listener)

    fun isConnected(): Boolean {
        val manager = connectivity()
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private fun connectivity() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun notifyConnection(isConnected: Boolean) {
        val airplaneMode = Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
        // The set iterates over a snapshot, so a listener that adds or removes itself during this
        // loop does not disturb it.
        mainHandler.post { listeners.forEach { it.onNetworkConnectionChanged(isConnected, airplaneMode) } }
    }
}
