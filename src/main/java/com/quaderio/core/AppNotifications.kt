/*
 * Builds and posts the app's Android notifications: a status notification for a foreground
 * service, campaign, chat, reminder, generic and ride notifications, and a filter for incoming
 * Firebase topic messages. Builders name one of four channel IDs, and on API 26 and above those
 * channels exist only after initializeChannels has run. A ride request sets shared mutable state
 * in the object: the stored builder, a looping sound and vibration, and a countdown. Each
 * countdown tick reposts the stored builder. The timer's onFinish or
 * dismissRideRequestNotification tears that state down. Every post in this object goes through
 * notifySystem, and two helpers create the PendingIntents with the mutability flag that Android 12
 * requires.
 */
package com.quaderio.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.quaderio.MobAppsApplication
import com.quaderio.R
import com.quaderio.ui.campaigns.CampaignsActivity
import com.quaderio.ui.campaignsdetails.CampaignDetailsActivity
import com.quaderio.ui.main.MainActivity
import com.quaderio.utils.PendingFlags
import com.quaderio.utils.TopicSuffixes
import com.quaderio.utils.ViewUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * As a Kotlin object, its vars are process-wide singletons, so the ride alert state below is
 * shared by every caller and every thread.
 */
object AppNotifications {

    private const val LOG_TAG = "AppNotificationManager"

    /**
     * Group key set on ride request notifications so that several of them can be bundled together
     * by the system.
     */
    private const val NEW_RIDE_REQUEST_GROUP = "com.mobapps.driver.car71.NEW_RIDE_REQUEST"

    /**
     * These IDs must match the channels created in initializeChannels. A channel's user-visible
     * settings belong to its ID, so renaming an ID creates a fresh channel and leaves the old one
     * behind.
     */
    private const val DRIVER_STATUS_CHANNEL_ID =
        "DRIVER_STATUS_CHANNEL_IDcom.mobapps.driver.car71"
    private const val RIDE_CHANNEL_ID = "RIDE_CHANNEL_IDcom.mobapps.driver.car71"
    private const val COMMON_CHANNEL_ID = "COMMON_CHANNEL_IDcom.mobapps.driver.car71"
    private const val SCHEDULED_RIDE_REMINDER_CHANNEL_ID = "SCHEDULED_RIDE_REMINDER_CHANNEL_IDcom.mobapps.driver.car71"

    /**
     * Links the RemoteInput attached to the chat reply action with getReplyText, which reads the
     * typed text back under the same key.
     */
    private const val REPLY_KEY = "key_text_reply"

    /**
     * Posting again with the same ID replaces the visible notification. The campaign notification
     * also uses CHAT_NOTIFICATION_ID, so campaign and chat notifications replace each other.
     * Generic and ride-status notifications share the literal ID 33.
     */
    private const val CHAT_NOTIFICATION_ID = 340
    private const val RIDE_NOTIFICATION_ID = 341
    private const val REMINDER_NOTIFICATION_ID = 342

    /**
     * Set by showRideRequestNotification, read by the countdown's onTick to repost the remaining
     * seconds, and cleared by dismissRideRequestNotification. The timer's onFinish leaves it set.
     */
    var rideRequestBuilder: NotificationCompat.Builder? = null

    /**
     * Local broadcast action used instead of a system notification when the app is in the
     * foreground. The intent carries the campaign IDs under "campaignIds".
     */
    const val CAMPAIGN_COMPLETED_ACTION = "com.quaderio.CampaignCompleted"

    /**
     * Returns the notification without posting it, so the caller decides how it is shown. It is
     * ongoing and low priority, so the user cannot swipe it away.
     */
    fun buildAvailabilityNotification(context: Context, workingMode: Boolean): Notification {

        Log.d(LOG_TAG, "getAvailabilityNotification: workingMode=$workingMode")

        val foregroundNotificationBuilder = NotificationCompat.Builder(
            context,
            DRIVER_STATUS_CHANNEL_ID
        )
            .setTicker(context.resources.getString(R.string.app_name))
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.report_notification_desc))
            .setWhen(System.currentTimeMillis())
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setSmallIcon(R.drawable.driver_status_notification_icon)
            .setOngoing(true)

        // In working mode the title changes to the "on" text and a tap opens home. Otherwise the
        // title stays the app name, a tap also opens home, and an extra action broadcasts
        // ACTION_SHUT_DOWN.
        if (workingMode) {
            foregroundNotificationBuilder.setContentTitle(context.getString(R.string.app_state_on))
            foregroundNotificationBuilder.setContentIntent(
                getActivityPendingIntent(
                    context,
                    MainActivity.INTENT_FACTORY.homeIntent(context)
                )
            )
        } else {
            foregroundNotificationBuilder.setContentIntent(
                getActivityPendingIntent(
                    context,
                    MainActivity.INTENT_FACTORY.homeIntent(context)
                )
            )
            // The explicit component means only AppBroadcastReceiver receives the shut-down
            // action. The helper uses request code 0 and FLAG_UPDATE_CURRENT.
            val intent = Intent(context, AppBroadcastReceiver::class.java)
            intent.action = "ACTION_SHUT_DOWN"
            val broadcastPendingIntent = getBroadcastPendingIntent(context, intent)
            foregroundNotificationBuilder.addAction(
                R.drawable.icon_driver_offline_on,
                context.resources.getString(R.string.service_notification_off),
                broadcastPendingIntent
            )
        }

        val notification = foregroundNotificationBuilder.build()

        return notification;
    }

    /**
     * Channels exist only from API 26, so older versions return at once. Creating a channel whose
     * ID already exists does not reset its importance, so calling this on every start is harmless.
     */
    fun initializeChannels(context: Context) {

        Log.d(LOG_TAG, "initialize: creating channel")

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        // getSystemService may return null, which is why each create call below uses the safe-call
        // operator. If it is null, no channel is created and nothing is reported.
        val notificationManager = context.getSystemService(
            NotificationManager::class.java
        )

        //Driver Channel
        val driverChannel = NotificationChannel(
            DRIVER_STATUS_CHANNEL_ID,
            context.getString(R.string.title_notification_desc),
            NotificationManager.IMPORTANCE_LOW
        )
        driverChannel.description = context.getString(R.string.title_notification_desc)
        notificationManager?.createNotificationChannel(driverChannel)



        //Info Channel
        val infoChannel = NotificationChannel(
            COMMON_CHANNEL_ID,
            context.getString(R.string.services_channel_main_id),
            NotificationManager.IMPORTANCE_DEFAULT
        )

        infoChannel.description = context.getString(R.string.title_notification_desc)
        notificationManager?.createNotificationChannel(infoChannel)

        //Ride Request Channel
        //INFO: Somente neste canal adicionamos as cores/lights
        val rideRequestChannel = NotificationChannel(
            RIDE_CHANNEL_ID,
            context.getString(R.string.new_ride_notification_channel),
            NotificationManager.IMPORTANCE_HIGH
        )

        rideRequestChannel.description = context.getString(R.string.ride_notification_desc)
        rideRequestChannel.enableLights(true)
        rideRequestChannel.enableVibration(true)
        rideRequestChannel.lightColor = Color.BLUE
        notificationManager?.createNotificationChannel(rideRequestChannel)


        // The reminder channel is high importance like the ride channel, but it has no lights or
        // vibration configured here.
        val scheduledRideReminderChannel = NotificationChannel(
            SCHEDULED_RIDE_REMINDER_CHANNEL_ID,
            context.getString(R.string.scheduled_rides_channel_main_id),
            NotificationManager.IMPORTANCE_HIGH
        )

        scheduledRideReminderChannel.description = context.getString(R.string.reminder_channel_desc)
        notificationManager?.createNotificationChannel(scheduledRideReminderChannel)
    }

    /**
     * In the foreground nothing is posted, and only the local broadcast is sent. In the
     * background, exactly one ID opens the detail screen for that campaign, and any other count,
     * zero included, opens the campaign list.
     */
    fun showCampaignNotification(context: Context, campaignIds: List<String>) {

        if (MobAppsApplication.isAppInForeground()) {
            context.applicationContext?.let {
                val intent = Intent(CAMPAIGN_COMPLETED_ACTION)
                // A List has no putExtra overload, so the IDs are copied into an ArrayList, which
                // goes in as a Serializable.
                intent.putExtra("campaignIds", ArrayList(campaignIds))
                LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
            }
            return
        }

        val intent: Intent

        if (campaignIds.size == 1) {
            intent = Intent(context, CampaignDetailsActivity::class.java)
            intent.putExtra("CAMPAIGN_KEY_ID", campaignIds[0])
        } else {
            intent = Intent(context, CampaignsActivity::class.java)
        }

        // Request code 124 is also used for the chat content intent. The two intents target
        // different activities, so they still resolve to distinct PendingIntents.
        val contentIntent =
            getActivityPendingIntent(
                context.applicationContext,
                intent,
                requestCode = 124
            )

        val rideMatchedBuilder = NotificationCompat.Builder(
            context,
            COMMON_CHANNEL_ID
        )
            .setContentTitle(context.getString(R.string.new_campaign_title))
            .setContentText(context.getString(R.string.new_campaign_message))
            .setContentIntent(contentIntent)
            .setSmallIcon(R.drawable.race_figures)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setAutoCancel(true)
            .setVibrate(longArrayOf(0, 150))// start without a delay, Vibrate for 150 milliseconds


        val notification = rideMatchedBuilder.build()
        notifySystem(context, notification, CHAT_NOTIFICATION_ID)
    }

    /**
     * Posts a chat notification with an inline reply action, then stores the message and tells
     * in-app listeners. The reply is delivered to AppBroadcastReceiver, which can read the text
     * through getReplyText.
     */
    fun showIncomingChatNotification(context: Context, message: ChatManager.ChatMessage) {
        Log.d(LOG_TAG, "showIncomingChatMessageNotification: ")

        val replyLabel = context.getString(R.string.type_message_hint)
        val remoteInput = RemoteInput.Builder(REPLY_KEY).run {
            setLabel(replyLabel)
            build()
        }

        val replyIntent = Intent(
            context.applicationContext,
            AppBroadcastReceiver::class.java
        ).apply {
            // The receiver identifies a reply by this action. The chatId and isSecondRide extras
            // tell it which chat the text belongs to.
            action = "reply_chat"
            putExtra("chatId", message.chatId)
            putExtra("isSecondRide", message.isSecondRide)
        }

        // Request code 123 keeps this PendingIntent apart from others aimed at the same receiver.
        // The helper makes it mutable on API 31 and above, which the system needs in order to
        // insert the typed reply.
        val replyPendingIntent: PendingIntent =
            getBroadcastPendingIntent(
                context.applicationContext,
                replyIntent,
                requestCode = 123
            )

        val contentIntent = getActivityPendingIntent(
            context.applicationContext,
            MainActivity.INTENT_FACTORY.chatIntent(context, message.isSecondRide),
            requestCode = 124
        )

        val action = NotificationCompat.Action.Builder(
            R.drawable.chat,
            replyLabel,
            replyPendingIntent
        ).run {
            addRemoteInput(remoteInput)
            build()
        }

        // A blank message, meaning empty or only whitespace, is treated as an image, so the title
        // reads "sent an image". The blank text is still set as the content.
        val chatMessage = if (message.message.isBlank()) {
            context.getString(R.string.user_sent_image)
        } else {
            context.getString(R.string.user_sent_message)
        }

        val notificationBuilder =
            NotificationCompat.Builder(
                context,
                COMMON_CHANNEL_ID
            )
                .setContentTitle(chatMessage)
                .setContentText(message.message)
                .setContentIntent(contentIntent)
                .setSmallIcon(R.drawable.chat)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .addAction(action)
                .setAutoCancel(true)

        // This per-notification sound toggle only has an effect below API 26. From API 26 on, the
        // COMMON channel's sound setting decides.
        val sessionManager = SessionManager.requireInstance()
        if(sessionManager.isMessageNotificationSound){
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }else{
            notificationBuilder.setSound(null)
        }

        notificationBuilder.setVibrate(
            longArrayOf(
                0,
                150
            )
        )

        val notification = notificationBuilder.build()

        notifySystem(context, notification, CHAT_NOTIFICATION_ID)

        // After posting, the message is saved as lastMessage and ACTION_NEW_MESSAGE_CHAT is
        // broadcast locally with isSecondRide, so open screens can refresh.
        val app: MobAppsApplication? = context.applicationContext as MobAppsApplication?

        app?.let {
            val sessionManager = SessionManager.requireInstance()
            sessionManager.lastMessage = message
            val value1 = "ACTION_NEW_MESSAGE_CHAT"
            val intent1 = Intent(value1)
            intent1.putExtra("isSecondRide", message.isSecondRide)
            LocalBroadcastManager.getInstance(app).sendBroadcast(intent1)
        }
    }

    /**
     * Because the campaign notification uses the same ID, this also removes a visible campaign
     * notification.
     */
    fun cancelChatNotification(context: Context) {
        cancelNotification(context, CHAT_NOTIFICATION_ID)
    }

    /**
     * Returns null when the intent carries no RemoteInput results, or no text under REPLY_KEY.
     */
    fun getReplyText(intent: Intent): CharSequence? {
        val remoteInput = RemoteInput.getResultsFromIntent(intent)
        return remoteInput?.getCharSequence(REPLY_KEY)
    }

    fun showScheduledRideReminder(context: Context, time: String, date: String) {
        Log.d(LOG_TAG, "showScheduledRideReminderNotification: ")

        // The text is fixed, with only the time and date strings substituted as given.
        // BigTextStyle lets the full sentence show when expanded.
        val message = "Olá, estamos passando para lembrar que você tem uma corrida agendada às $time do dia $date"

        val notification = NotificationCompat.Builder(
            context,
            SCHEDULED_RIDE_REMINDER_CHANNEL_ID
        )
            .setContentTitle("Corrida Agendada")
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.ic_calendar)
            .build()

        // Any exception from posting is printed and logged, and the caller never sees it.
        try {
            notifySystem(context, notification, REMINDER_NOTIFICATION_ID)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(
                LOG_TAG,
                "showScheduledRideReminderNotification: fail:" + e.message
            )
        }
    }


    /**
     * Alert state shared by the ride request flow. startAlert fills mediaPlayer and vibrator, and
     * stopAlert stops them. countDownTimer is set by startAcceptCountdown and cancelled in
     * dismiss. acceptTimeout holds the last remaining milliseconds and becomes null in onFinish.
     */
    var mediaPlayer: MediaPlayer? = null
    var vibrator: Vibrator? = null
    var countDownTimer: CountDownTimer? = null
    var acceptTimeout: Long? = null

    /**
     * Ticks every 1000 ms. CountDownTimer delivers callbacks on the looper of the thread that
     * created it, which here is the main thread.
     */
    private class RideCountdownTimer(private val context: Context, timeToAccept: Long) :
        CountDownTimer(timeToAccept, 1000) {

        /**
         * The accept window has run out. The ride notification is removed and the request is
         * rejected through RideManager on the main dispatcher. The sound and vibration are stopped
         * after that launch is queued.
         */
        override fun onFinish() {
            Log.d(LOG_TAG, "onFinish:")

            acceptTimeout = null

            cancelNotification(context, RIDE_NOTIFICATION_ID)

            CoroutineScope(Dispatchers.Main).launch {
                RideManager.rejectRequest(null, true)
            }
            stopAlert()
        }

        /**
         * With a 15000 ms window, a first tick at 14998 ms shows "14s", because of integer
         * division. setOnlyAlertOnce stops each repost from sounding or vibrating again.
         */
        override fun onTick(millisUntilFinished: Long) {
            Log.d(LOG_TAG, "onTick: ")
            acceptTimeout = millisUntilFinished
            // The stored builder is updated and posted again so the remaining time is shown.
            rideRequestBuilder?.let {
                it.setContentText("${millisUntilFinished / 1000}s").setOnlyAlertOnce(true)
                notifySystem(context, it.build(), RIDE_NOTIFICATION_ID)
            }
        }
    }

    /**
     * The order of steps: build the notification, keep the builder, add the accept and reject
     * actions, post, start the looping alert, then start the countdown on the main looper. Accept
     * reuses the tap PendingIntent, so both open the ride request screen.
     */
    fun showRideRequestNotification(context: Context) {
        val builder = getActivityPendingIntent(
            context,
            MainActivity.INTENT_FACTORY.rideRequestIntent(context)
        )

        val notification = NotificationCompat.Builder(context, RIDE_CHANNEL_ID)
            .setSmallIcon(R.drawable.driver_status_notification_icon)
            .setContentTitle(context.getString(R.string.new_race_title))
            .setContentText(context.getString(R.string.ride_request_notification_desc))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setAllowSystemGeneratedContextualActions(false)
            .setAutoCancel(true)
            .setGroup(NEW_RIDE_REQUEST_GROUP)
            .setVibrate(longArrayOf(0, 250, 500, 1000, 100, 100, 100)) // start without a delay, vibrate 250 ms, pause 500 ms, vibrate 1 s, then short 100 ms pulses
            .setContentIntent(builder)

        // The builder is stored before the actions are added. It is the same object, so the
        // reposts from onTick keep both actions.
        rideRequestBuilder = notification


        notification.addAction(
            R.drawable.ic_check,
            context.resources.getString(R.string.accept_ride_request),
            builder
        )

        val intent = Intent(context, AppBroadcastReceiver::class.java)
        intent.action = "reject_ride_request"
        // The third positional argument is flags, so this passes 0 rather than
        // FLAG_UPDATE_CURRENT, and the request code stays 0. On API 31 and above FLAG_MUTABLE is
        // still added.
        val broadcastPendingIntent = getBroadcastPendingIntent(context, intent, 0)

        notification.addAction(
            R.drawable.ic_close,
            context.resources.getString(R.string.no_thanks),
            broadcastPendingIntent
        )


        notifySystem(context, notification.build(), RIDE_NOTIFICATION_ID)

        startAlert(context)

        // Posting to the main looper makes sure the CountDownTimer is created on a thread with a
        // Looper, even when this method is called from a background thread.
        Handler(Looper.getMainLooper()).post { startAcceptCountdown(context) }
    }

    /**
     * CountDownTimer reads the duration as milliseconds, so a configured timeAccept of 30000 gives
     * a 30-second window. The reference to any earlier timer is replaced here, and only
     * dismissRideRequestNotification cancels one.
     */
    private fun startAcceptCountdown(context: Context) {
        acceptTimeout = AppConfigManager.getConfigOrLoad().timeAccept.toLong()
        countDownTimer = RideCountdownTimer(context, acceptTimeout!!).start()
    }

    /**
     * The waveform means no delay, 3000 ms on, then 1000 ms off. A repeat index of 0 loops it
     * until stopAlert cancels it. The sound also loops, on the music stream, and
     * MediaPlayer.create returning null simply skips playback.
     */
    private fun startAlert(context: Context) {
        Log.d(LOG_TAG, "startAlert: ")

        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        //ring tone e etc
        vibrator?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrate(
                    VibrationEffect.createWaveform(longArrayOf(0, 3000, 1000), 0)
                )
            } else {
                vibrate(longArrayOf(0, 3000, 1000), 0)
            }
        }

        try {
            mediaPlayer = MediaPlayer.create(context, R.raw._2548)
            mediaPlayer?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                            .build()
                    )
                } else {
                    @Suppress("DEPRECATION")
                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                }
                isLooping = true
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The player is stopped and released only while it is playing. The vibrator is cancelled in
     * every case, and both fields keep their references afterwards.
     */
    private fun stopAlert() {
        Log.d(LOG_TAG, "stopAlert: ")
        vibrator?.cancel()

        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.run {
                    stop()
                    release()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Falls back to a default title when title is null. It is posted with ID 33, so it replaces
     * any ride-status notification currently shown.
     */
    fun showGenericNotification(
        context: Context,
        title: String?,
        message: String,
        intent: Intent
    ) {
        // The result of PendingFlags.flags is passed as the PendingIntent flags. On API 31 and
        // above FLAG_IMMUTABLE is ORed in as well.
        val contentIntent = getActivityPendingIntent(
            context,
            intent,
            PendingFlags.flags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )

        val builder = NotificationCompat.Builder(context, COMMON_CHANNEL_ID)
            .setContentIntent(contentIntent)
            .setContentTitle(title ?: context.getString(R.string.default_notification_title))
            .setContentText(message)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.driver_status_notification_icon)

        notifySystem(context, builder.build(), 33)
    }

    /**
     * Cancelling the timer prevents onFinish, so dismissing does not trigger the automatic reject.
     * Clearing the builder stops any later tick from reposting.
     */
    fun dismissRideRequestNotification(context: Context) {
        Log.d(LOG_TAG, "showRideRequestNotification: ")
        stopAlert()
        countDownTimer?.cancel()
        countDownTimer = null
        rideRequestBuilder = null
        cancelNotification(context, RIDE_NOTIFICATION_ID)
    }

    /**
     * Both branches post with ID 33, so a newer ride status or generic notification replaces the
     * older one.
     */
    fun showRideNotification(
        context: Context,
        rideId: String,
        isCancelled: Boolean,
        description: String = ""
    ) {
        if (isCancelled) {
            // A cancelled ride also closes its chat through ChatManager before the notification is
            // built.
            ChatManager.closeRideChat(rideId)
            val builder = getActivityPendingIntent(
                context,
                MainActivity.INTENT_FACTORY.homeIntent(context),
                PendingFlags.flags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )

            val notificationBuilder = NotificationCompat.Builder(context, RIDE_CHANNEL_ID)
                .setContentIntent(builder)
                .setContentTitle(context.getString(R.string.race_cancelled_title))
                .setContentIntent(builder)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.driver_status_notification_icon)

            // A blank description uses the fixed cancellation text. Otherwise the description is
            // placed into the formatted string.
            if (description.isBlank()) {
                notificationBuilder.setContentText(context.getString(R.string.ride_cancelled_nick))
            } else {
                notificationBuilder.setContentText(
                    context.getString(
                        R.string.ride_cancelled_nick_format,
                        description
                    )
                )
            }

            notifySystem(context, notificationBuilder.build(), 33)

        } else {

            // The non-cancelled branch opens the ride alert screen. It uses the same maximum
            // priority and vibration pattern as a ride request, but has no actions or countdown.
            val alertIntent = getActivityPendingIntent(
                context, MainActivity.INTENT_FACTORY.rideAlertIntent(context)
            )

            val notificationBuilder = NotificationCompat.Builder(context, RIDE_CHANNEL_ID)
                .setContentIntent(alertIntent)
                .setSmallIcon(R.drawable.driver_status_notification_icon)
                .setContentTitle(context.getString(R.string.cancelled_message))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setAllowSystemGeneratedContextualActions(false)
                .setAutoCancel(true)
                .setVibrate(longArrayOf(0, 250, 500, 1000, 100, 100, 100))

            notifySystem(context, notificationBuilder.build(), 33)
        }
    }

    private fun cancelNotification(context: Context, id: Int) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
    }

    /**
     * Android 12 and later require every PendingIntent to declare its mutability. Activity intents
     * here are made immutable. For example, the default FLAG_UPDATE_CURRENT (0x08000000) ORed with
     * FLAG_IMMUTABLE (0x04000000) gives 0x0C000000. Below API 31 the flags pass through unchanged.
     */
    private fun getActivityPendingIntent(
        context: Context,
        intent: Intent,
        flags: Int = PendingIntent.FLAG_UPDATE_CURRENT,
        requestCode: Int = 0
    ): PendingIntent {
        Log.d(LOG_TAG, "getActivityPendingIntent:")
        var pendingFlags = flags
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingFlags = pendingFlags or PendingIntent.FLAG_IMMUTABLE
        }
        Log.d(LOG_TAG, "getActivityPendingIntent: flags:$pendingFlags")
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            pendingFlags
        )
    }

    /**
     * Broadcast intents are made mutable on API 31 and above so the system can add RemoteInput
     * results, such as the chat reply text, before delivery.
     */
    private fun getBroadcastPendingIntent(
        context: Context,
        intent: Intent,
        flags: Int = PendingIntent.FLAG_UPDATE_CURRENT,
        requestCode: Int = 0
    ): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags or PendingIntent.FLAG_MUTABLE
            } else {
                flags
            }
        )
    }


    /**
     * The one place where notifications are handed to NotificationManager. An existing
     * notification with the same ID is replaced.
     */
    private fun notifySystem(context: Context, notification: Notification, id: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(id, notification)
    }

    /**
     * Public entry point for callers outside this object that post notifications they built
     * themselves.
     */
    fun postNotification(context: Context, notification: Notification, id: Int) {
        notifySystem(context, notification, id)
    }

    fun handleRemoteMessage(message: RemoteMessage, cityId: String?, callback: () -> Unit) {
        // Runs on the main dispatcher. Any exception is printed and swallowed, and in that case
        // callback is never invoked.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                var topicsAvoided = false

                cityId?.let {
                    val remoteAccount = message.from

                    remoteAccount?.let {
                        // For an FCM topic message, from looks like "/topics/name". The leading
                        // slash gives an empty first segment, so the topic name lands at index 2.
                        val accountSegment = remoteAccount.split("/")

                        // Only paths with at least three slash-separated segments are examined. A
                        // null cityId or a null remote account skips the whole check, so callback
                        // still runs.
                        if (accountSegment.isNotEmpty() && accountSegment.size >= 3 && (!accountSegment[2]
                                .isEmpty() || !accountSegment.getOrNull(3).isNullOrEmpty())
                        ) {

                            var topicSuffix = "_"

                            // The suffix is "_" plus the text after the first underscore of
                            // segment 3, or of segment 2 when there are fewer than four segments.
                            // For example, "a/b/c/d_x" gives "_x". A segment with no underscore
                            // gives "_".
                            topicSuffix = if (accountSegment.size >= 4) {
                                topicSuffix +
                                        accountSegment[3]
                                            .split("_").getOrElse(1) { "" }
                            } else {
                                topicSuffix +
                                        accountSegment[2]
                                            .split("_").getOrElse(1) { "" }
                            }

                            val userTopic: String = remoteAccount
                            // This is a substring test on the whole from path. A cityId of "1"
                            // therefore also matches "/topics/12_x".
                            val isFromMyTopic = userTopic.contains(cityId)
                            val isMyRegionalTopic =
                                topicSuffix.equals(TopicSuffixes.REGIONAL_TOPIC_SUFFIX, ignoreCase = true)

                            // A message whose path does not contain cityId, but whose suffix
                            // matches the regional one, is dropped here and its topic unsubscribed.
                            if (!isFromMyTopic && isMyRegionalTopic) {
                                if (accountSegment.size >= 4) {
                                    FirebaseMessaging.getInstance().unsubscribeFromTopic(accountSegment[3])
                                } else {
                                    FirebaseMessaging.getInstance().unsubscribeFromTopic(accountSegment[2])
                                }
                                topicsAvoided = true
                            }
                        }
                    }
                }
                // The callback runs unless the message was dropped above. That includes a null
                // cityId, a null sender, and too few segments.
                if (!topicsAvoided) {
                    ViewUtils.awaitOnMain {
                        callback()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
