/*
 * Holds a booked ride and derives display strings and reminder times from its optional date. A
 * null date gives empty strings and no reminders.
 */
package com.quaderio.data

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A booked ride. Its reminders go off one hour and fifteen minutes before the ride.
 */
data class ScheduledRide(
    val id: String,
    val date: Date?,
    val origin: String = "",
    val destiny: String = "",
    val value: Double = 0.0,
) {
    val dateString: String get() = format("dd/MM/yyyy")
    val timeString: String get() = format("HH:mm")

    /**
     * Reminders come one hour and fifteen minutes before the ride, in that order, as epoch
     * milliseconds. For a ride at 10:00 they are 09:00 and 09:45.
     */
    val reminders: List<ScheduledRideReminderItem>
        get() = date?.let { d ->
            listOf(60L, 15L).map { ScheduledRideReminderItem(d.time - TimeUnit.MINUTES.toMillis(it)) }
        } ?: emptyList()

    fun getDateAndTimeAsString(context: Context): String = date?.let {
        DateFormat.getDateFormat(context).format(it) + " " + DateFormat.getTimeFormat(context).format(it)
    } ?: ""

    /**
     * Builds a new formatter in the device's default locale on each call.
     */
    private fun format(pattern: String): String =
        date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) } ?: ""
}
