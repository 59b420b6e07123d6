package com.quaderio.core

import android.location.Address
import android.util.Log
import androidx.annotation.o0_2
import com.quaderio.data.ParseRide
import com.quaderio.data.Service
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.services.logging.LoggingManager
import com.quaderio.utils.toLatLng
import com.parse.ParseCloud
import com.parse.ParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object RideManager {
    const val TAG = "RideManager"
    const val CURRENT_RIDE_KEY = "currentRide"
    const val CURRENT_TAXIMETER_RIDE_KEY = "currentTaximeterRide"
    private const val lookupToken = "UFq2OCmG6P"

    private var currentRide: ParseRide? = null
    private var currentTaximeterRide: ParseRide? = null
    private var counter = 0
    const val MAX_BALANCE_MESSAGE = "Max balance reached for driver"

    // Calcula o preço do taxímetro; após falhas repetidas da nuvem, calcula offline
    suspend fun fetchTaximeterPrice(): LocationResult2 {

        Log.d(TAG, "getTaximeterPrice: ")

        val track2Points = AppRoomDatabase.get().trackDAO().getTrackRouteByRaceId(currentTaximeterRide?.id, "track2")
        // Prefer the "track2" points and fall back to every stored point of the ride only when
        // none are tagged "track2".
        val completeTrack = track2Points.ifEmpty {
            AppRoomDatabase.get().trackDAO().getAllPoints(currentTaximeterRide?.id)
        }.toList()

        var newRideDistance: Double = calculateDistance(completeTrack)

        val currentRide = currentTaximeterRide
        if (currentRide != null) {
            currentRide.setRideDistance(newRideDistance)
            currentRide.setDestinationPoint(DriverStore.getInstance().location.toLatLng())
            // Only fill the destination text when it is blank, so an address already set is kept.
            if (currentRide.addressDestinationText.isBlank()) {
                currentRide.setAddressDestinationText(LocationManager2.getLastAddressText())
            }
            val address: Address? = LocationManager2.getLastAddress()
            if (address != null) {
                currentRide.setCity(address.subAdminArea)
                currentRide.setState(address.adminArea)
            }
            // Saved before the cloud call, so the local copy keeps the distance and destination
            // even if the call throws.
            currentRide.saveLocal(CURRENT_TAXIMETER_RIDE_KEY)
        }


        val params = hashMapOf(
            "distance" to newRideDistance,
            "cityID" to DriverStore.getInstance().getCityId(),
            "rideId" to currentTaximeterRide?.id,
            "destinyLat" to currentTaximeterRide?.getDestinationPoint()?.latitude,
            "destinyLng" to currentTaximeterRide?.getDestinationPoint()?.longitude
        )

        val calculatedValues: Map<String, Any?>? = try {
            ParseCloud.callFunction<HashMap<String, Any?>>("calculatePriceOfflineRace", params)
        } catch (e: Exception) {
            e.printStackTrace()

            // The counter is never reset here. The first two failures rethrow, and from the third
            // on the price is computed offline. A ParseException with code 668 always rethrows.
            counter++
            val shouldThrow = counter < 3 || (e is ParseException && e.code == 668)

            if (shouldThrow) throw e

            val serviceId = currentTaximeterRide?.service?.objectId
            Log.d(TAG, "Offline Calculus: serviceId:$serviceId config:${SessionManager.getInstance().priceConfig}")

            val duration = computeRouteDuration(completeTrack)
            OfflinePriceCalculator.calculatePrice(
                currentTaximeterRide?.estimatedDestiny,
                currentTaximeterRide?.getDestinationPoint(),
                newRideDistance,
                duration,
                currentTaximeterRide?.estimatedPriceOffline,
                SessionManager.getInstance().optionsTheme,
                AppConfigManager.getConfigOrLoad().corridaLongaDistancia
            )
        }

        currentTaximeterRide?.apply {
            paymentValue = calculatedValues?.get("valor_final")?.toString()?.toDouble() ?: 0.0
            status = ParseRide.Status.ConfirmPriceLocal()
            saveLocal(CURRENT_TAXIMETER_RIDE_KEY)

        }

        // Persisted after the status becomes ConfirmPriceLocal, so the saved state carries the new
        // status id.
        saveTaximeterState(
            CURRENT_TAXIMETER_RIDE_KEY,
            currentTaximeterRide?.id,
            currentTaximeterRide?.status?.objectId
        )



        // Any key the result lacks becomes null. The third value is always 0.0.
        return LocationResult2(
            calculatedValues?.get("preco_corrida")?.toString()?.toDouble(),
            calculatedValues?.get("desconto_promocao")?.toString()?.toDouble(),
            0.0,
            calculatedValues?.get("taxa")?.toString()?.toDouble(),
            null,
            calculatedValues?.get("valor_final")?.toString()?.toDouble(),
            null,
            null,
            appFee = calculatedValues?.get("appFee")?.toString()?.toDouble() ?: 0.0,
            serviceFee = calculatedValues?.get("taxa_por_parada")?.toString()?.toDouble()
        )
    }

    fun addStatusLog(rideId: String?, status: String?) {
        // Statuses without a ride id are ignored. The first status of a ride creates its list.
        if (rideId == null) return
        if (!getRouteCache().containsKey(rideId)) {
            getRouteCache()[rideId] = mutableListOf()
        }
        getRouteCache()[rideId]?.let { statusLog ->
            val entry = status + " - " + ParseRide.Status.from(status)
            // Only a repeat of the last entry is skipped. The same status can still appear again
            // later.
            if (statusLog.lastOrNull() != entry) {
                statusLog.add(entry)
                Log.d(TAG, "Add ${ParseRide.Status.from(status)} to Ride $rideId \n${statusLog.joinToString("\n")}")
            }
        }
    }

    fun handleRideCancellation(rideId: String, callback: (Boolean, String?) -> Unit) {
        Log.d(TAG, "handleRideCancellation: rideId=$rideId")

        try{
            // The notification runs on IO without being awaited, and its exceptions are not caught
            // by the surrounding try.
            CoroutineScope(Dispatchers.IO).launch {
                cancelRideNotify(rideId)
            }
            if (currentTaximeterRide?.id == rideId) {
                SessionManager.getInstance().setShowRideCancelDialog(true)
                val rows = AppRoomDatabase.get().trackDAO().getTrackRouteByRaceId(currentTaximeterRide?.id, "track1")
                // Blocks the calling thread until the ride is removed.
                runBlocking {
                    removeRide(rows)
                }
                ChatManager.stopPrimaryChatListener()
                callback(false, "")
                return
            }

            // Verifica se a corrida está na lista de corridas relacionadas
            currentTaximeterRide?.let { ride ->
                if (ride.isMultipleRide()) {
                    val relatedRides = ride.relatedRides
                    if (!relatedRides.isNullOrEmpty()) {
                        val relatedRide = relatedRides.find { it.id == rideId }
                        if (relatedRide != null) {
                            callback(true, relatedRide.addressDestinationText)
                            return
                        }
                        // For a multiple ride with related rides, an id that matches none of them
                        // returns without calling the callback or the fallback.
                        return
                    }
                }
            }

            // Every other case is resolved by the fallback, which calls the callback.
            CoroutineScope(Dispatchers.IO).launch {
                cancelRideFallback(rideId, callback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            fetchCurrentStatus()
        }

    }

    suspend fun hasNextRides(): Boolean {
        val cache = ParseRide.getAllLocal("NEXT_RIDES_KEY")
        // A null or empty cache means no next rides.
        return !(cache == null || cache.isEmpty())
    }

    suspend fun countPendingRides(): Int = withContext(Dispatchers.IO) {
        // This is the same counter that failed cloud price calls increment.
        return@withContext counter
    }

    fun isRideInProgress(): Boolean{
        return currentTaximeterRide?.isInProgress() ?: false
    }

    @o0_2
    fun onMultipleRidesRequest(rideRequestId: String, isPiggyBank: Boolean, callback: () -> Unit){
        Log.d(TAG, "onMultipleRidesRequest: ")
        if (rideRequestId.isBlank()){
            Log.d(TAG, "onMultipleRidesRequest: rideRequestId is null ")
            return
        }
        currentTaximeterRide?.let {
            // While a classic ride is accepted, multiple-ride requests are dropped without calling
            // the callback.
            if (it.serviceType == Service.ServiceType.CLASSIC && it.getStatus() == ParseRide.Status.Accepted()){
                return
            }
        }

        runBlocking {
            rejectMultipleRides(rideRequestId, isPiggyBank, callback)
        }
    }

    @o0_2
    fun onNewRequest(rideId: String, status: String?, trackId: String?, isPiggyBank: Boolean, isTest: Boolean, callback: (() -> Unit)) {
        Log.d(TAG, "onNewRequest:")
        currentTaximeterRide?.let {
            if (it.serviceType == Service.ServiceType.CLASSIC && it.getStatus() == ParseRide.Status.Accepted()){
                return
            }
        }
        val location = LocationManager2.getLastLocation()
        // Without a last known location the request is dropped and the callback is not called.
        if (location != null){
            runBlocking {
                handleNewRequest(rideId, location, status, trackId, isTest, isPiggyBank, callback)
            }
        } else {
            Log.d(TAG, "onNewRequest: LOCATION IS NULL!!!!")
            LoggingManager.getInstance().log(TAG, "onNewRequest: [WARNING] LOCATION IS NULL!!")
        }
    }

    suspend fun saveRideById(rideId: String): ParseRide.SaveResult {
        // currentRide is set only for saveRideEndData and cleared after it returns.
        currentRide = ParseRide.get(rideId)
        val saveRideEndData = saveRideEndData()
        currentRide = null
        return saveRideEndData
    }

}
