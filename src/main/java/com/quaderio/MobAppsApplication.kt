package com.quaderio

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration
import com.parse.Parse
import com.parse.ParseObject
import com.parse.ParseUser
import com.quaderio.core.ActivityLifecycleRegistry
import com.quaderio.core.AppNotifications
import com.quaderio.core.SessionManager
import com.quaderio.data.Campaign
import com.quaderio.data.City
import com.quaderio.data.Partners
import com.quaderio.data.Service
import com.quaderio.data.db.AppRoomDatabase

/**
 * Sets up what every screen, service and receiver relies on (Parse against the server setting,
 * the session store, the Room database, the notification channels, the connectivity registry) and
 * follows whether any of the app's activities is in the foreground.
 */
class MobAppsApplication : Application(), Application.ActivityLifecycleCallbacks, Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        serverUrl = getString(R.string.parse_server_url)
        listOf(Partners::class.java, Service::class.java, City::class.java, Campaign::class.java)
            .forEach { ParseObject.registerSubclass(it) }
        Parse.initialize(
            Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .clientKey(getString(R.string.parse_client_key))
                .server(serverUrl)
                .enableLocalDataStore()
                .build()
        )
        SessionManager.init(this)
        AppNotifications.initializeChannels(this)
        AppRoomDatabase.get(this)
        ActivityLifecycleRegistry.getInstance(this)
        registerActivityLifecycleCallbacks(this)
        initialized = true
        current = this
    }

    private var startedActivities = 0

    // The availability service shows the bubble while no screen of the app is in front.
    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) sendLocal("ACTION_APP_ON_FOREGROUND")
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedActivities == 0) sendLocal("ACTION_APP_ON_BACKGROUND")
    }

    // WorkManager starts on first use with this (no manifest merge brings in its start-up provider).
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    private fun sendLocal(action: String) = LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(action))

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /** The Parse server URL of the server setting; RetrofitClient and the cancel page derive the web root from it. */
        @JvmStatic
        lateinit var serverUrl: String
            private set

        private var current: MobAppsApplication? = null
        private var initialized = false
        private var started = false

        @JvmStatic
        fun isInForeground(): Boolean = (current?.startedActivities ?: 0) > 0

        @JvmStatic
        fun isAppInForeground(): Boolean = isInForeground()

        /** Set up, and with a driver signed in: what the availability service needs to run. */
        @JvmStatic
        fun isValidState(): Boolean = initialized && ParseUser.getCurrentUser() != null

        /** The once-per-process SDK and analytics set-up of the splash screen. */
        @JvmStatic
        fun isStarted(): Boolean = started

        @JvmStatic
        fun setStarted(value: Boolean) {
            started = value
        }

        /** After logout the next splash sets the SDKs up again for the next driver. */
        @JvmStatic
        fun resetSession() {
            started = false
        }
    }
}
