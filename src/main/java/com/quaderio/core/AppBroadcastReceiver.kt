/*
 * Handles broadcasts from notifications, alarms and device boot, and sends each one to a handler
 * chosen by its action string. The reply, shut-down and turn-off actions call goAsync first and
 * pass the PendingResult to their handler. That handler must call finish once its work ends, so
 * the system can treat the broadcast as done. Ride rejection runs in a detached coroutine without
 * goAsync, so onReceive may return before the rejection finishes. On boot, every stored scheduled
 * ride has its reminders scheduled again.
 */
package com.quaderio.core

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.toModel
import com.quaderio.services.ForegroundService
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AppBroadcastReceiver : BroadcastReceiver() {

    /**
     * Senders must put these exact strings in Intent.action for onReceive to match them; any other
     * action is ignored.
     */
    companion object {
        private const val TAG = "AppBroadcastReceiver"
        const val ACTION_TURN_OFF = "turn_off"
        const val ACTION_SHUT_DOWN = "ACTION_SHUT_DOWN"
        const val ACTION_REPLY_CHAT = "reply_chat"
        const val ACTION_SCHEDULE_RIDE_ALARM = "ACTION_SCHEDULE_RIDE_ALARM"
        const val ACTION_SCHEDULE_RIDE_ALARM_CANCEL = "ACTION_SCHEDULE_RIDE_ALARM_CANCEL"
        const val ACTION_REJECT_RIDE_REQUEST = "reject_ride_request"
    }


    override fun onReceive(context: Context, intent: Intent?) {
        Log.d(TAG, "onReceive: ")

        // A null intent or a null action falls through, and the broadcast does nothing.
        if (intent != null && intent.action != null) {
            val action: String = intent.action!!
            Log.d(TAG, "onReceive: action=$action")
            when (action) {
                ACTION_REJECT_RIDE_REQUEST -> {

                    // The rejection runs on a new scope that nothing owns and is not awaited, so
                    // the notification can be dismissed before the rejection completes.
                    CoroutineScope(Dispatchers.Default).launch {
                        RideManager.rejectRequest(null, false)
                    }
                    AppNotifications.dismissRideRequestNotification(context)
                }

                ACTION_REPLY_CHAT -> {
                    // goAsync keeps the broadcast alive after onReceive returns; sendReplyMessage
                    // calls finish on both of its paths.
                    val result = goAsync()
                    sendReplyMessage(context, intent, result)
                }

                ACTION_SHUT_DOWN -> {
                    val result = goAsync()
                    shutDown(context, result)
                }

                ACTION_TURN_OFF -> {
                    val result = goAsync()
                    turnOff(context, result)
                }

                ACTION_SCHEDULE_RIDE_ALARM_CANCEL -> {
                    // Recognized action with no handling
                }

                ACTION_SCHEDULE_RIDE_ALARM -> {
                    // If the date or time extra is missing, the receiver returns without showing a
                    // reminder.
                    val date = intent.getStringExtra("date") ?: return
                    val time = intent.getStringExtra("time") ?: return
                    AppNotifications.showScheduledRideReminder(context, time, date)
                }

                Intent.ACTION_BOOT_COMPLETED -> {
                    // Reagendar os alarmes de lembrete das corridas agendadas após um reboot do dispositivo
                    val db = AppRoomDatabase.get(context)
                    // Each ride gets its own scheduler and is rescheduled from its stored date,
                    // time and reminder list; with no stored rides, nothing is scheduled.
                    for (ride in db.scheduledRidesDao().getAll()) {
                        val model = ride.toModel()
                        val scheduler = RideReminderScheduler(context)
                        scheduler.scheduleReminders(
                            model.dateString,
                            model.timeString,
                            model.reminders
                        )
                    }
                }
            }
        }
    }

    private fun sendReplyMessage(
        context: Context,
        intent: Intent,
        pendingResult: PendingResult
    ) {
        Log.d(TAG, "sendReplyMessage:")

        // Nonblank text starts a background send, and the chat notification is cancelled at once
        // without waiting for that send.
        val text = AppNotifications.getReplyText(intent)
        if (!text.isNullOrBlank()) {
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    // chatId stays null if the extra is absent; isSecondRide falls back to false
                    // when the extras or the key are missing.
                    val chatId = intent.extras?.getString("chatId")
                    val isSecondRide = intent.extras?.getBoolean("isSecondRide", false) ?: false
                    ChatManager.sendChatMessage(
                        ChatManager.ChatMessage(
                            chatId,
                            text.toString(),
                            time = Date().time.toLong(),
                            status = ChatManager.ChatStatus.SEND,
                            isSecondRide = isSecondRide
                        )
                    )
                } finally {
                    // The broadcast ends only after the send completes.
                    pendingResult.finish()
                }
            }

            AppNotifications.cancelChatNotification(context)
        } else {
            // A blank reply has nothing to send, so the broadcast ends here.
            pendingResult.finish()
        }
    }

    private fun shutDown(
        context: Context,
        pendingResult: PendingResult
    ) {
        Log.d(TAG, "shutDown: ")
        // The foreground service is stopped and this app's notifications are cleared before the
        // store refresh.
        context.stopService(Intent(context, ForegroundService::class.java))
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        // runBlocking holds the receiver thread until the refresh ends; a failure is only printed,
        // so finish and the process kill still run.
        runBlocking {
            try {
                val driverStore = DriverStore.ensureInstanceAsync()
                driverStore.refresh()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // finish has to run before killProcess, because nothing after the kill executes.
        pendingResult.finish()
        android.os.Process.killProcess(android.os.Process.myPid())
    }


    private fun turnOff(
        context: Context,
        pendingResult: PendingResult
    ) {
        Log.d(TAG, "turnOff: ")
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        // The refresh runs only when the store reports it is available; errors are printed and
        // finish sits in finally, so the broadcast ends on every path.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val driverStore = DriverStore.ensureInstanceAsync()
                if (driverStore.isAvailable()) {
                    val c = driverStore.ensureInstanceAsync()
                    c.refresh()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                pendingResult.finish()
            }
        }
    }
}
