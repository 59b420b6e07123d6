/*
 * Sets and clears exact wall-clock alarms that deliver ACTION_SCHEDULE_RIDE_ALARM broadcasts to
 * AppBroadcastReceiver, one per reminder item. Each alarm's PendingIntent is keyed by the item's
 * hashCode, so cancelReminders removes an alarm only if it gets items whose hashCode matches the
 * value used when scheduleReminders set it.
 */
package com.quaderio.core

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.quaderio.data.ScheduledRideReminderItem

class RideReminderScheduler(private val context: Context) {
    private val alarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun cancelReminders(reminders: List<ScheduledRideReminderItem>) {
        val intent =
            Intent(context, AppBroadcastReceiver::class.java).apply {
                action = "ACTION_SCHEDULE_RIDE_ALARM"
            }
        // Android matches PendingIntents by action, component and request code and ignores extras,
        // so this intent without date/time still finds the alarms set by scheduleReminders.
        reminders.forEach { item ->
            alarmManager.cancel(
                PendingIntent.getBroadcast(
                    context, item.hashCode(), intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }
    }

    fun scheduleReminders(rideDateString: String, rideTimeString: String, reminders: List<ScheduledRideReminderItem>) {
        val scheduledIntent =
            Intent(context, AppBroadcastReceiver::class.java).apply {
                action = "ACTION_SCHEDULE_RIDE_ALARM"
                putExtra("date", rideDateString)
                putExtra("time", rideTimeString)
            }

        // From Android 12, setExact without exact-alarm permission throws a SecurityException, so
        // the method returns and sets none of the reminders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !(alarmManager.canScheduleExactAlarms())) {
            Log.d(logTag, "schedule: can't schedule alarms")
            return
        }
        Log.d(logTag, "schedule: start set alarms:")
        reminders.forEach {
            // RTC_WAKEUP reads the trigger as wall-clock milliseconds and wakes the device;
            // FLAG_UPDATE_CURRENT rewrites the date/time extras when an item is scheduled again.
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                it.getWhenToCallInMillis(),
                PendingIntent.getBroadcast(
                    context, it.hashCode(), scheduledIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }
    }

    companion object {
        private const val logTag = "ScheduledRideReminder"
    }
}
