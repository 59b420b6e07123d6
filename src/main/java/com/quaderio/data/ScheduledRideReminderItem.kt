package com.quaderio.data

/**
 * Equal times give equal hash codes, which the scheduler uses as the alarm's request code.
 */
data class ScheduledRideReminderItem(private val whenToCallInMillis: Long) {
    fun getWhenToCallInMillis(): Long = whenToCallInMillis
}
