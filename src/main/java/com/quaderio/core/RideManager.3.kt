package com.quaderio.core

import android.os.Handler
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.quaderio.data.ParseRide
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.data.db.models.Track
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject
import java.util.Calendar
import java.util.Random

// This excerpt is one section of the RideManager object. It covers ride recovery from local and
// remote storage, the next-rides filter, route distance and duration, and a periodic status refresh.
// Members declared in other parts and used here:
//   private fun pinNextRides(rides: List<ParseRide>)
//   fun calculateDistance(points: List<Track>): Double
//   fun getTaximeterRide(): ParseRide?
//   fun fetchCurrentStatus(): ParseRide.Status?
//   fun getHandler(): Handler?
//   fun updateRideStatus(rideId: String?, statusId: String?)
object RideManager {

    const val TAG = "RideManager"

    const val CURRENT_RIDE_KEY = "currentRide"

    const val CURRENT_TAXIMETER_RIDE_KEY = "currentTaximeterRide"
    private const val NEXT_RIDES_CACHE_KEY = "NEXT_RIDES_KEY"

    const val MAX_BALANCE_MESSAGE = "Max balance reached for driver"

    private const val lookupToken = "UFq2OCmG6P"

    private const val REFRESH_INTERVAL_MS = 60_000L

    private var handler: Handler? = null

    private var currentRide: ParseRide? = null
    private var currentRide2: ParseRide? = null
    private var distance: Double? = null

    private var counter: Int = 0

    private val routeCache = lazy {
        HashMap<String, List<String>>()
    }

    private val mutex = Mutex()

    // Refreshes the ride status every minute while the ride is accepted or waiting for the client
    private val refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            val newStatus = fetchCurrentStatus()
            // The update runs even when the fetch returned null, so a null status id can be sent.
            updateRideStatus(getTaximeterRide()?.id, newStatus?.objectId)
            // Rescheduling continues only while the status is Accepted or WaitingClient. Any other
            // status, or a null fetch, ends the loop after this one update.
            if (newStatus is ParseRide.Status.Accepted || newStatus is ParseRide.Status.WaitingClient) {
                getHandler()?.postDelayed(this, REFRESH_INTERVAL_MS)
            }
        }
    }

    private var nextRides: ArrayList<ParseRide> = arrayListOf()

    private var routePoints = arrayListOf<LatLng>()

    private fun ParseRide.toJSONObject(): JSONObject {
        return JSONObject().apply {
            // With org.json, putting a null value removes the key, so null ride fields are absent
            // from the JSON rather than present as null.
            put("id", this@toJSONObject.id)
            put("establishment", this@toJSONObject.clientName)
            put("origin", this@toJSONObject.addressOriginText)
            put("destiny", this@toJSONObject.addressDestinationText)
            put("status", this@toJSONObject.status.objectId)

            put("total", this@toJSONObject.getPaymentValue())
            put("paymentMethod", this@toJSONObject.getPaymentMethodText())
            put("estimatedPrice", this@toJSONObject.rideEstimatedPrice)

            // Verifica se a corrida possui dados do pedido
            val orderDetails = this@toJSONObject.getOrderDetails()
            // Order fields appear only when order details exist, so readers of this JSON must
            // treat them as optional.
            if (orderDetails != null) {
                put("idOrder", orderDetails.idOrder)
                put("clientName", orderDetails.clientName)
                put("phoneNumber", orderDetails.phoneNumber)
                put("description", orderDetails.description)
                put("productPrice", orderDetails.productPrice)
            }
        }
    }

    private suspend fun generateRideId(): String {
        val calendar = Calendar.getInstance()
        val timestamp =
            calendar.timeInMillis.toString()
        val serialNumber = randomSuffix()
        // The id is the millisecond timestamp, then the driver id, then 3 random characters. Two
        // ids made by one driver in the same millisecond match with a chance of 1 in 62^3 =
        // 238,328.
        return timestamp + DriverStore.ensureInstanceAsync().driverId + serialNumber
    }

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
        val startTime: Long = routePoints.firstOrNull()?.createdAt ?: 0L
        val endTime: Long = routePoints.lastOrNull()?.createdAt ?: 0L
        // The points must be in chronological order. An empty or single-point list yields 0. With
        // createdAt 1000 first and 61000 last, the duration is 60000 ms.
        return endTime - startTime // Retorna o tempo total em milissegundos
    }

    private fun getRouteCache(): HashMap<String, List<String>> {
        return routeCache.value
    }

    private suspend fun isRideInactive(ride: ParseRide): Boolean {
        val status = ride.status

        return when {
            // Caso 1: status não é NewRequest nem Accepted
            status !is ParseRide.Status.NewRequest && status !is ParseRide.Status.Accepted -> {
                true
            }

            // Caso 2: status é Accepted; inativa se o motorista da corrida não é o atual
            status is ParseRide.Status.Accepted -> {
                // An accepted ride stays active only if it is assigned to the current driver. A
                // ride with no driver compares null with the driver id.
                ride.driver?.objectId != DriverStore.ensureInstanceAsync().driverId
            }

            // Caso 3: status é NewRequest
            else -> false
        }
    }

    private fun randomSuffix(): String {
        val validAlphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
        val sb = StringBuilder(3)

        val random = Random()
        // 0..2 is inclusive, so this yields exactly 3 characters.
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

            // A ride matching primaryRideCheck is never returned here. If it is skipped, or the
            // server no longer has it, the online lookup below runs.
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

        // The same primaryRideCheck exclusion applies to the server's last ride in progress.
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

        Log.d(TAG, "recoveryNextRides[online]: nextRaces=${newRidesOnline.size}")

        // Anota as novas corridas
        pinNextRides(newRidesOnline)

        return newRidesOnline
    }

    private suspend fun recoverTaximeterRide(): ParseRide? {
        // A locally stored taximeter ride always takes precedence. The server is queried only when
        // none is stored.
        return ParseRide.getLocal(CURRENT_TAXIMETER_RIDE_KEY) ?: ParseRide.getLastTaximeterRideInProgress()
    }

    private var cachedAmount: Double? = null
}
