package com.quaderio.services.logging

/**
 * Logging sink. The throwable of log() may be left out.
 */
interface Logger {
    fun logMessage(message: String)

    fun log(tag: String, message: String, throwable: Throwable? = null)
}
