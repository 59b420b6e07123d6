package com.quaderio.utils

import android.app.PendingIntent

object PendingFlags {
    /** Android 12 and later refuse a PendingIntent that is not marked mutable or immutable. */
    fun flags(flags: Int) = flags or PendingIntent.FLAG_IMMUTABLE
}
