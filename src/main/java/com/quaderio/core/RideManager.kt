/*
 * Runs the driver side of a ride inside one process: it checks and shows incoming requests, turns
 * an accepted request into the ride in progress or queues it behind that ride, and steps the ride
 * in progress through its statuses until it is priced and closed. Requests enter through
 * onNewRequest or onMultipleRidesRequest, then pass through handleNewRequest, checkDistance and
 * evaluateSkipRide. After that, acceptPendingRide, setFlowNextStatus, fetchTaximeterPrice or
 * getPaymentInfo, and finally finishTaximeter, cancelRide or prepareScheduledRide carry the ride
 * forward. State lives in the object's fields and is mirrored to Parse local pins, SessionManager
 * records and the Room track table, where GPS points are kept under "track1" for the way to the
 * client and "track2" for the way with the client. After a restart, getInstance or
 * countPendingRides must run first so the ride in progress and the queue are reloaded before other
 * calls read them.
 */
package com.quaderio.core

import android.location.Address
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import androidx.annotation.WorkerThread
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.maps.android.PolyUtil
import com.quaderio.core.DriverStore.DriverStatus
import com.quaderio.core.directions.DirectionsApi
import com.quaderio.core.driverlog.DriverLogRepository
import com.quaderio.core.driverlog.Logger
import com.quaderio.data.DriverLog
import com.quaderio.data.ParseRide
import com.quaderio.data.Service
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Track
import com.quaderio.services.logging.LoggingManager
import com.quaderio.utils.AnalyticsTracker
import com.quaderio.utils.ViewUtils
import com.quaderio.utils.toLatLng
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.parse.ParseQuery
import java.util.Calendar
import java.util.Random
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the single active ride and moves it through its status flow, saving each step remotely or
 * locally and keeping driver state in step.
 * As a singleton, the ride fields below are shared by every caller in the process: currentRide is
 * the request on offer, currentRide2 the ride in progress (an app ride or a taximeter ride).
 */
object RideManager {

    const val TAG = "RideManager"

    /**
     * Names both the Parse local pin and the SessionManager record of an app ride in progress.
     * clearRide picks this key or the taximeter key by the ride's isTaximeter flag, and
     * getPaymentInfo and removeRide write the same record through the literal "currentRide".
     */
    const val CURRENT_RIDE_KEY = "currentRide"

    /**
     * Pin and SessionManager record name for a taximeter ride. recoverTaximeterRide reads this pin
     * first, and finishTaximeter pins the ride here again when closing it fails, so the ride can
     * be recovered and retried.
     */
    const val CURRENT_TAXIMETER_RIDE_KEY = "currentTaximeterRide"
    /**
     * Pin name for the queue of next rides. pinNextRides unpins everything under it before pinning
     * the current list, so the pin holds exactly what was last written.
     */
    private const val NEXT_RIDES_CACHE_KEY = "NEXT_RIDES_KEY"

    /**
     * Message of the exception startTaximeter throws when saving the new ride returns
     * ERROR_PERCENT_OUT_BOUNDS, so callers can match on it.
     */
    const val MAX_BALANCE_MESSAGE = "Max balance reached for driver"

    // Collection system for which a lack of credits aborts the taximeter start
    private const val lookupToken = "UFq2OCmG6P"

    /**
     * Delay between refreshRunnable passes; scheduleDelayedTask posts the first pass after the
     * same 60 s, written there as a literal.
     */
    private const val REFRESH_INTERVAL_MS = 60_000L

    /**
     * Main-looper handler shared by both refresh runnables. It stays null until
     * scheduleDelayedTask or setHandler sets it, and while it is null every post and
     * removeCallbacks made through it is skipped.
     */
    private var handler: Handler? = null

    private var currentRide: ParseRide? = null
    private var currentRide2: ParseRide? = null
    /**
     * Distance in meters to the request's pickup point as checkDistance last found it, also set by
     * setLastDistance. getPaymentInfo sends this value as the ride distance to calculatePriceNew.
     */
    private var distance: Double? = null

    /**
     * Consecutive pricing failures, shared by fetchTaximeterPrice and getPaymentInfo: both rethrow
     * until it reaches 3, then price offline. acceptPendingRide and startTaximeter reset it to 0,
     * and nothing else lowers it.
     */
    private var counter: Int = 0

    /**
     * Per-ride status history keyed by ride id, each entry the status id, " - " and the parsed
     * status. updateRideStatus appends to it and dumpState prints it for error and crash reports;
     * the map is built on first access.
     */
    private val routeCache = lazy {
        HashMap<String, MutableList<String>>()
    }

    /**
     * Serializes getInstance so two callers cannot reload the ride and the queue at the same time.
     * A coroutine Mutex is not reentrant, so code already inside getInstance must not call
     * getInstance or rejectRequest again.
     */
    private val mutex = Mutex()

    // Refreshes the ride status every minute while the ride is accepted or waiting for the client
    private val refreshRunnable: Runnable = object : Runnable {
        // Runs on an IO coroutine because fetchCurrentStatus blocks on a Parse query, and logs the
        // polled status to the ride's history. A Started status or a failed fetch (null) ends the
        // loop.
        override fun run() {
            // Kept in a local because inside the coroutine below, this refers to the
            // CoroutineScope, not to the Runnable.
            val runnable = this
            GlobalScope.launch(Dispatchers.IO) {
                val newStatus = fetchCurrentStatus()
                updateRideStatus(getTaximeterRide()?.id, newStatus?.objectId)
                if (newStatus is ParseRide.Status.Accepted || newStatus is ParseRide.Status.WaitingClient) {
                    getHandler()?.postDelayed(runnable, REFRESH_INTERVAL_MS)
                }
            }
        }
    }

    /**
     * Accepted rides waiting behind the ride in progress. acceptPendingRide appends to it,
     * prepareScheduledRide takes its head, and countPendingRides and cancelRideFallback replace
     * it. The same list is mirrored under NEXT_RIDES_CACHE_KEY.
     */
    private var nextRides: ArrayList<ParseRide> = arrayListOf()

    /**
     * Route points of the last directions result checkDistance received; they stay as they were
     * when a result has none.
     */
    private var routePoints = arrayListOf<LatLng>()

    /**
     * Travel time to the pickup point, taken from the notification or the directions result in
     * checkDistance, or set by setLastDuration. It is read back through duration and timeToOrigin.
     */
    private var cachedAmount: Double? = null
    // The same fields under the names other parts of this object and the screens use
    private var currentTaximeterRide: ParseRide? by ::currentRide2
    /**
     * Writing either name writes the same field. So when handleNewRequest sets lastShowedRide,
     * that ride becomes the request acceptPendingRide accepts and rejectRequest logs.
     */
    private var lastShowedRide: ParseRide? by ::currentRide
    var distanceToOrigin: Double? by ::distance
    /**
     * Same storage as duration and setLastDuration, so writing timeToOrigin changes what duration
     * returns.
     */
    var timeToOrigin: Double? by ::cachedAmount

    /**
     * Pass counter of flowRefreshRunnable; it wraps from 10 back to 0.
     */
    private var flowRefreshTicks: Int = 0

    /**
     * Once posted, it polls the ride status every 3 s and refetches the driver store on every
     * tenth pass, about every 30 s. It reposts itself unconditionally while handler is set; only
     * removeCallbacks stops it, as in setFlowNextStatus for a started ride or in
     * RemoveCallbacksAction.
     */
    private val flowRefreshRunnable = object : Runnable {
        override fun run() {
            flowRefreshTicks++
            GlobalScope.launch {
                refreshCurrentRideFlowStatus()
            }

            if (flowRefreshTicks == 10) {
                flowRefreshTicks = 0
                GlobalScope.launch {
                    refreshRideMap()
                }
            }

            // The launches above are not awaited, so a slow fetch can overlap with the next pass.
            handler?.postDelayed(this, TimeUnit.SECONDS.toMillis(3))
        }
    }

    /**
     * reason is the DriverLog status handleNewRequest records when skip is true; NONE goes with a
     * request that may be shown.
     */
    data class SkipResult(val skip: Boolean, val reason: DriverLog.Status)
    data class PaymentDetails(val value: Double?, val discount: Double?, val cashback: Double, val taxes: Double?, val durationValue: Double?, val finalValue: Double?, val paymentMethodText: Int?, val cancelFee: Double?, var tollValue: Double? = null, var appFee: Double = 0.0, var taxesPerStop: Double?)
    /**
     * Holds one lambda that calls scheduleDelayedTask; syncPendingRides hands it to
     * ViewUtils.runTask.
     */
    private object DelayedTaskLambda {
        val INSTANCE = { scheduleDelayedTask() }
    }

    // Re-checks the ride on the server and makes the given ride current if it is still in progress
    private suspend fun RideInProgressCheck(rideNotNull: ParseRide): Boolean {
        // validateRide adopts a ride only when none is held; otherwise this exception reaches the
        // caller of validateRide.
        if (getTaximeterRide() != null) {
            throw Exception("Ride data is present")
        }

        val ride = if (!rideNotNull.isTaximeter) {
            ParseRide.get(rideNotNull.id)
        } else {
            ParseRide.getTaximeter(rideNotNull.id)
        }

        return if (ride?.isInProgress == true) {
            // The argument, not the fetched copy, becomes the ride in progress, so fields the
            // server changed are not taken over. The fetched copy only decides isInProgress.
            setCurrentRide(rideNotNull)
            true
        } else {
            false
        }
    }

    // SALVA O LOG DE TRACKEAMENTO DOS TRACKS CRIADOS
    private suspend fun saveTrackingLog(isOfflineRide: Boolean, rideId: String?): ParseRide.SaveResult {
        // Reads every stored GPS point of the ride from Room. It turns the "track1" points into a
        // routeToClient polyline and the "track2" points into a routeWithClient polyline, then
        // sends both to the createRideTrack cloud function. Any exception gives ERROR instead of
        // being thrown, so callers must check the result.
        return try {
            Log.d("RideManager", "saveTrackingLog:  isOfflineRide:$isOfflineRide")

            // A null rideId means the ride in progress; expireRequest and saveRide rely on this
            // default.
            val idRide = rideId ?: getTaximeterRide()?.id
            val tracksTemp = AppRoomDatabase.get().trackDAO().getAllPoints(idRide)

            val lstTracks = JSONArray()
            val track1 = tracksTemp.filter { it.trackId == "track1" }
            val track2 = tracksTemp.filter { it.trackId == "track2" }

            // A missing leg is only logged. The upload still goes out with the legs that exist,
            // and with an empty array when both are empty.
            if (track1.isEmpty() || track2.isEmpty()) {
                LoggingManager.getInstance().log(
                    "RideManager",
                    "saveTrackingLog(isOfflineRide=$isOfflineRide,rideId=$rideId) -> " +
                            "Track is Empty : track1:${track1.size} track2:${track2.size} "
                )
            }

            val polyline1 = mutableListOf<LatLng>()
            track1.forEach { polyline1.add(LatLng(it.lat, it.lon)) }

            val polyline2 = mutableListOf<LatLng>()
            track2.forEach { polyline2.add(LatLng(it.lat, it.lon)) }

            if (polyline1.isNotEmpty()) {
                val item = JSONObject()
                item.put("type", "routeToClient")
                // The first point's createdAt marks the start of the leg, so the order in which
                // the DAO returns points decides it.
                item.put("createdAt", track1[0].createdAt)
                // PolyUtil.encode writes Google's encoded polyline format, which rounds each
                // coordinate to five decimals.
                item.put("polyline", PolyUtil.encode(polyline1))
                lstTracks.put(item)
            }

            if (polyline2.isNotEmpty()) {
                val item = JSONObject()
                item.put("type", "routeWithClient")
                item.put("createdAt", track2[0].createdAt)
                item.put("polyline", PolyUtil.encode(polyline2))
                lstTracks.put(item)
            }

            val params = mapOf(
                "rideId" to idRide,
                "trackDriver" to lstTracks.toString(),
                "isOfflineRide" to isOfflineRide
            )

            // The returned map is not read; only an exception from the call turns the result into
            // ERROR.
            ParseCloud.callFunction<HashMap<*, *>>("createRideTrack", params)

            ParseRide.SaveResult.SUCCESS

        } catch (e: Exception) {
            LoggingManager.getInstance().logError(
                "RideManager",
                "saveTrackingLog(isOfflineRide=$isOfflineRide, rideId=$rideId", e
            )
            Log.d("RideManager", "saveTrackingLog ERROR:" + e.message)
            e.printStackTrace()
            ParseRide.SaveResult.ERROR
        }
    }

    /**
     * Coordinates are narrowed to Float, which keeps about seven significant digits, and a missing
     * ride or field is sent as null. Keys are passed exactly as written here.
     */
    private suspend fun buildFareEstimateNewRequest(): HashMap<*, *> {
        val params = mutableMapOf<String, Any?>(
            "lat1" to getTaximeterRide()?.addressOriginPoint?.latitude?.toFloat(),
            "lng1" to getTaximeterRide()?.addressOriginPoint?.longitude?.toFloat(),
            "lat2" to getTaximeterRide()?.destinationPoint?.latitude?.toFloat(),
            "lng2" to getTaximeterRide()?.destinationPoint?.longitude?.toFloat(),
            "clienteId" to getTaximeterRide()?.client?.objectId,
            "mathodPaymentID" to getTaximeterRide()?.paymentMethod?.objectId
        )
        return ParseCloud.callFunction("fareEstimateNew", params)
    }

    /**
     * Unlike the new-request estimate, this one uses estimatedDestiny as the destination and adds
     * serviceId. cityId is added only when the city has a non-blank id.
     */
    private suspend fun buildFareEstimateOfflineRequest(): HashMap<*, *> {
        val params = mutableMapOf<String, Any?>(
            "latOrigin" to getTaximeterRide()?.addressOriginPoint?.latitude?.toFloat(),
            "lngOrigin" to getTaximeterRide()?.addressOriginPoint?.longitude?.toFloat(),
            "latDestiny" to getTaximeterRide()?.estimatedDestiny?.latitude?.toFloat(),
            "lngDestiny" to getTaximeterRide()?.estimatedDestiny?.longitude?.toFloat(),
            "paymentMethodId" to getTaximeterRide()?.paymentMethod?.objectId,
            "serviceId" to getTaximeterRide()?.service?.objectId
        )

        if (getTaximeterRide()?.cityObject != null && !getTaximeterRide()?.cityObject?.objectId.isNullOrBlank()) {
            params["cityId"] = getTaximeterRide()?.cityObject?.objectId
        }

        return ParseCloud.callFunction("fareEstimateOffline", params)
    }

    /**
     * Each call posts one more refreshRunnable, so calling it twice before the loop ends runs two
     * loops side by side.
     */
    private fun scheduleDelayedTask() {
        // The handler is made once, on the main looper; the refresh itself runs on an IO coroutine.
        if (getHandler() == null) {
            setHandler(Handler(Looper.getMainLooper()))
        }
        getHandler()?.postDelayed(refreshRunnable, 60000)
    }

    private fun createEmptyRouteMap(): HashMap<String, List<String>> {
        return hashMapOf()
    }

    private fun getHandler(): Handler? = handler

    /**
     * Fetches the request, measures the driver's way to its pickup through checkDistance (which
     * also stores distance and travel time), then runs the skip checks. ARRIVED is logged for
     * every request. A skipped one then logs its skip reason, and a request no longer at
     * NewRequest logs ARRIVED_NOT_SHOWED. Only a NewRequest is stored as the offered request and
     * passed to onShowRequest. The Int returned is Log.d's result, not a count of rides.
     */
    private suspend fun handleNewRequest(
        rideId: String,
        currentLocation: Location,
        durationFromNotification: String?,
        distanceFromNotification: String?,
        ignoreAddressCheck: Boolean,
        selectDriverRideOnDestinationRequested: Boolean,
        onShowRequest: () -> Unit
    ): Int {
        // A null result is not an error here. With both notification values set, the distance
        // check can still pass, and the status check below then logs ARRIVED_NOT_SHOWED.
        val ride = ParseRide.get(rideId)
        val currentParseLocation =
            ParseGeoPoint(currentLocation.latitude, currentLocation.longitude)
        val canShowRequestDetailsFromLocation =
            checkDistance(
                currentParseLocation,
                ride?.addressOriginPoint,
                durationFromNotification,
                distanceFromNotification
            )

        // -1.0 marks a ride without an estimated price
        val estimatedPrice = if(ride?.rideEstimatedPrice.isNullOrBlank()) -1.0 else (ride?.rideEstimatedPrice?.toDouble() ?: 0.0)
        val skip = shouldSkipRide(
            rideId,
            ignoreAddressCheck = ignoreAddressCheck,
            canShowRequestDetailsFromLocation = canShowRequestDetailsFromLocation,
            estimatedPrice = estimatedPrice
        )

        // Logged before the skip result is used, so every request handled here leaves ARRIVED
        // followed by exactly one more status.
        DriverLogRepository.getLogger().onNewRideStatus(DriverLog.Status.ARRIVED, rideId)
        AnalyticsTracker.logEvent("ride", mapOf("status" to "received"))
        if (skip.skip) {
            DriverLogRepository.getLogger()
                .onNewRideStatus(skip.reason, rideId)
        } else {
            // Remembered in the session so that acceptPendingRide can mark the driver's
            // destination as used once this ride becomes the ride in progress.
            if (selectDriverRideOnDestinationRequested) {
                SessionManager.getInstance().specificDestination = rideId
            }
            Log.d("RideManager", "onNewRequest: ride $ride")
            if (ride?.status !is ParseRide.Status.NewRequest) {
                DriverLogRepository.getLogger()
                    .onNewRideStatus(DriverLog.Status.ARRIVED_NOT_SHOWED, rideId)
            } else {
                DriverLogRepository.getLogger()
                    .onNewRideStatus(DriverLog.Status.ARRIVED_SHOWED, rideId)
                lastShowedRide = ride
                AnalyticsTracker.logEvent("ride", mapOf("status" to "received_displayed"))
                onShowRequest()
            }
        }
        return Log.d(
            "RideManager",
            "onNewRequest: skip=${skip.skip}" +
                    " currentRide=${taximeterRide?.id}" +
                    " currentRequest=${lastShowedRide?.id} "
        )
    }

    /**
     * Flattens a ride for SessionManager.multipleRidesJson. org.json's put removes the key when
     * the value is null, so absent fields are left out rather than written as null.
     */
    private fun ParseRide.toJSONObject(): JSONObject {
        return JSONObject().apply {
            put("id", this@toJSONObject.id)
            put("establishment", this@toJSONObject.clientName)
            put("origin", this@toJSONObject.addressOriginText)
            put("destiny", this@toJSONObject.addressDestinationText)
            put("status", this@toJSONObject.status.objectId)

            put("total", this@toJSONObject.paymentValue)
            put("paymentMethod", this@toJSONObject.paymentMethodText)
            put("estimatedPrice", this@toJSONObject.rideEstimatedPrice)

            // Verifica se a corrida possui dados do pedido
            val orderDetails = this@toJSONObject.orderDetails
            if (orderDetails != null) {
                put("idOrder", orderDetails.idOrder)
                put("clientName", orderDetails.clientName)
                put("phoneNumber", orderDetails.phoneNumber)
                put("description", orderDetails.description)
                put("productPrice", orderDetails.productPrice)
            }
        }
    }

    /**
     * Joins the current time in milliseconds, the driver id and three random characters;
     * startTaximeter stores the result as the ride's nsu. With driver id "d1" and suffix "aB3", a
     * time of 1000 ms gives "1000d1aB3".
     */
    private suspend fun generateRideId(): String {
        val calendar = Calendar.getInstance()
        val timestamp =
            calendar.timeInMillis.toString()
        val serialNumber = randomSuffix()
        return timestamp + DriverStore.ensureInstanceAsync().driverId + serialNumber
    }

    /**
     * Meters along the ride's "track2" points, that is, the part driven with the client.
     */
    private fun getCurrentRideDistance(): Double {
        Log.d(TAG, "getCurrentRideDistance: ")
        val trackList = AppRoomDatabase.get().trackDAO()
            .getTrackRouteByRaceId(currentRide2?.id, "track2")
        return calculateDistance(trackList)
    }

    /**
     * Calcula o tempo total da viagem em milissegundos
     * a partir da lista de pontos do percurso
     * @param routePoints Lista de pontos do percurso
     * @return Tempo total em milissegundos
     */
    private fun computeRouteDuration(routePoints: List<Track>): Long {
        // An empty list gives 0, and so does a single point, because first and last are then the
        // same entry.
        val startTime: Long = routePoints.firstOrNull()?.createdAt ?: 0L
        val endTime: Long = routePoints.lastOrNull()?.createdAt ?: 0L
        return endTime - startTime // Retorna o tempo total em milissegundos
    }

    private fun getRouteCache(): HashMap<String, MutableList<String>> {
        return routeCache.value
    }

    /**
     * Only a NewRequest, or an Accepted ride held by this driver, counts as active. A queued ride
     * already at WaitingClient or Started therefore counts as inactive, and recoverNextRides and
     * prepareScheduledRide drop it.
     */
    private suspend fun isRideInactive(ride: ParseRide): Boolean {
        val status = ride.status

        return when {
            // Caso 1: status não é NewRequest nem Accepted
            status !is ParseRide.Status.NewRequest && status !is ParseRide.Status.Accepted -> {
                true
            }

            // Caso 2: status é Accepted; inativa se o motorista da corrida não é o atual
            status is ParseRide.Status.Accepted -> {
                ride.driver?.objectId != DriverStore.ensureInstanceAsync().driverId
            }

            // Caso 3: status é NewRequest
            else -> false
        }
    }

    /**
     * Each call draws three characters from a 62-symbol alphabet, giving 62³ = 238,328 possible
     * suffixes; a new Random is made for each call.
     */
    private fun randomSuffix(): String {
        val validAlphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
        val sb = StringBuilder(3)

        val random = Random()
        for (i in 0..2) {
            sb.append(validAlphabet[random.nextInt(validAlphabet.length)])
        }
        return sb.toString()
    }

    /**
     * Recovers the last ride in progress:
     *  1. From the locally stored ride, fetched again from the server.
     *  2. Otherwise from the server's last ride in progress.
     * Rides matching the session's primary ride check are skipped.
     *
     * Returns the recovered ride, or null otherwise.
     */
    private suspend fun recoverLastRide(): ParseRide?{
        // 1) Tenta recuperar sempre a corrida local
        ParseRide.getLocal(CURRENT_RIDE_KEY)?.let {ride ->
            val lastStatus = ride.status

            Log.d(TAG, "recoveryLastRide[offline]: currentLocalRide=" + ride + "  lastStatus:" + lastStatus)

            // A stored ride equal to the session's primary ride check is not used, and neither is
            // one the server no longer returns. Both cases fall through to the server lookup below
            // rather than returning the stored copy.
            if (ride.id != SessionManager.getInstance().primaryRideCheck){
                val serverRide = ParseRide.get(ride.id)

                if (serverRide != null) {
                    return serverRide
                }
            }
        }


        // 2) Se não há 'lastRide' no Parse local, buscar no servidor
        val lastRideId = ParseRide.getLastRideInProgress()
        Log.d(TAG, "recoveryLastRide[online]: currentRide=$lastRideId")

        if (lastRideId != null && lastRideId != SessionManager.getInstance().primaryRideCheck) {
            // Localiza no servidor
            val plainRide = ParseRide.get(lastRideId)
            if (plainRide != null) {
                return plainRide
            }
        }
        return null
    }

    /**
     * Recovers the "next rides".
     *
     * 1) LOCAL: reads the stored list, drops the current ride, fetches each ride again from the
     *    server and drops inactive rides. If anything is left, it is returned.
     * 2) ONLINE: otherwise queries the server for the rides in progress and drops the current ride.
     *
     * The result is pinned in both cases.
     *
     * @return A list of ParseRide (just the loaded ones) or an empty list if nothing was found.
     */
    private suspend fun recoverNextRides(): List<ParseRide> {
        // --- (1) Fetch from the local DB to compare/restore ---
        ParseRide.getAllLocal(NEXT_RIDES_CACHE_KEY)?.let {localNextRaces ->
            val rides = localNextRaces
                .filter { it.id != currentRide2?.id }
                .mapNotNull { ride ->
                    // Buscar a corrida completa do servidor
                    ParseRide.get(ride.id)
                }
                .filterNot { ride ->
                    // Excluir corridas inativas
                    isRideInactive(ride)
                }

            Log.d(TAG, "recoveryNextRides[local]: nextRaces=${rides.size}")

            // Anota as próximas corridas
            pinNextRides(rides)
            // pinNextRides has already run, so an empty local result also empties the pin before
            // the server query below repins its own list.
            if (rides.isNotEmpty()) {
                // Se encontrou algo localmente, já finaliza aqui
                return rides
            }
        }

        // --- (2) If we reach this point, there is no data in local cache or it is empty ---
        // => Find on the server
        val newRidesOnline = ParseRide.getAllRidesInProgress(true)
            ?.filter { it.id != currentRide2?.id }
            ?: emptyList()

        // The server list is not passed through isRideInactive, unlike the local one.
        Log.d(TAG, "recoveryNextRides[online]: nextRaces=${newRidesOnline.size}")

        // Anota as novas corridas
        pinNextRides(newRidesOnline)

        return newRidesOnline
    }

    /**
     * The pinned taximeter ride wins over the server's; the server is asked only when nothing is
     * pinned.
     */
    private suspend fun recoverTaximeterRide(): ParseRide? {
        return ParseRide.getLocal(CURRENT_TAXIMETER_RIDE_KEY) ?: ParseRide.getLastTaximeterRideInProgress()
    }

    /**
     * Closes the ride's measurements before pricing. The driver's location becomes the destination
     * point, the "track2" distance is stored, the end point and its address are set, the tracks
     * are uploaded and the ride is saved. A failed upload or save throws.
     */
    private suspend fun saveRideEnd(target: ParseRide? = currentRide2) {
        Log.d(TAG, "saveTimeAndDistance: ")
        val ride = target ?: return
        DriverStore.ensureInstanceAsync().location?.let {
            ride.fieldDestinationPoint = it
        }

        val points = AppRoomDatabase
            .get()
            .trackDAO()
            .getTrackRouteByRaceId(ride.id, "track2")

        // With no "track2" points, only the destination point is set and nothing is saved; the
        // caller still moves the status on.
        if (!points.isNotEmpty()) {
            LoggingManager.getInstance().log(TAG, "saveDurationAndDistance: points.isNotEmpty ")
            return
        }

        // For two points 0.01° of latitude apart, this stores about 1112 m.
        ride.setRideDistance(calculateDistance(points))


        // Prefers LocationManager2's last fix and falls back to the driver store's location.
        val lastKnownLocation = LocationManager2.getLastLocation()
        if (lastKnownLocation != null) {
            ride.setEndPoint(
                    lastKnownLocation.latitude,
                    lastKnownLocation.longitude
            )
        } else {
            val driverStore = DriverStore.ensureInstanceAsync()
            ride.setEndPoint(
                    driverStore.location.latitude,
                    driverStore.location.longitude
            )
        }

        ride.endPointAddressText = LocationManager2.getLastLocationAddressText()

        // The tracks are uploaded before the ride is saved, so a failed upload throws and leaves
        // the ride unsaved.
        if (expireRequest(false) != ParseRide.SaveResult.SUCCESS) {
            throw Exception("Track save fail")
        }

        val resultSave = ride.save()

        if (resultSave != ParseRide.SaveResult.SUCCESS) {
            throw Exception("Ride save fail")
        }
    }

    /**
     * Checks run in order and the first match decides. A running taximeter or an already held
     * request blocks a request even when forceRide is set, while forceRide skips the later checks
     * on second rides, the queue, driver status, distance and rejection history. Any exception
     * skips the request with EXCEPTION. Example: no ride held, nothing queued, driver online,
     * within the radius and not rejected at that price gives NONE.
     */
    private suspend fun evaluateSkipRide(
        requestId: String,
        forceRide: Boolean,
        isInPointStart: Boolean,
        estimatedPrice: Double
    ): SkipResult = try {
        when {
            // 278 is the version code of this build
            SessionManager.requireInstance().updateBlockIntensity == "force" &&
                    SessionManager.requireInstance().newerVersionCode > 278 -> {
                Log.d(TAG, "skipRide: App version in old!")
                SkipResult(true, DriverLog.Status.APP_VERSION_OLD)
            }

            currentRide2?.isTaximeter == true -> {
                Log.d(TAG, "skipRide: Taximeter on!")
                SkipResult(true, DriverLog.Status.TAXIMETER_IN_PROGRESS)
            }

            currentRide?.id == requestId -> {
                Log.d(TAG, "skipRide: Current Request is equals the new request")
                SkipResult(true, DriverLog.Status.REQUEST_IS_EQUALS)
            }

            currentRide != null -> {
                Log.d(TAG, "skipRide: Other request in progress!")
                SkipResult(true, DriverLog.Status.REQUEST_IN_PROGRESS)
            }

            currentRide2?.id == requestId || nextRides.find { it.id == requestId } != null -> {
                Log.d(TAG, "skipRide: Current ride is equals the new request or is in next Races")
                SkipResult(true, DriverLog.Status.RIDE_EQUALS_CURRENT)
            }

            forceRide -> {
                Log.d(TAG, "skipRide: Force Ride!")
                SkipResult(false, DriverLog.Status.NONE)
            }

            currentRide2?.id != null && !AppConfigManager.getConfig().secondRaceIsAllowed -> {
                Log.d(TAG, "skipRide: ride in progress and the second ride is not allowed")
                SkipResult(true, DriverLog.Status.SECOND_RIDE_NOT_AVAILABLE)
            }

            // With second rides allowed, a ride still at NewRequest or WaitingClient blocks a
            // second request; at Accepted, Started or another status the checks go on.
            currentRide2?.id != null && AppConfigManager.getConfig().secondRaceIsAllowed && (currentRide2?.status is ParseRide.Status.NewRequest ||
                    currentRide2?.status is ParseRide.Status.WaitingClient) -> {
                Log.d(TAG, "skipRide: ride in progress and the second ride is allowed , but status not allowed")
                SkipResult(
                    true,
                    DriverLog.Status.SECOND_RIDE_INVALID
                )
            }

            // One queued ride is the limit.
            nextRides.size >= 1 -> {
                SkipResult(true, DriverLog.Status.HAS_SECOND_RIDE)
            }

            DriverStore.ensureInstanceAsync().status is DriverStore.DriverStatus.StatusOffline -> {
                SkipResult(true, DriverLog.Status.STATUS_DRIVER_INVALID)
            }

            // isInPointStart is checkDistance's result, so a driver outside the radius gets
            // ARRIVED_DISTANT.
            !isInPointStart -> {
                SkipResult(true, DriverLog.Status.ARRIVED_DISTANT)
            }

            // estimatedPrice is -1.0 when the request has no estimate.
            DriverLogRepository.getLogger()
                .wasRejectedAtOrAbove(requestId, estimatedPrice) -> SkipResult(
                true,
                DriverLog.Status.RIDE_WAS_REJECTED
            )

            else -> {
                SkipResult(false, DriverLog.Status.NONE)
            }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        SkipResult(true, DriverLog.Status.EXCEPTION)
    }

    /**
     * Sets the same status on each ride. For a cancel or Started, it first stores the boarding
     * distance from that ride's "track1" points, saves the ride and uploads its tracks; other
     * statuses are saved only when not local. Each ride that is not canceled is then listed, and
     * the list replaces SessionManager's next rides, so canceled rides drop out of it. An
     * exception stops the loop, leaving later rides unchanged and the session list as it was.
     */
    @WorkerThread
    private suspend fun changeRidesStatus(
        rides: List<ParseRide>,
        status: ParseRide.Status
    ) {
        val size = rides.size
        Log.d(TAG, "changeMultiRideStatus status:$status size:$size")
        val localRides = arrayListOf<SessionManager.RideLocal>()

        try {
            for (ride in rides) {
                ride.status = status

                // Compared by objectId, so any Status instance with the same id matches.
                if (status.objectId == ParseRide.Status.CanceledByDriver().objectId ||
                    (status.objectId == ParseRide.Status.Started().objectId)
                ) {
                    val track = AppRoomDatabase
                        .get()
                        .trackDAO()
                        .getTrackRouteByRaceId(ride.id, "track1")
                    if (track.isNotEmpty()) {
                        ride.boardindDistance = calculateDistance(track)
                    }

                    ride.save()
                    Log.d(TAG, "changeMultiRideStatus save track log ride:${ride.id}")

                    // Uploads the tracks of this ride by its own id, not those of the ride in
                    // progress.
                    expireRequest(requestId = ride.id)

                    if (status.objectId == ParseRide.Status.CanceledByDriver().objectId) {
                        DriverLogRepository.getLogger().onNewRideStatus(
                            DriverLog.Status.CANCELED_BY_DRIVER,
                            ride.id
                        )
                    } else {
                        localRides.add(
                            SessionManager.RideLocal(
                                ride.id,
                                ride.status.objectId, true
                            )
                        )
                    }
                    // Skips the generic save below so the ride is not saved twice.
                    continue
                }

                Log.d(TAG, "changeMultiRideStatus saveRide")
                if (!status.isLocal) {
                    ride.save()
                }
                localRides.add(SessionManager.RideLocal(ride.id, ride.status.objectId, true))
            }

            SessionManager.requireInstance().replaceNextRides(localRides)
        } catch (ex: Exception) {
            Log.d(TAG, "changeMultiRideStatus ERROR message:${ex.message}")
            ex.printStackTrace()
        }
    }

    /**
     * When both notification values are present they are used directly, as time and as meters, and
     * no route is requested. Otherwise a directions route from the driver to the pickup point
     * supplies them and its points. The radius is the configured radiusDistance in km (5 when
     * unset) times 1000. Example: with the radius unset and a notification distance of "4200",
     * 4200 ≤ 5000 gives true.
     */
    private suspend fun checkDistance(
        origin: ParseGeoPoint?,
        destination: ParseGeoPoint?,
        durationRideFromNotification: String?,
        distanceFromNotification: String?,
    ): Boolean {
        Log.d(
            TAG,
            "checkDistance : origin=$origin, destination=$destination, durationRideFromNotification=$durationRideFromNotification, distanceFromNotification=$distanceFromNotification"
        )
        val radiusDistanceInMeters = 1000 * (AppConfigManager.getConfig().radiusDistance ?: 5.0)
        if (durationRideFromNotification != null && distanceFromNotification != null
        ) {
            cachedAmount = durationRideFromNotification.toDouble()
            distance = distanceFromNotification.toDouble()
            return distance!! <= radiusDistanceInMeters
        }
        // Without a pickup point, the request counts as distant.
        destination ?: return false
        val result = DirectionsApi.getProvider().getRoute(origin, destination)
        distance = result?.distance
        cachedAmount = result?.duration
        result?.points?.let {
            routePoints = it
        }
        return (distance ?: 0.0) <= radiusDistanceInMeters
    }

    /**
     * Builds one block per ride, "Ride: <id>" followed by its status history lines, for
     * reportError and the crash log in setFlowNextStatus.
     */
    private fun dumpState(): String {
        var dumpedString = ""
        getRouteCache().keys.forEach { key ->
            val routes = getRouteCache()[key]
            val r = routes?.joinToString("\n")
            dumpedString += "Ride: $key \n" + r
            dumpedString += "\n"
        }
        return dumpedString
    }

    /**
     * Writes the rides related to the given ride as SessionManager's next rides and as
     * multipleRidesJson, replacing both; prepareScheduledRide passes in the related ride it
     * picked.
     */
    private fun saveRelatedRides(ride: ParseRide) {
        val multipleRidesJSONArray = JSONArray()
        val sessionManager = SessionManager.getInstance()
        val nextRides = arrayListOf<SessionManager.RideLocal>()
        ride.relatedRides.forEach {
            multipleRidesJSONArray.put(it.toJSONObject())
            nextRides.add(SessionManager.RideLocal(it.id, it.status.objectId, true))
        }
        sessionManager.replaceNextRides(nextRides)
        sessionManager.multipleRidesJson = multipleRidesJSONArray.toString()
    }

    /**
     * Pins the underlying Parse objects, so an empty list leaves the pin empty after the unpin.
     */
    private fun pinNextRides(nextRides: List<ParseRide>) {
        ParseObject.unpinAll(NEXT_RIDES_CACHE_KEY)
        if (nextRides.isNotEmpty()) {
            val list = nextRides.map { it.ride }
            ParseObject.pinAll(NEXT_RIDES_CACHE_KEY, list)
        }
    }

    /**
     * Records a ride id and status under the given SessionManager key, for both app and taximeter
     * rides. If either value is null nothing is written, so clearing a ride does not overwrite its
     * last record.
     */
    private fun saveTaximeterState(name: String, id: String?, status: String?) {
        if (id == null || status == null) {
            return
        }
        val sessionManager = SessionManager.getInstance()
        sessionManager.putRideLocal(name, SessionManager.RideLocal(id, status))
    }

    /**
     * Returns this object after making sure state is loaded. Under the mutex it runs
     * countPendingRides when no ride is in progress or the queue is empty, so with an empty queue
     * every call queries the server again. The ride's service is then fetched if needed.
     */
    suspend fun getInstance(): RideManager {
        return this.mutex.withLock {
            Log.d(TAG, "getInstance: currentRide=$currentRide2 nextRaces=$nextRides")
            if (currentRide2 == null || nextRides.isEmpty()) {
                countPendingRides()
            }
            currentRide2?.service?.fetchIfNeeded<ParseObject>()
            this@RideManager
        }
    }

    val duration: Double?
        get() = cachedAmount

    val lastRide: ParseRide?
        get() = currentRide

    /**
     * The JvmName keeps this getter from clashing with the getTaximeterRide function on the JVM.
     */
    val taximeterRide: ParseRide?
        @JvmName("taximeterRideValue") get() = currentRide2

    fun getTaximeterRide(): ParseRide? = currentRide2



    /**
     * Marks the taximeter ride Completed and saves it, uploads its tracks, and adds its fare to
     * today's total and the driver log. It then drops the pin, the record and the field. Any
     * failure, including having no ride (save then gives null), sets the ride back to
     * ConfirmPriceLocal, pins and records it for another try, and throws a plain Exception that
     * does not carry the cause.
     */
    suspend fun finishTaximeter() {
        Log.d(TAG, "finishTaximeter:")
        try {
            currentRide2?.status = ParseRide.Status.Completed()
            val saveResult = currentRide2?.save()
            if (saveResult != ParseRide.SaveResult.SUCCESS) {
                throw Exception("Ride save fail")
            }
            // saveRide(true) sends the tracks with isOfflineRide set.
            val trackResult = saveRide(true)
            if (trackResult != ParseRide.SaveResult.SUCCESS) {
                throw Exception("Track save fail")
            }
            currentRide2?.let {
                val value = SessionManager.getInstance()
                value.totalMoneyToday =
                    value.totalMoneyToday + it.paymentValue.toFloat()
                DriverLogRepository.getDriverLogger().addEarnings(it.paymentValue)
            }

            currentRide2?.removeLocal(CURRENT_TAXIMETER_RIDE_KEY)
            SessionManager.getInstance().removePref(CURRENT_TAXIMETER_RIDE_KEY)
            currentRide2 = null
        } catch (e: Exception) {
            currentRide2?.status = ParseRide.Status.ConfirmPriceLocal()
            currentRide2?.saveLocal(CURRENT_TAXIMETER_RIDE_KEY)
            saveTaximeterState(
                CURRENT_TAXIMETER_RIDE_KEY,
                currentRide2?.id,
                currentRide2?.status?.objectId
            )
            throw Exception()
        }
    }

    /** Finishes the taximeter ride where the driver stands. */
    suspend fun finishTaximeter(latitude: Double, longitude: Double) {
        currentRide2?.setEndPoint(latitude, longitude)
        finishTaximeter()
    }

    /** Cancels the taximeter ride as finishTaximeter ends it (ride, then its track); throws on failure. */
    suspend fun cancelTaximeter() {
        currentRide2?.status = ParseRide.Status.CanceledByDriver()
        // The || stops at a failed ride save, so the tracks are uploaded only after the ride has
        // saved. Either failure leaves the ride held.
        if (currentRide2?.save() != ParseRide.SaveResult.SUCCESS || saveRide(true) != ParseRide.SaveResult.SUCCESS) {
            throw Exception("Cancel fail")
        }
        clearRide()
    }

    /** The ride in progress (and the next rides), reloaded when none is held. */
    suspend fun refreshCurrentRide(): RideManager = getInstance()

    /**
     * Clears the ride in progress locally without deleting it on the server.
     */
    suspend fun resetRunningRideInfo() = clearRide()

    /**
     * Logs every ride's status history as dumpState prints it.
     */
    fun reportError() = LoggingManager.getInstance().log(TAG, "reportError: ${dumpState()}")

    /** A ride ended at a mocked location is left unfinished and logged. */
    fun reportFraud() = LoggingManager.getInstance().log(TAG, "reportFraud: mocked location, ride ${currentRide2?.id}")

    /**
     * Runs a synchronous Parse query on the calling thread, so callers run it on an IO coroutine.
     * With no ride held, or when the query throws, it returns null; when the fetched object yields
     * no status, the held status is returned.
     */
    fun fetchCurrentStatus(): ParseRide.Status? {
        currentRide2?.let {
            try {
                val query2 = ParseQuery.getQuery<ParseObject>("Corrida")
                // Only the status key is fetched, and its status is copied to currentRide2.
                query2.selectKeys(listOf("status"))
                val corrida = query2.get(it.id)
                ParseRide.get(corrida)?.status?.let { fetched -> it.status = fetched }
                return it.status
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
    /**
     * Runs the offline fare estimate on the IO dispatcher.
     */
    suspend fun fetchRideData(): HashMap<*, *> = withContext(Dispatchers.IO) { buildFareEstimateOfflineRequest() }

    /**
     * Computes the payment breakdown of the ride in progress on the IO dispatcher, as
     * getPaymentInfo describes.
     */
    suspend fun fetchRideSummary() = withContext(Dispatchers.IO) { getPaymentInfo() }

    // Calcula o preço do taxímetro; após falhas repetidas da nuvem, calcula offline
    suspend fun fetchTaximeterPrice(): PaymentDetails {

        Log.d(TAG, "getTaximeterPrice: ")

        // Prefers the "track2" points and falls back to all of the ride's points when there are
        // none, so a ride without a client leg is still measured.
        val track2Points = AppRoomDatabase.get().trackDAO().getTrackRouteByRaceId(currentTaximeterRide?.id, "track2")
        val completeTrack = track2Points.ifEmpty {
            AppRoomDatabase.get().trackDAO().getAllPoints(currentTaximeterRide?.id)
        }.toList()

        var newRideDistance: Double = calculateDistance(completeTrack)

        // Before pricing, the ride's destination is set to where the driver is and the address
        // text is filled only when blank. City and state come from the last address, and the ride
        // is pinned so these survive a restart.
        val currentRide = currentTaximeterRide
        if (currentRide != null) {
            currentRide.setRideDistance(newRideDistance)
            currentRide.destinationPoint = DriverStore.ensureInstanceAsync().location.toLatLng()
            if (currentRide.addressDestinationText.isBlank()) {
                currentRide.addressDestinationText = LocationManager2.getLastLocationAddressText()
            }
            val address: Address? = LocationManager2.getLastLocationAddress()
            if (address != null) {
                currentRide.setCity(address.subAdminArea)
                currentRide.setState(address.adminArea)
            }
            currentRide.saveLocal(CURRENT_TAXIMETER_RIDE_KEY)
        }


        val params = hashMapOf(
            "distance" to newRideDistance,
            "cityID" to DriverStore.ensureInstanceAsync().getCityId(),
            "rideId" to currentTaximeterRide?.id,
            "destinyLat" to currentTaximeterRide?.destinationPoint?.latitude,
            "destinyLng" to currentTaximeterRide?.destinationPoint?.longitude
        )

        val calculatedValues: Map<String, Any?>? = try {
            ParseCloud.callFunction<HashMap<String, Any?>>("calculatePriceOfflineRace", params)
        } catch (e: Exception) {
            e.printStackTrace()

            // counter is shared with getPaymentInfo. The first and second failures rethrow for the
            // caller to retry; the third goes offline, as does every later one until counter is
            // reset. Error code 668 always rethrows.
            counter++
            val shouldThrow = counter < 3 || (e is ParseException && e.code == 668)

            if (shouldThrow) throw e

            val serviceId = currentTaximeterRide?.service?.objectId
            Log.d(TAG, "Offline Calculus: serviceId:$serviceId config:${SessionManager.getInstance().configPriceTaximeter}")

            // Elapsed time between the first and last stored points, as computeRouteDuration gives
            // it.
            val duration = computeRouteDuration(completeTrack)
            OfflinePriceCalculator.calculatePrice(
                currentTaximeterRide?.estimatedDestiny,
                currentTaximeterRide?.destinationPoint,
                newRideDistance,
                duration,
                currentTaximeterRide?.estimatedPriceOffline,
                SessionManager.getInstance().configPriceTaximeter,
                AppConfigManager.getConfigOrLoad().corridaLongaDistancia
            )
        }

        currentTaximeterRide?.apply {
            // A missing final value prices the ride at 0.0. The ride then waits at
            // ConfirmPriceLocal, pinned and recorded.
            paymentValue = calculatedValues?.get("valor_final")?.toString()?.toDouble() ?: 0.0
            status = ParseRide.Status.ConfirmPriceLocal()
            saveLocal(CURRENT_TAXIMETER_RIDE_KEY)

        }

        saveTaximeterState(
            CURRENT_TAXIMETER_RIDE_KEY,
            currentTaximeterRide?.id,
            currentTaximeterRide?.status?.objectId
        )



        return PaymentDetails(
            calculatedValues?.get("preco_corrida")?.toString()?.toDouble(),
            calculatedValues?.get("desconto_promocao")?.toString()?.toDouble(),
            0.0,
            calculatedValues?.get("taxa")?.toString()?.toDouble(),
            null,
            calculatedValues?.get("valor_final")?.toString()?.toDouble(),
            null,
            null,
            appFee = calculatedValues?.get("appFee")?.toString()?.toDouble() ?: 0.0,
            taxesPerStop = calculatedValues?.get("taxa_por_parada")?.toString()?.toDouble()
        )
    }

    @Synchronized
    fun updateRideStatus(rideId: String?, status: String?) {
        if (rideId == null) return
        if (!getRouteCache().containsKey(rideId)) {
            getRouteCache()[rideId] = mutableListOf()
        }
        getRouteCache()[rideId]?.let { statusLog ->
            val entry = status + " - " + ParseRide.Status.from(status)
            if (statusLog.lastOrNull() != entry) {
                statusLog.add(entry)
                Log.d(TAG, "Add ${ParseRide.Status.from(status)} to Ride $rideId \n${statusLog.joinToString("\n")}")
            }
        }
    }

    /**
     * Logs the passenger cancellation on an IO coroutine, then acts on which ride was canceled.
     * For the ride in progress, it sets the cancel dialog flag, cancels the ride and moves to the
     * next one on this thread through runBlocking, stops the chat and calls back (false, ""). For
     * a related ride of the current multiple ride, it calls back (true, that ride's destination).
     * Otherwise the queue is updated on an IO coroutine, which calls back there.
     */
    fun handleRideCancellation(rideId: String, callback: (Boolean, String?) -> Unit) {
        Log.d(TAG, "handleRideCancellation: rideId=$rideId")

        try{
            CoroutineScope(Dispatchers.IO).launch {
                cancelRideNotify(rideId)
            }
            if (currentTaximeterRide?.id == rideId) {
                SessionManager.getInstance().isShowRideCancelDialog = true
                val rows = AppRoomDatabase.get().trackDAO().getTrackRouteByRaceId(currentTaximeterRide?.id, "track1")
                runBlocking {
                    removeRide(rows)
                }
                ChatManager.stopPrimaryChatListener()
                callback(false, "")
                return
            }

            // Verifica se a corrida está na lista de corridas relacionadas
            currentTaximeterRide?.let { ride ->
                if (ride.isMultipleRide) {
                    val relatedRides = ride.relatedRides
                    if (!relatedRides.isNullOrEmpty()) {
                        val relatedRide = relatedRides.find { it.id == rideId }
                        if (relatedRide != null) {
                            callback(true, relatedRide.addressDestinationText)
                            return
                        }
                        // A multiple ride whose related rides do not include the id returns here
                        // without calling back.
                        return
                    }
                }
            }

            CoroutineScope(Dispatchers.IO).launch {
                cancelRideFallback(rideId, callback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // After an exception only the status is refreshed; the callback is not called.
            fetchCurrentStatus()
        }

    }

    /**
     * Reads the pinned queue, not the in-memory nextRides.
     */
    suspend fun hasNextRides(): Boolean {
        val cache = ParseRide.getAllLocal(NEXT_RIDES_CACHE_KEY)
        return !(cache == null || cache.isEmpty())
    }

    /**
     * The ride in progress is loaded only when none is held, but the queue is replaced on every
     * call, and recoverNextRides repins it. Returns the queue size.
     */
    suspend fun countPendingRides(): Int = withContext(Dispatchers.IO) {
        // Reloads the ride in progress (an app ride, else a taximeter ride) and the next rides.
        if (currentRide2 == null) currentRide2 = recoverLastRide() ?: recoverTaximeterRide()
        nextRides = ArrayList(recoverNextRides())
        return@withContext nextRides.size
    }

    fun isRideInProgress(): Boolean{
        return currentTaximeterRide?.isInProgress ?: false
    }

    /**
     * Ignores a blank id, and any request while an accepted classic-service ride is in progress.
     * Otherwise it runs the request through the single-request checks, blocking the calling thread
     * until they finish.
     */
    @WorkerThread
    fun onMultipleRidesRequest(rideRequestId: String, forceRide: Boolean, callback: () -> Unit){
        Log.d(TAG, "onMultipleRidesRequest: ")
        if (rideRequestId.isBlank()){
            Log.d(TAG, "onMultipleRidesRequest: rideRequestId is null ")
            return
        }
        currentTaximeterRide?.let {
            if (it.serviceType == Service.ServiceType.CLASSIC && it.status == ParseRide.Status.Accepted()){
                return
            }
        }

        runBlocking {
            handleMultipleRidesRequest(rideRequestId, forceRide, callback)
        }
    }

    @WorkerThread
    fun onNewRequest(rideId: String, durationFromNotification: String?, distanceFromNotification: String?, specificDestination: Boolean, forceRide: Boolean, callback: (() -> Unit)) {
        Log.d(TAG, "onNewRequest:")
        currentTaximeterRide?.let {
            if (it.serviceType == Service.ServiceType.CLASSIC && it.status == ParseRide.Status.Accepted()){
                return
            }
        }
        // With no last location the request is only logged and dropped, and the callback is not
        // called. forceRide becomes handleNewRequest's ignoreAddressCheck, and specificDestination
        // becomes its selectDriverRideOnDestinationRequested.
        val location = LocationManager2.getLastLocation()
        if (location != null){
            runBlocking {
                handleNewRequest(rideId, location, durationFromNotification, distanceFromNotification, forceRide, specificDestination, callback)
            }
        } else {
            Log.d(TAG, "onNewRequest: LOCATION IS NULL!!!!")
            LoggingManager.getInstance().log(TAG, "onNewRequest: [WARNING] LOCATION IS NULL!!")
        }
    }

    /**
     * A ride the server does not return gives ERROR.
     */
    suspend fun saveRideById(rideId: String): ParseRide.SaveResult {
        // currentRide is set only for saveRideEndData and restored after it returns.
        val pendingRequest = currentRide
        currentRide = ParseRide.get(rideId)
        val saveRideEndData = saveRideEndData()
        currentRide = pendingRequest
        return saveRideEndData
    }
    /**
     * A multiple ride goes through the same checks as a single request, and the driver sees it only
     * when none of them skips it.
     */
    private suspend fun handleMultipleRidesRequest(rideRequestId: String, forceRide: Boolean, callback: () -> Unit) {
        // No last location means no checks and no callback.
        val location = LocationManager2.getLastLocation() ?: return
        handleNewRequest(rideRequestId, location, null, null, forceRide, false, callback)
    }

    /**
     * A booked ride the server has started becomes the ride in progress, as an accepted request
     * does when none is in progress.
     */
    private suspend fun saveRideEndData(): ParseRide.SaveResult = try {
        val ride = currentRide ?: throw Exception("Ride not found")
        // When a ride is already in progress, nothing changes and SUCCESS is still returned.
        if (currentRide2 == null) {
            currentRide2 = ride
            ride.saveLocal(CURRENT_RIDE_KEY)
            saveTaximeterState(CURRENT_RIDE_KEY, ride.id, ride.status.objectId)
        }
        ParseRide.SaveResult.SUCCESS
    } catch (e: Exception) {
        e.printStackTrace()
        ParseRide.SaveResult.ERROR
    }

    // ===== API PÚBLICA =====

    /**
     * Aceita a corrida pendente e as corridas relacionadas a ela.
     * Em caso de sucesso, ela vira a corrida atual ou entra na fila de próximas corridas.
     */
    suspend fun acceptPendingRide(): ParseRide.SaveResult {
        // Order: log the attempt, refuse without credits, accept the request, then accept and
        // record its related rides. Only when the main accept returns SUCCESS does finalizeAccept
        // move the ride into place. Any other result clears the offered request and is returned as
        // is.
        var result: ParseRide.SaveResult

        val driverStore = DriverStore.ensureInstanceAsync()
        currentRide?.let { ride ->
            DriverLogRepository.getLogger().onNewRideStatus(DriverLog.Status.TRIED_TO_ACCEPT, ride.id)
        }

        // A driver on this collection system with exactly 0.0 credits cannot accept, and the
        // request is dropped.
        if (driverStore.collectionSystem.objectId == lookupToken && driverStore.credits == 0.0) {
            currentRide = null
            return ParseRide.SaveResult.ERROR_DRIVER_NO_CREDITS
        }
        result = currentRide?.accept(driverStore.loadInstance()) ?: ParseRide.SaveResult.ERROR
        // Related rides are accepted, logged ACCEPTED and written as the session's next rides and
        // multipleRidesJson before the main result is looked at.
        if (currentRide?.isMultipleRide == true) {
            val jsonArray = JSONArray()
            val ridesLocal = ArrayList<SessionManager.RideLocal>()
            for (rideTemp in currentRide!!.relatedRides) {
                rideTemp.accept(driverStore.loadInstance())
                DriverLogRepository.getLogger().onNewRideStatus(
                    DriverLog.Status.ACCEPTED, rideTemp.id
                )
                jsonArray.put(rideTemp.toJSONObject())
                ridesLocal.add(
                    SessionManager.RideLocal(
                        rideTemp.id, rideTemp.status.objectId, true
                    )
                )
            }
            SessionManager.getInstance().replaceNextRides(ridesLocal)
            SessionManager.getInstance().multipleRidesJson = jsonArray.toString()
        }

        // A local function so it can use driverStore and the state above; it runs only after a
        // successful accept.
        suspend fun finalizeAccept() {
            currentRide?.let { ride ->
                DriverLogRepository.getLogger().onNewRideStatus(DriverLog.Status.ACCEPTED, ride.id)
            }
            counter = 0
            // Sem corrida em andamento, a aceita vira a atual; senão entra na fila de próximas corridas
            if (currentRide2 == null) {
                // Takes the request over as the ride in progress, pins and records it, puts the
                // driver on ride and clears the track table so recording starts fresh.
                currentRide2 = currentRide
                currentRide2?.saveLocal(CURRENT_RIDE_KEY)
                currentRide = null
                driverStore.setStatus(DriverStore.DriverStatus.StatusOnRide())
                
                saveTaximeterState(CURRENT_RIDE_KEY, currentRide2?.id, currentRide2?.status?.objectId)
                AppRoomDatabase.get().trackDAO().clear()
            } else {
                // As a second ride, it is flagged, saved, queued in memory, pinned under the queue
                // key and saved in the session queue, and the driver goes Busy.
                driverStore.setStatus(DriverStore.DriverStatus.StatusBusy())
                driverStore.secondLastRideId = currentRide?.id ?: ""
                currentRide?.secondRide = true
                currentRide?.save()
                nextRides.add(currentRide!!)
                currentRide?.saveLocal(NEXT_RIDES_CACHE_KEY)
                SessionManager.getInstance().saveNextRide(
                    SessionManager.RideLocal(currentRide?.id, currentRide?.status?.objectId)
                )
                // Refetched when its chat pointer is blank, so the chat id is there for the
                // second-ride listener. In this branch currentRide stays set after the accept.
                currentRide =
                    if (currentRide?.chat?.objectId.isNullOrBlank()) currentRide?.fetch() else currentRide
                currentRide?.chat?.objectId?.let { ChatManager.initSecondRideChat(it) }
            }
            val specificDestination = SessionManager.getInstance().specificDestination
            // Marks the driver's chosen destination as used when the ride picked for it has become
            // the ride in progress.
            if (specificDestination != null &&
                specificDestination == currentRide2?.id
            ) {
                val destination = driverStore.destination
                if (destination != null) {
                    destination.used = true
                    driverStore.destination = destination
                }
            }
            driverStore.refresh()
        }
        if (result != ParseRide.SaveResult.SUCCESS) {
            currentRide = null
            return result
        }
        finalizeAccept()
        AnalyticsTracker.logEvent("ride", mapOf("status" to "accepted"))
        return result
    }

    /**
     * Chooses the ride to run after the current one ends. An accepted, waiting or started related
     * ride of a multiple ride comes first; otherwise the head of the queue, when it is still
     * active. The choice is read again from the server and becomes the ride in progress. When
     * there is none, the tracks, session queue and origin flag are reset and the driver goes
     * Available. Returns whether a ride is now in progress.
     */
    suspend fun prepareScheduledRide(): Boolean {
        Log.d(TAG, "prepareScheduledRide: currentRide=${currentRide2?.id} nextRaces=${nextRides.size}")

        if (nextRides.isEmpty()) nextRides = ArrayList(recoverNextRides())

        var ride: ParseRide? = currentRide2?.let { current ->
            nextRides = ArrayList(nextRides.filter { it.id != current.id })

            if (current.isMultipleRide && current.relatedRides.isNotEmpty()) {
                val related = current.relatedRides.firstOrNull { r ->
                    r.status is ParseRide.Status.Accepted ||
                    r.status is ParseRide.Status.WaitingClient ||
                    r.status is ParseRide.Status.Started
                }
                // The related ride's own related rides become the session's next rides.
                if (related != null) saveRelatedRides(related)
                related
            } else null
        }

        if (ride == null && nextRides.isNotEmpty()) {
            ride = nextRides.first()
            nextRides.removeAt(0)
            // The queue is repinned right after its head is taken, so the pin matches the list.
            pinNextRides(nextRides)

            // An inactive head is dropped from the session queue and not chosen; the rest of the
            // queue is not looked at in this call.
            if (isRideInactive(ride!!)) {
                SessionManager.requireInstance().removeNextRide(ride!!.id)
                ride = null
            }
        }

        // The old ride's pin is removed before the field is replaced.
        currentRide2?.removeLocal(CURRENT_RIDE_KEY)

        currentRide2 = ParseRide.get(ride?.id ?: "")
        currentRide2?.saveLocal(CURRENT_RIDE_KEY)

        val store = DriverStore.ensureInstanceAsync()

        if (currentRide2 == null) {
            AppRoomDatabase.get().trackDAO().clear()
            SessionManager.requireInstance().replaceNextRides(arrayListOf())
            SessionManager.requireInstance()
                .isDistanceWithValidatedOrigin = false

            store.setStatus(DriverStore.DriverStatus.StatusAvailable())
        } else {
            SessionManager.requireInstance().removeNextRide(currentRide2?.id ?: "")
            saveTaximeterState(
                CURRENT_RIDE_KEY,
                currentRide2?.id,
                currentRide2?.status?.objectId
            )

            if (ride == null) AppRoomDatabase.get().trackDAO().clear()

            store.setStatus(DriverStore.DriverStatus.StatusOnRide())
        }
        store.checkSessionAsync()

        return currentRide2 != null
    }



    fun setLastDuration(duration: Double?) {
        cachedAmount = duration

    }

    /**
     * Sets the offered request directly, without checks or persistence.
     */
    fun setCurrentRequest(mCurrentRequest : ParseRide?){
        currentRide = mCurrentRequest
    }

    /**
     * Replaces the ride in progress in memory only; nothing is pinned or recorded.
     */
    fun setCurrentRide(mCurrentRequest : ParseRide?){
        currentRide2 = mCurrentRequest
    }

    fun setLastDistance(distance : Double?){
        this.distance = distance
    }

    /**
     * Runs RideInProgressCheck on the IO dispatcher; it throws when a ride is already held.
     */
    suspend fun validateRide(ride: ParseRide): Boolean {
        return withContext(Dispatchers.IO) {
            RideInProgressCheck(ride)
        }
    }



    /**
     * Logs the offered request, and its related rides, as EXPIRED or REJECTED with its price, then
     * clears it. Returns ERROR only when something throws, and in that case the request is kept.
     */
    suspend fun rejectRequest(currentRequestId: String?, expired: Boolean) : ParseRide.SaveResult {
        try {
            val status: DriverLog.Status = if (expired) {
                DriverLog.Status.EXPIRED
            } else {
                DriverLog.Status.REJECTED
            }
            // Estimated fare of the request, -1 when expired or when no estimate is set
            var price = if (expired) -1.0 else currentRide?.rideEstimatedPrice?.let {
                if (it.isNotBlank()) it.toDouble() else -1.0
            } ?: -1.0

            // The request being rejected; one that arrives during the refresh below is not it
            val request = currentRide
            // Waits for the mutex and may reload the ride in progress and the queue before the
            // request is cleared.
            val currentRequests = RideManager.getInstance()

            Log.d("RideManager", "rejectRequest currentRequest is null? ${currentRide == null}")
            request?.also {
                var requestsToSave = mutableListOf<String>(it.id)
                if (it.isMultipleRide) {
                    // Add related rides ID
                    requestsToSave.addAll(it.relatedRides.map { it.id })
                }

                // All ids share one log entry; currentRequestId is passed separately as requestId.
                val logger: Logger = DriverLogRepository.Companion.getLogger()
                logger.onNewRideStatus(
                    status,
                    *requestsToSave.toTypedArray(),
                    requestId = currentRequestId,
                    price = price
                )
            }


            // This runs even when there is no current request, but not after an exception, and
            // leaves a newer request in place.
            if (currentRide === request) currentRequests.clearRequest()

        }catch (e: Exception){
            e.printStackTrace()
            return ParseRide.SaveResult.ERROR
        }
        return ParseRide.SaveResult.SUCCESS
    }

    /**
     * Uploads the tracks of requestId, or of the ride in progress when it is null, on the IO
     * dispatcher. Returns ERROR on failure instead of throwing.
     */
    suspend fun expireRequest(isOfflineRide: Boolean = false, requestId: String? = null): ParseRide.SaveResult {
        return withContext(Dispatchers.IO) {
            saveTrackingLog(isOfflineRide, requestId)
        }
    }

    /**
     * Moves the ride in progress one step. NewRequest goes to Accepted. Accepted goes to
     * WaitingClient, or first to ConfirmWaitingClient when the driver is far from the pickup.
     * WaitingClient or LocalStarted go to Started. Started goes to ConfirmPriceLocal, or to
     * Delivered for a delivery. Delivered goes to ConfirmPriceLocal, and ConfirmPriceLocal to
     * Completed. Canceled rides keep their status. The new status is saved unless local, and the
     * old one is restored on failure. With no ride, it returns ERROR.
     */
    suspend fun setFlowNextStatus(): ParseRide.SaveResult {
        Log.d(TAG, "setFlowNextStatus: currentStatus=${currentRide2?.status}")
        var result = ParseRide.SaveResult.ERROR
        currentRide2?.apply {
            previousStatus = status
            updateRideStatus(id, previousStatus.objectId)
            when (previousStatus) {
                is ParseRide.Status.RequestCancelled,
                is ParseRide.Status.CanceledByClient -> {
                    result = ParseRide.SaveResult.ERROR_RIDE_CANCELED
                    status = previousStatus
                }
                is ParseRide.Status.NewRequest      -> status = ParseRide.Status.Accepted()
                is ParseRide.Status.Accepted        -> {
                    val store = DriverStore.ensureInstanceAsync()
                    destinationPoint?.let {
                        store.currentDestination = LatLng(it.latitude, it.longitude)
                    }

                    OfflinePriceCalculator.checkPriceConfig(service)
                    // Unless embarking outside the area is allowed, a driver far from the pickup point must confirm first
                    var tooFarFromOrigin = false
                    if (!AppConfigManager.getConfig().enableEmbarkOutArea) {
                        val o = addressOriginPoint
                        val l = DriverStore.ensureInstanceAsync().location
                        // 0.25 km is 250 m. A driver 400 m from the pickup whose origin was not
                        // validated gets ConfirmWaitingClient, and the next call moves to
                        // WaitingClient without this check.
                        tooFarFromOrigin = o.distanceInKilometersTo(l) > 0.25 &&
                            !SessionManager.getInstance().isDistanceWithValidatedOrigin
                    }

                    if (tooFarFromOrigin) {
                        status = ParseRide.Status.ConfirmWaitingClient()
                    } else {
                        // The flag stays set for later rides until prepareScheduledRide finds no
                        // ride and resets it.
                        SessionManager.getInstance().isDistanceWithValidatedOrigin = true
                        if (isMultipleRide) {
                            changeRidesStatus(relatedRides,
                                              ParseRide.Status.WaitingClient())
                        }
                        status = ParseRide.Status.WaitingClient()
                    }
                }
                is ParseRide.Status.ConfirmWaitingClient -> {
                    status = ParseRide.Status.WaitingClient()
                }
                is ParseRide.Status.WaitingClient,
                is ParseRide.Status.LocalStarted    -> {
                    status = ParseRide.Status.Started()
                }
                is ParseRide.Status.Started         -> {
                    // The 3 s refresh loop stops when the ride leaves Started.
                    handler?.removeCallbacks(flowRefreshRunnable)
                    if (!isDelivery) {
                        // saveRideEnd throws on a failed upload or save before the status changes,
                        // so the exception leaves the ride at Started.
                        saveRideEnd()
                        status = ParseRide.Status.ConfirmPriceLocal()
                    } else {
                        status = ParseRide.Status.Delivered()
                    }
                }
                is ParseRide.Status.Delivered       -> {
                    val conf = AppConfigManager.getConfig()
                    val isSigned = orderDetails?.isSigned ?: false
                    // Without the confirmation setting, or with a signed order, the delivery
                    // closes like a ride; otherwise the status stays Delivered.
                    if (!conf.needDeliveryConfirmation || isSigned) {
                        saveRideEnd()
                        status = ParseRide.Status.ConfirmPriceLocal()
                    } else {
                        result = ParseRide.SaveResult.ERROR_REQUIRE_RECEIVER_SIGNATURE
                        status = previousStatus
                    }
                }
                is ParseRide.Status.ConfirmPriceLocal -> status = ParseRide.Status.Completed()
                else                                -> {
                    FirebaseCrashlytics.getInstance().log("Undefined Status: ${previousStatus.objectId} \n ${dumpState()}")
                    // Throws an Error, not an Exception, so catch (e: Exception) blocks in callers
                    // do not stop it.
                    throw Error ("Undefined status: ${previousStatus.objectId} \n ${dumpState()}")
                }
            }

            when (status) {
                is ParseRide.Status.Started -> {
                    val dao = AppRoomDatabase.get().trackDAO()
                    val trackRoute = dao.getTrackRouteByRaceId(id, "track1")
                    // The boarding distance is stored and the tracks uploaded only when "track1"
                    // has points. A failed upload restores the old status and returns ERROR at
                    // once, skipping the pin and the record below.
                    if (trackRoute.isNotEmpty()) {
                        boardindDistance = calculateDistance(trackRoute)
                        val saveResult = saveRide(false)
                        if (saveResult != ParseRide.SaveResult.SUCCESS) {
                            status = previousStatus
                            return ParseRide.SaveResult.ERROR
                        }
                    }
                    if (isMultipleRide) {
                        changeRidesStatus(relatedRides, ParseRide.Status.Started())
                    }
                }
                is ParseRide.Status.Completed -> {
                    val logger = DriverLogRepository.getLogger()
                    logger.onNewRideStatus(
                        DriverLog.Status.FINISHED, *arrayOf(id), paymentValue = paymentValue
                    )
                    AnalyticsTracker.logEvent("ride", mapOf("status" to "completed"))
                    DriverStore.ensureInstanceAsync().apply {
                        // A completed ride takes the driver offline and rechecks the session.
                        setStatus(DriverStatus.StatusOffline())
                        checkSessionAsync()
                    }
                }
                else -> {}
            }

            // Statuses flagged isLocal are not sent to the server and count as saved.
            result = if (status.isLocal) {
                ParseRide.SaveResult.SUCCESS
            } else {
                save()
            }

            if (result != ParseRide.SaveResult.SUCCESS) {
                // A failed Started save is remembered as LocalStarted, so the next call goes from
                // LocalStarted to Started and tries the save again.
                if (status is ParseRide.Status.Started) {
                    previousStatus = ParseRide.Status.LocalStarted()
                }
                status = previousStatus
            } else {
                val sess = SessionManager.getInstance()
                // Only a successfully saved completion adds the fare to today's total.
                if (status is ParseRide.Status.Completed) sess.totalMoneyToday += paymentValue.toFloat()

                if (status is ParseRide.Status.Started) {
                    DriverStore.ensureInstanceAsync().setStatus(DriverStatus.StatusPaused())
                    DriverStore.save()
                }

                previousStatus = this.status
            }
            this.saveLocal(CURRENT_RIDE_KEY)
        }

        val id = currentRide2?.id
        val statusCode = currentRide2?.status?.objectId
        saveTaximeterState(CURRENT_RIDE_KEY, id, statusCode)

        return result
    }

    private suspend fun refreshRideMap() {
        DriverStore.ensureInstanceAsync().fetch()
    }

    /**
     * Uploads the tracks of the ride in progress; finishRide is sent as isOfflineRide.
     */
    suspend fun saveRide(finishRide: Boolean = false, price: String? = har("saveride1")): ParseRide.SaveResult {
        return saveTrackingLog(finishRide, getTaximeterRide()?.id)
    }


    fun setHandler(handler1: Handler?) {
        handler = handler1
    }

    /**
     * Sums the great-circle distances between consecutive points with ParseGeoPoint and converts
     * km to meters; fewer than two points give 0. Example: points at latitude 0, 0.01 and 0.02 on
     * one meridian give about 2224 m.
     */
    fun calculateDistance(points: List<Track>) : Double {
        Log.d(TAG, "calculateDistance:  points=${points.size}")
        var distance = 0.0
        var lastPoint: ParseGeoPoint? = null
        for (point in points) {
            if (lastPoint != null) {
                distance += lastPoint.distanceInKilometersTo(ParseGeoPoint(point.lat, point.lon))
            }
            lastPoint = ParseGeoPoint(point.lat, point.lon)
        }
        return distance * 1000
    }

    /**
     * Formats a point as {latitude:'…',longitude:'…'}; a null point gives 'null' for both.
     */
    private fun cuh(ch: ParseGeoPoint?): String {
        val sb = StringBuilder()
        sb.append("{latitude:'").append(ch?.latitude)
            .append("',longitude:'").append(ch?.longitude).append("'}")
        return sb.toString()
    }

    /**
     * Below Android O it returns an empty string. Otherwise it joins a prefix, str without its
     * last three characters, and the ride's origin and destination as cuh formats them, with dots
     * between. It then appends a dot and the Base64 HMAC-SHA3-256 of that text, keyed with
     * lookupToken's bytes. For "saveride1" the second part is "saver". Any exception, such as a
     * provider without that algorithm, gives an empty string.
     */
    private fun har(str: String): String {
        val str2: String
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            return ""
        }
        try {
            str2 = "YOUR_SIGNATURE_PREFIX"
            val mac: Mac = Mac.getInstance("HmacSHA3-256")
            val secretKeySpec: SecretKeySpec = SecretKeySpec(lookupToken.toByteArray(), "HmacSHA3-256")
            mac.init(secretKeySpec)
            val txt: String = ((str2 + "." + str.dropLast(3)).toString() + "." + cuh(
            currentRide2?.addressOriginPoint)).toString() + "." + cuh(currentRide2?.fieldDestinationPoint)
            val hashBytes: ByteArray = mac.doFinal(txt.toByteArray())
            return txt.toString() + "." + Base64.encodeToString(
            hashBytes,
            Base64.NO_WRAP
            )
        } catch (e: Exception) {
            return ""
        }
    }
    /** The status of the ride in progress, read again from the server and logged. */
    private suspend fun refreshCurrentRideFlowStatus() = withContext(Dispatchers.IO) {
        updateRideStatus(getTaximeterRide()?.id, fetchCurrentStatus()?.objectId)
    }

    /**
     * Drops the offered request; the ride in progress and the queue are untouched.
     */
    fun clearRequest() {
        Log.d(TAG, "clearRequest: ")
        currentRide = null
    }

    /**
     * Creates a taximeter ride at the driver's last location, already Started, with the chosen
     * service, payment method, optional client info, driver, a new nsu and the driver's ACL, then
     * pins and saves it. The driver is then paused and saved, the failure counter and track table
     * are reset and the ride recorded, all before the save result is looked at. It throws without
     * a location, for no credits on the given collection system, for a balance out of bounds, and
     * for a generic ERROR, which also clears the ride.
     */
    suspend fun startTaximeter(method: ParseRide.RidePaymentMethod, service: Service, clientInfo: JSONObject) {
        Log.d(TAG, "startTaximeter: ")
        var result: ParseRide.SaveResult? = ParseRide.SaveResult.SUCCESS
        OfflinePriceCalculator.checkTaximeterPriceConfig(service);
        val lastLocation = LocationManager2.getLastLocation()
            ?: throw Exception("Invalid location");
        val newInstance: ParseRide? = ParseRide.createTaximeterRide()
        currentRide2 = newInstance;
        if (newInstance != null) {
            newInstance.service = service;
            newInstance.paymentMethod = method.getParseObject();
            newInstance.addressOriginPoint = ParseGeoPoint(lastLocation.latitude, lastLocation.longitude);
            newInstance.addressOriginText = LocationManager2.getLastLocationAddressText()
            // An empty client info object is not attached.
            if (clientInfo.length() >= 1) {
                newInstance.clientInfo = clientInfo
            }
            newInstance.status = ParseRide.Status.Started();
            newInstance.driver = DriverStore.ensureInstanceAsync().loadInstanceAsync();
            newInstance.nsu = generateRideId();
            val currentDriverAcl = DriverStore.loadInstanceAsync().acl
            if (currentDriverAcl != null) {
                newInstance.acl = currentDriverAcl
            }
            newInstance.saveLocal(CURRENT_TAXIMETER_RIDE_KEY)
            result = newInstance.save()
        }
        DriverStore.ensureInstanceAsync().status = DriverStore.DriverStatus.StatusPaused();
        DriverStore.loadInstanceAsync().save();
        counter = 0;
        saveTaximeterState(
            CURRENT_TAXIMETER_RIDE_KEY,
            currentRide2?.id,
            currentRide2?.status?.objectId
        );
        AppRoomDatabase.get().trackDAO().clear()
        if ((DriverStore.ensureInstanceAsync().collectionSystem
                .objectId == lookupToken) && result == ParseRide.SaveResult.ERROR_DRIVER_NOT_ENOUGH_CREDITS) {
            throw Exception("No credits");
        }
        if (result == ParseRide.SaveResult.ERROR_PERCENT_OUT_BOUNDS) {
            throw Exception(MAX_BALANCE_MESSAGE);
        }
        if (result == ParseRide.SaveResult.ERROR) {
            RideManager.clearRide();
            throw Exception("NSU already used");
        }
    }

    /**
     * forceRide is passed as ignoreAddressCheck, and isInPointStart as
     * canShowRequestDetailsFromLocation.
     */
    suspend fun shouldSkipRide(rideId: String, ignoreAddressCheck: Boolean, canShowRequestDetailsFromLocation: Boolean, estimatedPrice: Double): SkipResult {
        return evaluateSkipRide(rideId, ignoreAddressCheck, canShowRequestDetailsFromLocation, estimatedPrice)
    }

    /**
     * Cancels the ride in progress on the server. If the save succeeds or reports the ride already
     * canceled, related rides are canceled too and the tracks uploaded. Only a successful upload
     * logs the cancel, drops the pin, record and field, and makes the driver Available; the upload
     * result is then returned. No ride gives ERROR.
     */
    suspend fun cancelRide(): ParseRide.SaveResult {
        Log.d(TAG, "cancel: ")
        val ride = currentRide2
        val status: ParseRide.SaveResult;
        if (ride == null) {
            status = ParseRide.SaveResult.ERROR;
        } else {
            ride.status = ParseRide.Status.CanceledByDriver();
            val values = AppRoomDatabase.get().trackDAO().getTrackRouteByRaceId(
                ride.id,
                "track1"
            )
            if (!values.isEmpty()) {
                ride.boardindDistance = calculateDistance(values);
            }
            // A null save result counts as ERROR.
            status = ride.save() ?: ParseRide.SaveResult.ERROR;
        }
        if (status == ParseRide.SaveResult.SUCCESS || status == ParseRide.SaveResult.ERROR_RIDE_CANCELED) {
            val ride2 = currentRide2;
            if (ride2 != null && ride2.isMultipleRide) {
                RideManager.changeRidesStatus(ride2.relatedRides, ParseRide.Status.CanceledByDriver())
            }
            var status2 = saveRide(false);
            if (status2 == ParseRide.SaveResult.SUCCESS) {
                val canceledRide = currentRide2
                if (canceledRide != null) {
                    DriverLogRepository.getLogger().onNewRideStatus(
                        DriverLog.Status.CANCELED_BY_DRIVER,
                        canceledRide.id
                    )
                }
                SessionManager.getInstance().removePref(CURRENT_RIDE_KEY)
                currentRide2?.removeLocal(CURRENT_RIDE_KEY)
                currentRide2 = null;
                AnalyticsTracker.logEvent("ride", mapOf(
                    "status" to "canceled_by_driver"
                ));
                val driverStore = DriverStore.ensureInstanceAsync()
                driverStore.status = DriverStore.DriverStatus.StatusAvailable();
                driverStore.save();
            }
            return status2;
        }
        return status;
    }

    /**
     * With shouldDelete true, the ride is first deleted on the server; if that throws, nothing
     * local is cleared. Then the record and pin under the ride's key (taximeter or app) are
     * removed and the field is emptied.
     */
    suspend fun clearRide(shouldDelete: Boolean? = null) {
        try {
            if (shouldDelete == true) {
                currentRide2?.deleteRide();
            }
        } catch (e: Exception) {
            e.printStackTrace();
            return
        }
        try {
            val ride = currentRide2
            var currentRideKey = if (ride != null && ride.isTaximeter) {
                CURRENT_TAXIMETER_RIDE_KEY;
            } else {
                CURRENT_RIDE_KEY;
            }
            SessionManager.getInstance().removePref(currentRideKey);
            currentRide2?.removeLocal(currentRideKey);
            currentRide2 = null;
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Hands DelayedTaskLambda to ViewUtils.runTask, which leads to scheduleDelayedTask and the
     * one-minute refresh loop.
     */
    suspend fun syncPendingRides() {
        ViewUtils.runTask(DelayedTaskLambda.INSTANCE);
    }

    suspend fun estimateFareNewRequest(): HashMap<*, *> =
        withContext(Dispatchers.IO) {
            buildFareEstimateNewRequest()
        }


    /**
     * Asks the calculatePriceNew cloud function for the price of the ride in progress and reads
     * debit, credits and appFee from its nested paymentVariation map; the other parts come from
     * the top level of the result. Failures follow the same counter rule as fetchTaximeterPrice,
     * but offline pricing here uses configPriceRide and the ride's end point. The outcome sets
     * paymentValue and is saved in the session per ride id.
     */
    private suspend fun getPaymentInfo(): PaymentDetails {
        Log.d("RideManager", "getPaymentInfo")
        var paymentVariation: Map<*, *>? = null
        var debit: Double? = null
        var credits = 0.0
        var appFee = 0.0
        try {
            val ride = getTaximeterRide()
            val params = mapOf<String, Any?>(
                "raceID" to ride?.id,
                "distance" to distance,
                "cityID" to DriverStore.ensureInstanceAsync().getCityId()
            )
            paymentVariation = ParseCloud.callFunction<HashMap<*, *>?>("calculatePriceNew", params)

            if (paymentVariation != null && paymentVariation.containsKey("paymentVariation")) {
                val descontoFam = paymentVariation["paymentVariation"]

                if (descontoFam is HashMap<*, *>) {

                    descontoFam["debit"]?.toString()?.let {
                        debit = it.toDouble()
                    }

                    descontoFam["credits"]?.toString()?.let {
                        credits = it.toDouble()
                    }

                    descontoFam["appFee"]?.toString()?.let {
                        appFee = it.toDouble()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("RideManager", "getPaymentInfo Fail error:" + e.message)
            counter += 1
            // Let the caller retry until the third failure, then price the ride offline
            if (
                counter < 3 ||
                (
                    e is ParseException &&
                        e.code == 668
                    )
            ) {
                throw e
            }

            val ride = getTaximeterRide()
            val serviceId = ride?.service?.objectId
            val configPriceRide = SessionManager.getInstance().configPriceRide

            Log.d("RideManager", "Offline Calculus: serviceId:$serviceId config:$configPriceRide")
            val appRoomDatabase = AppRoomDatabase.get()
            val trackDAO = appRoomDatabase.trackDAO()
            val trackRouteByRaceId = trackDAO.getTrackRouteByRaceId(getTaximeterRide()?.id, "track2")
            val tempo = computeRouteDuration(trackRouteByRaceId)
            // endPoint is read as latitude at index 0 and longitude at index 1.
            val startPoint = LatLng(
                getTaximeterRide()?.endPoint!![0],
                getTaximeterRide()?.endPoint!![1]
            )
            val destinationPoint = getTaximeterRide()?.destinationPoint
            val currentDistance = distance ?: 0.0
            val rideEstimatedPrice = getTaximeterRide()?.rideEstimatedPrice?.toDoubleOrNull()

            paymentVariation = OfflinePriceCalculator.calculatePrice(
                startPoint,
                destinationPoint,
                currentDistance,
                tempo,
                rideEstimatedPrice,
                SessionManager.getInstance().configPriceRide,
                AppConfigManager.getConfigOrLoad().corridaLongaDistancia
            )
        }

        val rideId = getTaximeterRide()?.id
        val statusId = getTaximeterRide()?.status?.objectId
        // Records under "currentRide", the same key as CURRENT_RIDE_KEY.
        saveTaximeterState("currentRide", rideId, statusId)

        Log.d("RideManager", "Price Ride final: " + paymentVariation?.get("valor_final"))
        // When values are missing, the fare, paymentValue and the discount become 0.0, while the
        // other parts stay null.
        val autoPrice = paymentVariation?.get("valor_final")?.toString()?.toDouble() ?: 0.0
        getTaximeterRide()?.paymentValue = autoPrice
        val initial_value = paymentVariation?.get("preco_corrida")?.toString()?.toDouble()
        val discount_value = paymentVariation?.get("desconto_promocao")?.toString()?.toDouble() ?: 0.0
        val tax_value = paymentVariation?.get("taxa")?.toString()?.toDouble()
        val temps_minutes = paymentVariation?.get("tempo")?.toString()?.toDouble()
        val final_value = paymentVariation?.get("valor_final")?.toString()?.toDouble()
        val payment_method = getTaximeterRide()?.paymentMethodText
        val tollValue =
            paymentVariation?.get("tollValue")?.toString()?.toDouble()

        val price_per_stop =
            paymentVariation?.get("taxa_por_parada")?.toString()
                ?.toDouble()

        val payment = PaymentDetails(
            value = initial_value,
            discount = discount_value,
            cashback = credits,
            taxes = tax_value,
            durationValue = temps_minutes,
            finalValue = final_value,
            paymentMethodText = payment_method,
            cancelFee = debit,
            tollValue = tollValue,
            appFee = appFee,
            taxesPerStop = price_per_stop
        )

        val id = getTaximeterRide()?.id

        if (id != null) {
            SessionManager.getInstance().savePaymentDetails(
                rideId = id,
                paymentDetails = payment
            )
        }

        return payment
    }

    /**
     * Handles a client cancellation of the ride in progress. It stores the boarding distance when
     * points exist, marks the ride CanceledByClient, saves and records it, uploads the tracks, and
     * moves on with prepareScheduledRide, whose result is returned.
     */
    private suspend fun removeRide(
        tracks: List<Track>
    ): Boolean {
        val ride = getTaximeterRide()
        if (ride != null) {
            if (tracks.isNotEmpty()) {

                ride.boardindDistance = calculateDistance(tracks)
            }
            ride.status = ParseRide.Status.CanceledByClient()
            ride.save()

            val rideId = ride.id
            val statusId = getTaximeterRide()?.status?.objectId
            saveTaximeterState("currentRide", rideId, statusId)
        }
        saveRide()
        return prepareScheduledRide()
    }

    private suspend fun cancelRideNotify(rideId: String) {
        DriverLogRepository.getLogger().onNewRideStatus(
            DriverLog.Status.CANCELED_BY_PASSENGER,
            rideId
        )
    }

    /**
     * Removes a canceled queued ride. It loads the pinned queue when memory holds none, drops the
     * id from memory, the session and the pin, and calls back (true, ""). When nothing is left,
     * the driver is paused and saved first.
     */
    private suspend fun cancelRideFallback(rideId: String, callback: (Boolean, String) -> Unit) {

        if (getNextRides().isEmpty()) {
            val allLocal = ParseRide.getAllLocal(NEXT_RIDES_CACHE_KEY)
            setRides(ArrayList(allLocal))
        }

        setRides(ArrayList(getNextRides().filter { it.id != rideId }))

        SessionManager.getInstance().removeNextRide(rideId)
        pinNextRides(getNextRides())

        if (getNextRides().isNotEmpty()) {
            callback(true, "")
        } else {
            DriverStore.ensureInstanceAsync().status = DriverStore.DriverStatus.StatusPaused()
            DriverStore.save()
            callback(true, "")
        }
    }
    private fun getNextRides(): ArrayList<ParseRide> = nextRides

    private fun setRides(rides: ArrayList<ParseRide>) {
        nextRides = rides
    }

    /**
     * A callable object, so it can be passed wherever a () -> Unit is expected.
     */
    internal object RemoveCallbacksAction : () -> Unit {
        /**
         * Cancels pending flowRefreshRunnable posts. Does nothing when handler is null.
         */
        override operator fun invoke() {
            handler?.removeCallbacks(flowRefreshRunnable)
        }
    }

}
