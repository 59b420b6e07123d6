package com.quaderio.services.logging

import android.util.Log

/**
 * The app's log sink: writes to the Android log, errors with their stack trace.
 */
class LoggingManager private constructor() : Logger {

    override fun logMessage(message: String) {
        Log.i(TAG, message)
    }

    override fun log(tag: String, message: String, throwable: Throwable?) {
        if (throwable == null) Log.i(tag, message) else Log.w(tag, message, throwable)
    }

    fun logError(tag: String, message: String, e: Exception) {
        Log.e(tag, message, e)
    }

    companion object {
        private const val TAG = "LoggingManager"
        private val instance = LoggingManager()

        fun getInstance(): LoggingManager = instance
    }
}
