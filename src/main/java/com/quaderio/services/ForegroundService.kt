/*
 * Runs a foreground service of location type that funnels location, chat, real-time and
 * app-visibility events through one object. onStartCommand raises it to the foreground with the
 * availability notification and, while the realTimeConnected flag is false, starts a real-time
 * status subscription and registers for real-time callbacks. Each location update is pushed to the
 * driver record, published on the ride's real-time channel and stored as Track rows for the
 * current, next and taximeter rides. A local broadcast receiver registered in onCreate lets other
 * components publish ride status, refresh the notification, toggle the floating bubble or flag a
 * user stop. The main thread and IO coroutines share realTimeConnected, and it guards against
 * opening a second subscription.
 */
package com.quaderio.services

import android.app.ActivityManager
import android.app.Notification
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.ServiceCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.BackoffPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.quaderio.MobAppsApplication
import com.quaderio.core.AppBroadcastReceiver
import com.quaderio.core.AppConfigManager
import com.quaderio.core.AppNotifications
import com.quaderio.core.ActivityLifecycleRegistry
import com.quaderio.core.ChatManager
import com.quaderio.core.DriverStore
import com.quaderio.core.LocationManager2
import com.quaderio.core.PermissionManager
import com.quaderio.core.RideManager
import com.quaderio.core.SessionManager
import com.quaderio.data.ParseRide
import com.quaderio.data.ParseRide.Status
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Track
import com.quaderio.services.logging.LoggingManager
import com.quaderio.services.realTime.RealTimeClient
import com.quaderio.services.realTime.RealTimeManager
import com.quaderio.ui.bubble.FloatingBubble
import com.quaderio.utils.ViewUtils
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * One instance receives callbacks from the real-time, chat, location and lifecycle registries. It
 * is also its own CoroutineScope, so bare launch calls run on the IO dispatcher under serviceJob.
 */
class ForegroundService : Service(), RealTimeManager.RealTimeListener, RealTimeManager.ConnectionListener, ChatManager.ChatListener, LocationManager2.LocationObserver,
    ActivityLifecycleRegistry.AppEventListener, CoroutineScope {
    /**
     * Parent of every coroutine started with this scope's launch. Cancelling it in onDestroy stops
     * sendDriverLocation and subscribeStatusConsumer work, but not the separate scope used in
     * sendRealTime.
     */
    private val serviceJob: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = serviceJob + Dispatchers.IO
    /**
     * subscribeStatusConsumer sets this to true before its coroutine finishes. The coroutine sets
     * it back to false when there is no ride in progress or an error occurs, so a later start or
     * reconnect can subscribe again.
     */
    private var realTimeConnected = false
    private var bubble: FloatingBubble? = null
    private var locationProvider: LocationManager2? = null
    /**
     * Wall-clock milliseconds of the previous location update. 0 means no update has been seen
     * yet, so the first update never logs a gap.
     */
    private var lastLocationUpdateTime: Long = 0
    /**
     * Set only by the ACTION_KILL_SERVICE broadcast. onDestroy reads it to tell a user stop from a
     * system kill.
     */
    private var userKilledService = false

    /**
     * Runs ServiceIntegrity every 15 minutes, the shortest period WorkManager accepts. Retries
     * back off linearly from 10 seconds. The tag lets onCreate and onDestroy cancel it.
     */
    private val integrityWork: WorkRequest =
        PeriodicWorkRequest.Builder(ServiceIntegrity::class.java, 15, TimeUnit.MINUTES)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
            .addTag(INTEGRITY_WORK_TAG)
            .build()


    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        Log.d(TAG, "onBind: ")
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate: ")
        // Chat and lifecycle listeners are attached here only when a ride is already in progress.
        // ACTION_UPDATE_NOTIFICATION attaches or detaches them later as the ride state changes.
        if (RideManager.isRideInProgress()) {
            ChatManager.registerListener(this)
            ActivityLifecycleRegistry.registry.addListener(this)
        }

        // The location observer is added whatever the ride state, so driver location is sent even
        // without a ride.
        LocationManager2.addObserver(this)
        locationProvider = LocationManager2.getInstance()

        //Service Integrity check
        val workManager: WorkManager = WorkManager.getInstance(this)
        // The request is enqueued with plain enqueue, so cancelling by tag first keeps a
        // re-created service from stacking a second periodic worker.
        workManager.cancelAllWorkByTag(INTEGRITY_WORK_TAG)
        workManager.enqueue(integrityWork)


        //internal broadcast receiver
        val filter = IntentFilter()
        filter.addAction(ACTION_STATUS_RIDE)
        filter.addAction(ACTION_RIDE_ACCEPTED)
        filter.addAction(ACTION_KILL_SERVICE)
        filter.addAction(ACTION_UPDATE_NOTIFICATION)
        // These two actions are matched by literal string, not by constant, so senders must use
        // exactly these names.
        filter.addAction("ACTION_APP_ON_FOREGROUND")
        filter.addAction("ACTION_APP_ON_BACKGROUND")
        // A local registration receives only in-process broadcasts sent through
        // LocalBroadcastManager. It is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, filter)
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy: userKilledTheService:$userKilledService")
        if (!userKilledService) {
            LoggingManager.getInstance().log(TAG, "System killed the service!")
        }

        // Takes the overlay view off the screen so it does not outlive the service.
        bubble?.remove()

        val workManager: WorkManager = WorkManager.getInstance(this)
        workManager.cancelAllWorkByTag(INTEGRITY_WORK_TAG)
        // Cancels launched coroutines before listeners are removed and the client is disconnected.
        serviceJob.cancel()
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver)
        ChatManager.unregisterListener(this)
        ActivityLifecycleRegistry.registry.removeListener(this)
        LocationManager2.removeObserver(this)
        RealTimeManager.removeRealTimeListener(this)
        RealTimeManager.removeConnectionListener(this)
        // Disconnects the client returned by RealTimeManager.getClient(), the same client
        // subscribeStatusConsumer uses.
        RealTimeManager.getClient().disconnect()
    }

    /**
     * Every start request runs startForegroundMode again, which rebuilds and reposts the
     * notification. The super call returns the platform default, START_STICKY on current target
     * levels.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand action:" + intent?.action)
        startForegroundMode()
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Dispatches in-process broadcasts by action on the main thread, where LocalBroadcastManager
     * delivers them.
     */
    private val statusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d(TAG, "broadcastReceiver onReceive: action:" + intent.action)
            when (intent.action) {
                ACTION_RIDE_ACCEPTED -> sendRideAccepted()
                ACTION_UPDATE_NOTIFICATION -> {
                    // The notification is reposted only when ActivityManager lists this service as
                    // running.
                    if (isServiceRunning(context)) {
                        AppNotifications.postNotification(
                            context, AppNotifications.buildAvailabilityNotification(
                                context, RideManager.isRideInProgress()
                            ), NOTIFICATION_ID
                        )

                        // Keeps the chat and lifecycle registrations in step with the ride state
                        // each time the notification is refreshed.
                        if (RideManager.isRideInProgress()) {
                            ChatManager.registerListener(this@ForegroundService)
                            ActivityLifecycleRegistry.registry.addListener(this@ForegroundService)
                        } else {
                            ChatManager.unregisterListener(this@ForegroundService)
                            ActivityLifecycleRegistry.registry.removeListener(this@ForegroundService)
                        }
                    }
                }
                // Only records the flag. The service keeps running until something else stops it.
                ACTION_KILL_SERVICE -> userKilledService = true
                ACTION_STATUS_RIDE -> {
                    Log.d(TAG, "STATUS UPDATE!")
                    // Without extras nothing is sent. The routing key is the ride id plus "car71",
                    // so ride "abc" becomes "abccar71". With a null ride id the payload is built
                    // but not published.
                    intent.extras?.let { extra ->
                        val payload = JSONObject()
                        val idRide: String? = extra.getString("rideId")
                        val status: String? = extra.getString("status")
                        payload.put("type", "status")
                        payload.put("status", status)
                        payload.put("ROUTING_KEY", idRide + "car71")
                        idRide?.let {
                            Log.d(TAG, "broadcastReceiver send status update idRide:$idRide payload:$payload")
                            sendRealTime(payload)
                        }
                    }
                }
                "ACTION_APP_ON_BACKGROUND" -> {
                    if (PermissionManager.isOverlayAllowed(context)) {
                        val showBubble: Boolean = SessionManager.getInstance().isBubbleButton
                        if (showBubble) {
                            bubble = FloatingBubble(context)
                            bubble?.show()
                        }
                    }
                }
                "ACTION_APP_ON_FOREGROUND" -> bubble?.remove()
            }
        }
    }

    override fun onRealTimeEnabledChanged(isEnabled: Boolean) {
    }

    /**
     * Subscribes only when the flag goes from false to true, then copies the reported state into
     * the flag. For example, disconnect sets the flag to false and the next connect subscribes
     * again.
     */
    override suspend fun onConnectionChanged(isConnected: Boolean) {
        Log.d(TAG, "realTimeConnectionChanged:")
        if (isConnected && !realTimeConnected) {
            subscribeStatusConsumer()
        }
        realTimeConnected = isConnected
    }

    /**
     * Only a regained network triggers the chat live-query reconnect. Losing the network is just
     * logged.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean, airplaneMode: Boolean) {
        Log.d(TAG, "onNetworkConnectionChanged: isConnected:$isConnected")
        if (isConnected) {
            ChatManager.reconnectLiveQuery(); // reconnect live query
        }
    }

    override fun onGpsStateChanged(isEnabled: Boolean, isHighAccuracyMode: Boolean) {
    }

    /**
     * Any incoming message marks the connection as live. Only "status" messages whose status
     * equals the CanceledByClient objectId are rebroadcast locally, together with the ride id.
     */
    override suspend fun onRealTimeMessage(routingKey: String, json: JSONObject) {
        Log.d(TAG, "onReceived key:$routingKey payload:$json")
        realTimeConnected = true
        if (json.has("type") && json["type"] == "status") {
            Log.d(TAG, "onReceived: $json")
            val rideId: String = json["rideId"].toString()
            val status: String = json["status"].toString()

            // Blank ride ids or statuses are dropped even if the status comparison would match.
            if (rideId.trim().isNotEmpty() && status.trim().isNotEmpty() && status == Status.CanceledByClient().objectId) {
                val intent = Intent(ACTION_STATUS_RIDE_CANCELED_BY_CLIENT)
                intent.putExtra("rideId", rideId)
                intent.putExtra("status", status)
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            }
        }
    }

    override fun onAppEvent() {
    }

    override fun onChatMessage(message: ChatManager.ChatMessage) {
        Log.d(TAG, "onNewMessage: ")
        // Only received messages raise a notification, so the driver's own sent messages are
        // ignored.
        if (message.status == ChatManager.ChatStatus.RECEIVED) {
            AppNotifications.showIncomingChatNotification(this, message)
        }
    }

    override fun onMockLocation() {
        Log.d(TAG, "onMockLocationDetected: ")
    }

    /**
     * The driver location is sent first and always. Track saving and real-time publishing happen
     * only when toLocalDate returns a non-null date.
     */
    override fun onLocationUpdate(location: LocationManager2.LocationInfo) {
        Log.d(TAG, "onLocationChanged: ")
        sendDriverLocation(location)

        val actualDate: Date? = ViewUtils.toLocalDate(Date())
        Log.d(TAG, "onLocationChanged actualTime:$actualDate")
        // Passes 30 and the previous timestamp to isElapsed and logs a gap when it reports
        // elapsed. The check is skipped on the very first update.
        if (lastLocationUpdateTime != 0L && ViewUtils.isElapsed(30, lastLocationUpdateTime)) {
            LoggingManager.getInstance().log(TAG, "onLocationChanged: last location update has more than 30 seconds")
        }
        lastLocationUpdateTime = System.currentTimeMillis()

        if (actualDate != null) {
            try {
                // The current ride is tracked and published unless isTrackable rejects its status,
                // meaning price confirmation, completion or either cancellation.
                val ride: SessionManager.RideLocal? = SessionManager.getInstance().getRideLocal("currentRide")
                if (ride != null) {
                    if (isTrackable(ride.getParsedStatus())) {
                        val track: String = getTrackType(ride.getParsedStatus())
                        Log.d(TAG, "onLocationChanged: saving location type:$track  Time:$actualDate")
                        ride.rideId?.let { idRide ->
                            sendRealTimeLocation(idRide)
                            saveTrack(idRide, track, actualDate.time, location)
                        }
                    }
                }
                // Next rides need isOngoing and must not be in ConfirmPriceLocal or Completed.
                // Cancelled states are not excluded here, unlike isTrackable. Multi-ride entries
                // are saved but not published.
                val nextRideList: List<SessionManager.RideLocal> = SessionManager.getInstance().nextRides
                for (nextRide in nextRideList) {
                    if (nextRide.isOngoing && nextRide.getParsedStatus() !is Status.ConfirmPriceLocal && nextRide.getParsedStatus() !is Status.Completed) {
                        val track: String = getTrackType(nextRide.getParsedStatus())
                        Log.d(
                            TAG,
                            "onLocationChanged: saving next Ride[" + nextRide.rideId + "] isMultiRide:" + nextRide.isMultiRide + " location type:" + track + "  Time:" + actualDate
                        )
                        nextRide.rideId?.let { idRide ->
                            saveTrack(idRide, track, actualDate.time, location)
                            if (!nextRide.isMultiRide) {
                                sendRealTimeLocation(idRide)
                            }
                        }
                    }
                }

                // An ongoing taximeter ride that is not confirming price or completed gets a typed
                // row.
                val taximeterRide: SessionManager.RideLocal? = SessionManager.getInstance().getRideLocal("currentTaximeterRide")
                if (taximeterRide != null) {
                    if (taximeterRide.getParsedStatus() !is Status.ConfirmPriceLocal && taximeterRide.getParsedStatus() !is Status.Completed && taximeterRide.isOngoing) {
                        val track: String = getTrackType(taximeterRide.getParsedStatus())
                        Log.d(TAG, "onLocationChanged: saving Taximeter Ride location type:$track  Time:$actualDate")
                        taximeterRide.rideId?.let { idRide -> saveTrack(idRide, track, actualDate.time, location) }
                    }

                    // Writes a row with an empty type on every update while a taximeter ride
                    // exists, whatever its status.
                    taximeterRide.rideId?.let { idRide -> saveTrack(idRide, "", actualDate.time, location) }
                }
            } catch (e: Exception) {
                Log.d(TAG, "ERROR message:" + e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Publishes a ride_accepted event on the current ride's routing key. With no current ride it
     * does nothing.
     */
    fun sendRideAccepted() {
        try {
            val ride = SessionManager.getInstance().getRideLocal("currentRide")
            if (ride != null) {
                Log.d(TAG, "send message sendAcceptRideRealTime: $ride")
                val payload = JSONObject()
                payload.put("type", RIDE_ACCEPTED_TYPE)
                payload.put("ROUTING_KEY", ride.rideId + "car71")
                sendRealTime(payload)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isTrackable(rideStatus: Status): Boolean {
        return (rideStatus !is Status.ConfirmPriceLocal
                && rideStatus !is Status.Completed && rideStatus !is Status.CanceledByClient
                && rideStatus !is Status.CanceledByDriver)
    }

    /**
     * Returns "track1" for the accepted and waiting-for-client stages and "track2" for every other
     * status.
     */
    private fun getTrackType(status: Status): String {
        return if (status is Status.Accepted || status is Status.WaitingClient || status is Status.ConfirmWaitingClient) {
            "track1" //Starting..
        } else "track2" //on Going..
    }

    /**
     * Launches on a new standalone IO scope, so serviceJob.cancel does not stop it. Each call
     * creates a session named driverId plus "-car71" and publishes the payload. Nothing is sent
     * when the config disables real-time.
     */
    private fun sendRealTime(payload: JSONObject) = CoroutineScope(Dispatchers.IO).launch {
        Log.d(TAG, "realTimeSend")
        try {
            if (AppConfigManager.getConfigOrLoad().realTimeIsEnable) {
                val driverStore: DriverStore = DriverStore.ensureInstanceAsync()
                val params: HashMap<String, String> = hashMapOf(
                    "SERVER_URL_KEY" to AppConfigManager.getConfigOrLoad().urlRealTimeAlternative,
                    "CONNECTION_NAME" to driverStore.driverId + "-car71"
                )
                val client: RealTimeClient = RealTimeManager.getClient().createSession(params)
                client.publishEvent(payload)
            }
        } catch (e: Exception) {
            Log.d(TAG, "realTimeSend Fail message:" + e.message)
            e.printStackTrace()
        }
    }

    private fun sendRealTimeLocation(rideId: String) {
        Log.d(TAG, "realtimeLocation send rideId:$rideId")
        try {
            // Reads the last fix from LocationManager2 rather than the LocationInfo given to
            // onLocationUpdate. With no fix, nothing is sent.
            val location: Location? = LocationManager2.getLastLocation()
            if (location != null) {
                val payload = JSONObject()
                payload.put("type", "location")
                payload.put("lat", location.latitude)
                payload.put("lng", location.longitude)
                payload.put("rotation", location.bearing)
                payload.put("speed", location.speed)
                payload.put("ROUTING_KEY", rideId + "car71")
                sendRealTime(payload)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inserts synchronously on the calling thread with id 0. Accuracy, speed and age are stored as
     * strings. Failures are logged through LoggingManager and never rethrown.
     */
    private fun saveTrack(rideId: String, type: String, dateTracked: Long, location: LocationManager2.LocationInfo) {
        try {
            val db: AppRoomDatabase = AppRoomDatabase[this]
            db.trackDAO().insert(
                Track(
                    0,
                    location.latitude,
                    location.longitude,
                    dateTracked,
                    type,
                    rideId,
                    null,
                    location.accuracy.toString(),
                    location.speed.toString(),
                    location.age.toString()
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LoggingManager.getInstance().log(TAG, "saveTrack: fail", e)
        }
    }

    private fun sendDriverLocation(location: LocationManager2.LocationInfo) {
        // Runs on the service scope, so it stops with serviceJob. Callback errors go to
        // LoggingManager, while exceptions thrown while getting the store are only printed.
        launch {
            try {
                val driver: DriverStore = DriverStore.ensureInstanceAsync()
                driver.updateLocation(location, object : DriverStore.DriverCallback {
                    override fun onSuccess() {}
                    override fun onError(e: Exception?) {
                        LoggingManager.getInstance().log(TAG, "sendDriverLocation: fail", e)
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun startForegroundMode() {
        Log.d(TAG, "startForeground:")

        // When location permission is missing or the app state is invalid, a "turn_off" broadcast
        // goes to AppBroadcastReceiver. startForeground is still attempted afterwards.
        if (PermissionManager.isLocationPermissionMissing(this) || !MobAppsApplication.isValidState()) {
            Log.d(TAG, "onStartCommand location permission is missing or in invalid state!")
            val broadcastIntent = Intent(this, AppBroadcastReceiver::class.java)
            broadcastIntent.action = "turn_off"
            sendBroadcast(broadcastIntent)
        }

        try {
            val notification: Notification = AppNotifications.buildAvailabilityNotification(this, RideManager.isRideInProgress())
            // From Android Q the location service type is declared. The three-argument
            // startForeground overload exists only from API 29.
            var type: Int = 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                type = ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) startForeground(NOTIFICATION_ID, notification, type) else startForeground(NOTIFICATION_ID, notification)
            // Listener registration is skipped while the flag is true. subscribeStatusConsumer
            // sets the flag to true before the listeners are added.
            if (!realTimeConnected) {
                subscribeStatusConsumer()
                RealTimeManager.addRealTimeListener(this)
                RealTimeManager.addConnectionListener(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "startForeground: Fail!")
            stopSelf()
        }
    }

    /**
     * Setting the flag synchronously makes a second call return early while the coroutine is still
     * running. The consumer name is "status-" plus ride id plus "car71", so ride "abc" gives
     * "status-abccar71". An existing channel leaves the flag true. Otherwise the final flag value
     * is whatever joinChannel returns.
     */
    private fun subscribeStatusConsumer() {
        if (realTimeConnected) {
            Log.d(TAG, "Consumer already on!")
            return
        }

        Log.d(TAG, "subscribeStatusConsumer:")
        realTimeConnected = true

        launch {
            try {
                val driverStore: DriverStore = DriverStore.ensureInstanceAsync()
                val client: RealTimeClient = RealTimeManager.getClient()
                // With no ride in progress the coroutine ends without subscribing and
                // realTimeConnected is reset to false.
                val rideInProgress: String = ParseRide.getLastRideInProgress() ?: run {
                    realTimeConnected = false
                    return@launch
                }
                val consumerName = "status-" + rideInProgress + "car71"

                if (client.hasChannel(consumerName)) {
                    return@launch
                }

                val params: HashMap<String, String> = hashMapOf(
                    "SERVER_URL_KEY" to AppConfigManager.getConfigOrLoad().urlRealTimeAlternative,
                    "CONNECTION_NAME" to driverStore.driverId + "-car71"
                )

                client.createSession(params)
                client.subscribe(driverStore.driverId + "-car71")
                realTimeConnected = client.joinChannel(consumerName)
            } catch (e: Exception) {
                realTimeConnected = false
                Log.d(TAG, "subscribeLocationConsumer Error:" + e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Other components use the public actions to address statusReceiver and to check whether the
     * service runs.
     */
    companion object COMPANION {
        private const val TAG = "ForegroundService"
        private const val RIDE_ACCEPTED_TYPE = "ride_accepted"
        private const val NOTIFICATION_ID = 101
        private const val INTEGRITY_WORK_TAG = "SERVICE_INTEGRITY_WORK_TAG"

        const val ACTION_STATUS_RIDE = "ACTION_STATUS_RIDE"
        const val ACTION_UPDATE_NOTIFICATION = "ACTION_UPDATE_NOTIFICATION"
        const val ACTION_RIDE_ACCEPTED = "ACTION_RIDE_ACCEPTED"
        const val ACTION_KILL_SERVICE = "ACTION_KILL_SERVICE"
        const val ACTION_STATUS_RIDE_CANCELED_BY_CLIENT = "ACTION_STATUS_RIDE_CANCELED_BY_CLIENT"

        /**
         * getRunningServices is deprecated from API 26 and there lists only the caller's own
         * services, which is enough to find this class. The match is by class name, and any
         * exception yields false.
         */
        fun isServiceRunning(context: Context): Boolean {
            Log.d(TAG, "isRunning:")
            var serviceRunning = false
            try {
                val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                    if (ForegroundService::class.java.name == service.service.className) {
                        serviceRunning = true
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Log.d(TAG, "isRunning: $serviceRunning")
            return serviceRunning
        }
    }
}
