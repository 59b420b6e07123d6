/*
 * Receives Firebase Cloud Messaging pushes and device-token refreshes, and turns them into ride
 * handling, stored notifications and alerts for the user. onMessageReceived routes each payload:
 * signed-out users only get a generic notification, multi-ride and ride-status payloads go through
 * RideManager, and the rest are chosen by their body or action keys. RideManager callbacks lead to
 * continueNewRequest, which shows the new-request alert. A local broadcast receiver, registered in
 * onCreate and removed in onDestroy, feeds client cancellations back through dispatchRideStatus.
 * The companion functions let callers reach the private handlers of a given service instance.
 */
package com.quaderio.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quaderio.MobAppsApplication
import com.quaderio.R
import com.quaderio.core.AppNotifications
import com.quaderio.core.DriverStore
import com.quaderio.core.PermissionManager
import com.quaderio.core.RideManager
import com.quaderio.core.RideReminderScheduler
import com.quaderio.core.SessionManager
import com.quaderio.data.ParseRide
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Notification
import com.quaderio.data.db.models.ScheduledRideEntity
import com.quaderio.data.db.models.toModel
import com.quaderio.ui.allnotifications.AllNotificationsActivity
import com.quaderio.ui.main.MainActivity
import com.quaderio.ui.riderequest.overlay.RideRequestOverlay
import com.quaderio.ui.splash.SplashActivity
import com.quaderio.utils.FeatureFlags
import com.parse.ParseUser
import java.util.Date

class NotificationService : FirebaseMessagingService() {

    /**
     * Brings the ride request in front of the driver. In the foreground it opens the main screen.
     * In the background it opens the main screen if overlays are permitted, adding the
     * RideRequestOverlay first only when its feature flag is on and the Xiaomi permission check
     * returns false. Otherwise it shows a system notification.
     */
    private fun showNewRequestAlert() {
        val isForeground = MobAppsApplication.isInForeground()
        Log.d(TAG, "showAlertNewRequest: isForeground:${isForeground}")
        try {
            if (isForeground) {
                startActivity(MainActivity.INTENT_FACTORY.createIntent(this))
            } else {
                if (PermissionManager.isOverlayAllowed(this)) {
                    if (FeatureFlags.isOverlayEnabled() && !PermissionManager.isXiaomiPermissionEnabled(this)) {
                        RideRequestOverlay(applicationContext)
                    }
                    startActivity(MainActivity.INTENT_FACTORY.createIntent(this))
                } else {
                    AppNotifications.showRideRequestNotification(this)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception while starting the activity or the overlay falls back to the
            // notification, so the request is still surfaced.
            AppNotifications.showRideRequestNotification(this)
        }

    }

    /**
     * True when the incoming status equals the objectId of the current taximeter ride's status.
     * Also true when there is no taximeter ride and the status parses as a client cancellation.
     * handleRideStatus drops such messages.
     */
    private fun isStatusAlreadyHandled(status: String): Boolean {
        val taximeterRideId = RideManager.getTaximeterRide()?.status?.objectId
        return taximeterRideId == status
                || (RideManager.getTaximeterRide() == null
                && ParseRide.Status.from(status) is ParseRide.Status.CanceledByClient)
    }

    private fun handleRideStatus(
        rideId: String,
        status: String,
        durationRide: String?,
        distanceRide: String?,
        specificDestination: Boolean,
        forceRide: Boolean
    ) {
        if (isStatusAlreadyHandled(status)) {
            return
        }

        // The status is recorded in RideManager before branching, so every status that passes the
        // check is stored, even those the when below ignores.
        RideManager.updateRideStatus(rideId, status)
        when (ParseRide.Status.from(status)) {
            is ParseRide.Status.NewRequest -> {
                // The alert is shown only if RideManager invokes this callback; the service just
                // passes the request details through.
                RideManager.onNewRequest(
                    rideId,
                    durationRide,
                    distanceRide,
                    specificDestination,
                    forceRide
                ) {
                    Log.d(TAG, "onNewRequest continueRequest:")
                    continueNewRequest(this)
                }
            }
            is ParseRide.Status.CanceledByClient -> {
                // A valid cancellation shows a cancelled-ride notification with the returned
                // message, or an empty description when the message is null. Otherwise the main
                // screen opens with its canceled intent.
                RideManager.handleRideCancellation(rideId) { isACanceledRideValid, message ->
                    Log.d(TAG, "handleRideCancellation continueRequest: isSecondRide=${isACanceledRideValid}")
                    if(isACanceledRideValid) {
                        AppNotifications.showRideNotification(this, rideId, isCancelled = true, description = message ?: "")
                    } else {
                        startActivity(MainActivity.INTENT_FACTORY.createCanceledIntent(this))
                    }
                }
            }
            else -> {}
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(TAG, "onMessageReceived: ${remoteMessage.data}")

        // With no signed-in Parse user, ride fields are ignored. A message with a body becomes a
        // generic notification that opens the splash screen, and the method stops here either way.
        if (ParseUser.getCurrentUser() == null) {
            if (remoteMessage.data["body"] != null) {
                Log.d(
                    TAG,
                    "Message Notification Body: ${remoteMessage.data["body"]}"
                )
                val title = remoteMessage.data["title"]
                val message = remoteMessage.data["body"].toString()
                AppNotifications.showGenericNotification(
                    context = this,
                    title,
                    message,
                    Intent(this, SplashActivity::class.java)
                )
            }
            return
        }

        val rideId = remoteMessage.data["rideId"]
        val status = remoteMessage.data["status"]
        // A missing key gives null, whose toString is "null", which toBoolean reads as false. Only
        // "true" in any letter case gives true, so "TRUE" sets the flag and "1" does not.
        val isMultipleRide = remoteMessage.data["isMultipleRide"].toString().toBoolean()
        val forceDriverRide = remoteMessage.data["forceDriverRide"].toString().toBoolean()
        val rideDistance = remoteMessage.data["distanceRide"]
        val rideDuration = remoteMessage.data["durationRide"]
        val specificDestination = remoteMessage.data["specificDestination"].toString().toBoolean()
        // Multiple-ride payloads take precedence over any rideId and status, and a missing rideId
        // is passed on as an empty string.
        if (isMultipleRide) {
            RideManager.onMultipleRidesRequest(rideId ?: "", forceDriverRide) {
                Log.d(TAG, "onMultipleRidesRequest continueRequest:")
                continueNewRequest(this)
            }
        } else if (rideId != null && status != null) {
            handleRideStatus(rideId, status, rideDuration, rideDistance, specificDestination, forceDriverRide)
        } else {
            when {
                // The conditions are tried in order, so a message with a body is handled as a
                // generic notification even if it also carries an action.
                remoteMessage.data["body"] != null -> {
                    // SessionManager is initialised with this service before requireInstance reads
                    // the city id that is passed to the handler.
                    val sessionManager = SessionManager.apply { init(this@NotificationService) }
                    // When handleRemoteMessage invokes the callback, it stores the message in Room
                    // with the current time in milliseconds. It then shows a notification that
                    // opens AllNotificationsActivity with that message.
                    AppNotifications.handleRemoteMessage(
                        message = remoteMessage,
                        cityId = sessionManager.requireInstance().cityId,
                        callback = {
                            Log.d(
                                TAG,
                                "Message Notification Body: ${remoteMessage.data["body"]}"
                            )
                            val title = remoteMessage.data["title"]
                            val message = remoteMessage.data["body"].toString()
                            val notification = Notification(
                                title = title,
                                message = message,
                                createdAt = Date().time
                            )
                            AppRoomDatabase.get(this).notificationDao().insert(
                                notification
                            )
                            AppNotifications.showGenericNotification(
                                context = this,
                                title,
                                message,
                                intent = AllNotificationsActivity.createIntent(this, message)
                            )
                        }
                    )
                }

                remoteMessage.data["action"] == "forceUpdate" -> {
                    // Without a versionCode nothing happens, and a non-numeric one makes toInt
                    // throw NumberFormatException, which is not caught here. The version and
                    // intensity are saved in the session either way. The update screen opens at
                    // once only when the app is in the foreground.
                    remoteMessage.data["versionCode"]?.let { versionCode ->
                        SessionManager.requireInstance().apply {
                            newerVersionCode = versionCode.toInt()
                            updateBlockIntensity = remoteMessage.data["intensity"]
                        }
                        if (MobAppsApplication.isInForeground()) {
                            startActivity(MainActivity.INTENT_FACTORY.createUpdateIntent(this))
                        }
                    }
                }

                remoteMessage.data["action"] == "taximeterRide" -> {
                    // Forwards the ride id in-process on the QR_CODE_CONFIRM local broadcast; no
                    // broadcast is sent when rideId is absent.
                    remoteMessage.data["rideId"]?.let { rideId ->
                        val intent = Intent("QR_CODE_CONFIRM").also {
                            it.putExtra("rideId", rideId)
                        }
                        LocalBroadcastManager.getInstance(baseContext)
                            .sendBroadcast(intent)
                    }
                }

                remoteMessage.data["action"] == AppNotifications.CAMPAIGN_COMPLETED_ACTION -> {
                    remoteMessage.data["campaignIds"]?.let { campaignIdsValue ->
                        val campaignIds = campaignIdsValue.split(",")
                        AppNotifications.showCampaignNotification(this, campaignIds)
                    }
                }

                remoteMessage.data["action"] == BOOKED_RIDE_CANCELED_ACTION -> {
                    try {
                        // Show dismiss booked race notification to driver
                        val description: String = getString(R.string.your_booked_ride_was_canceled)
                        AppNotifications.showGenericNotification(
                            this,
                            title = null,
                            message = description,
                            intent = AllNotificationsActivity.createIntent(this, description)
                        )
                        // Ensuring that ride will not alert the driver anymore
                        remoteMessage.data["bookedRaceId"]?.let { bookedRaceId ->
                            val bookedRide: ScheduledRideEntity =
                                AppRoomDatabase.get().scheduledRidesDao()
                                    .getById(bookedRaceId)
                            AppRoomDatabase.get().scheduledRidesDao().delete(bookedRide)
                            // Reminders are cancelled from the entity read before the delete,
                            // converted with toModel.
                            RideReminderScheduler(this).cancelReminders(
                                bookedRide.toModel().reminders
                            )
                        }
                    } catch (e: Exception) {
                        // A failure in any step of this branch ends up here and is logged to
                        // Crashlytics. Because the notification is shown first, a failure in the
                        // lookup, delete or reminder cancellation leaves it visible.
                        FirebaseCrashlytics.getInstance()
                            .log("Cancel scheduled ride alarm error: ${e.stackTraceToString()}")
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Called by Firebase when the registration token changes; the new token is handed to
     * DriverStore.
     */
    override fun onNewToken(deviceToken: String) {
        super.onNewToken(deviceToken)
        Log.d(TAG, "onNewToken: $deviceToken")
        DriverStore.updateDeviceToken(deviceToken)
    }

    /**
     * Lets other components push a client-cancellation status into handleRideStatus for this
     * instance. It only receives while the service exists, between onCreate and onDestroy.
     */
    private val statusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "ACTION_STATUS_RIDE_CANCELED_BY_CLIENT" -> {
                    Log.d(TAG, "STATUS UPDATE RIDE CANCELED BY CLIENT")
                    intent.extras?.let {
                        // A broadcast missing either extra is dropped; return@let leaves only the
                        // let block.
                        val rideId: String = it.getString("rideId") ?: return@let
                        val status: String = it.getString("status") ?: return@let
                        // Only rideId and status come from the broadcast, so the request-only
                        // fields are passed as null and false.
                        dispatchRideStatus(
                            this@NotificationService,
                            rideId,
                            status,
                            null,
                            null,
                            false,
                            false
                        )
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val intentFilter = IntentFilter().apply {
            addAction("ACTION_STATUS_RIDE_CANCELED_BY_CLIENT")
        }
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(statusReceiver, intentFilter)
    }

    override fun onDestroy() {
        // Unregistered first so LocalBroadcastManager stops delivering to, and referencing, this
        // destroyed service.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver)
        super.onDestroy()
    }

    companion object {
        const val TAG = "NotificationService"
        private const val BOOKED_RIDE_CANCELED_ACTION = "bookedRideCanceled"

        /**
         * Companion functions can call private members, so these let callers reach the handlers of
         * a specific service instance.
         */
        fun continueNewRequest(context: NotificationService) {
            context.showNewRequestAlert()
        }

        fun dispatchRideStatus(
            context: NotificationService,
            rideId: String,
            status: String,
            durationRide: String?,
            distanceRide: String?,
            specificDestination: Boolean,
            forceRide: Boolean
        ) {
            context.handleRideStatus(
                rideId,
                status,
                durationRide,
                distanceRide,
                specificDestination,
                forceRide
            )
        }
    }
}
