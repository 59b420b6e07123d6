/*
 * Holds one Firebase Analytics instance, set by initialize. Every log call builds a Bundle of
 * string extras from the map.
 */
package com.quaderio.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends the app's events (name plus text parameters) to Firebase Analytics once initialized. */
object AnalyticsTracker {

    /**
     * Stays null until initialize runs; events logged before then are not sent.
     */
    private var analytics: FirebaseAnalytics? = null

    fun initialize(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context.applicationContext)
    }

    fun logEvent(name: String, params: Map<String, String>) {
        analytics?.logEvent(name, Bundle().apply { params.forEach { (key, value) -> putString(key, value) } })
    }

    fun track(name: String, params: Map<String, String>) = logEvent(name, params)
    fun trackEvent(name: String, params: Map<String, String>) = logEvent(name, params)
}
