package com.quaderio.core

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.quaderio.data.db.AppRoomDatabase
import com.parse.ParseCloud
import com.parse.ParseException

/**
 * Prices the current ride through the cloud function. After enough failures it falls back to an
 * offline price, then stores the result for the ride.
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
            "cityID" to DriverManager.awaitInstance().cityId
        )
        paymentVariation = ParseCloud.callFunction<HashMap<*, *>?>("calculatePriceNew", params)

        // Debit, credits and appFee come only from a nested "paymentVariation" map. Without it,
        // debit stays null and credits and appFee stay 0.0.
        if (paymentVariation != null && paymentVariation.containsKey("paymentVariation")) {
            val descontoFam = paymentVariation["paymentVariation"]

            if (descontoFam is HashMap<*, *>) {

                // A value that is not numeric throws NumberFormatException here. The catch below
                // counts it as a failure.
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
        // A ParseException with code 668 is always rethrown, whatever the count, so it never gets
        // an offline price.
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
        val tempo = getTrackDuration(trackRouteByRaceId)
        // This block is outside the try, so a null ride or endPoint throws straight to the caller.
        val startPoint = LatLng(
            getTaximeterRide()?.endPoint!![0],
            getTaximeterRide()?.endPoint!![1]
        )
        val destinationPoint = getTaximeterRide()?.destinationPoint
        val currentDistance = distance
        val rideEstimatedPrice = getTaximeterRide()?.rideEstimatedPrice?.toDouble()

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
    // Applied whether the price came from the cloud or from the offline fallback.
    applyRideStatus("currentRide", rideId, statusId)

    Log.d("RideManager", "Price Ride final: " + paymentVariation?.get("valor_final"))
    // A missing "valor_final" sets paymentValue to 0.0, while final_value below stays null.
    val autoPrice = paymentVariation?.get("valor_final")?.toString()?.toDouble() ?: 0.0
    getTaximeterRide()?.paymentValue = autoPrice
    val initial_value = paymentVariation?.get("preco_corrida")?.toString()?.toDouble()
    // Only the discount defaults to 0.0. Other missing keys stay null.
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
        initial_value = initial_value,
        discount_value = discount_value,
        credits = credits,
        tax_value = tax_value,
        temps_minutes = temps_minutes,
        final_value = final_value,
        payment_method = payment_method,
        debit = debit,
        tollValue = tollValue,
        appFee = appFee,
        price_per_stop = price_per_stop
    )

    val id = getTaximeterRide()?.id

    // Without a ride id, nothing is persisted, but the details are still returned.
    if (id != null) {
        SessionManager.getInstance().savePaymentDetails(
            taximeterRideId = id,
            paymentDetails = payment
        )
    }

    return payment
}
