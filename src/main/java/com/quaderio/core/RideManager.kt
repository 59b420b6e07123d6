package com.quaderio.core

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.quaderio.data.ParseRide
import com.quaderio.data.db.AppRoomDatabase
import com.quaderio.services.logging.LoggingManager
import com.parse.ParseCloud
import org.json.JSONArray
import org.json.JSONObject

object RideManager {

    // Re-checks the ride on the server and makes the given ride current if it is still in progress
    private suspend fun isRideInactive(rideNotNull: ParseRide): Boolean {
        // Throws while a taximeter ride is already held, so this check never replaces one.
        if (getTaximeterRide() != null) {
            throw Exception("Ride data is present")
        }

        val ride = if (!rideNotNull.isTaximeter) {
            ParseRide.get(rideNotNull.id)
        } else {
            ParseRide.getTaximeter(rideNotNull.id)
        }

        // Returns true only when the server copy is in progress; an unfound ride gives false. The
        // ride passed in becomes current, not the fetched one.
        return if (ride?.isInProgress == true) {
            setCurrentRide(rideNotNull)
            true
        } else {
            false
        }
    }

    // SALVA O LOG DE TRACKEAMENTO DOS TRACKS CRIADOS
    private suspend fun saveTrackingLog(isOfflineRide: Boolean, rideId: String?): ParseRide.SaveResult {
        return try {
            Log.d("RideManager", "saveTrackingLog:  isOfflineRide:$isOfflineRide")

            // Falls back to the current taximeter ride's id when no id is given.
            val idRide = rideId ?: getTaximeterRide()?.id
            val tracksTemp = AppRoomDatabase.get().trackDAO().getAllPoints(idRide)

            val lstTracks = JSONArray()
            val track1 = tracksTemp.filter { it.trackId == "track1" }
            val track2 = tracksTemp.filter { it.trackId == "track2" }

            // Empty tracks are only logged; the upload still goes ahead, possibly with an empty
            // array.
            if (track1.isEmpty() || track2.isEmpty()) {
                LoggingManager.sharedInstance.log(
                    "RideManager",
                    "saveTrackingLog(isOfflineRide=$isOfflineRide,rideId=$rideId) -> " +
                            "Track is Empty : track1:${track1.size} track2:${track2.size} "
                )
            }

            val polyline1 = mutableListOf<LatLng>()
            track1.forEach { polyline1.add(LatLng(it.lat, it.lon)) }

            val polyline2 = mutableListOf<LatLng>()
            track2.forEach { polyline2.add(LatLng(it.lat, it.lon)) }

            // A track entry is added only when it has points, so the array holds zero to two
            // items, with routeToClient before routeWithClient.
            if (polyline1.isNotEmpty()) {
                val item = JSONObject()
                item.put("type", "routeToClient")
                item.put("createdAt", track1[0].createdAt)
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

            // The reply is ignored; any thrown exception is caught below and reported as ERROR.
            ParseCloud.callFunction<HashMap<*, *>>("createRideTrack", params)

            ParseRide.SaveResult.SUCCESS

        } catch (e: Exception) {
            LoggingManager.sharedInstance.logError(
                "RideManager",
                "saveTrackingLog(isOfflineRide=$isOfflineRide, rideId=$rideId", e
            )
            Log.d("RideManager", "saveTrackingLog ERROR:" + e.message)
            e.printStackTrace()
            ParseRide.SaveResult.ERROR
        }
    }

    private suspend fun buildFareEstimateNewRequest(): HashMap<*, *> {
        // Missing values are sent as null, and coordinates are narrowed to Float.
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

    private suspend fun buildFareEstimateOfflineRequest(): HashMap<*, *> {
        // Unlike the new-fare request, the destination comes from estimatedDestiny.
        val params = mutableMapOf<String, Any?>(
            "latOrigin" to getTaximeterRide()?.addressOriginPoint?.latitude?.toFloat(),
            "lngOrigin" to getTaximeterRide()?.addressOriginPoint?.longitude?.toFloat(),
            "latDestiny" to getTaximeterRide()?.estimatedDestiny?.latitude?.toFloat(),
            "lngDestiny" to getTaximeterRide()?.estimatedDestiny?.longitude?.toFloat(),
            "paymentMethodId" to getTaximeterRide()?.paymentMethod?.objectId,
            "serviceId" to getTaximeterRide()?.service?.objectId
        )

        // cityId is sent only when the city has a non-blank objectId; otherwise the key is left
        // out.
        if (getTaximeterRide()?.cityObject != null && !getTaximeterRide()?.cityObject?.objectId.isNullOrBlank()) {
            params["cityId"] = getTaximeterRide()?.cityObject?.objectId
        }

        return ParseCloud.callFunction("fareEstimateOffline", params)
    }

    private fun scheduleDelayedTask() {
        // The handler is made once, on the main looper, so the refresh runs on the main thread.
        if (getHandler() == null) {
            setHandler(Handler(Looper.getMainLooper()))
        }
        // Runs after 60000 ms, one minute; each call posts another run.
        getHandler()?.postDelayed(getRefreshRunnable(), 60000)
    }

    private fun createEmptyRouteMap(): HashMap<String, List<String>> {
        return hashMapOf()
    }
}
