/*
 * Computes a ride fare on the device from a price configuration kept as a JSON string in
 * SessionManager, and fetches that configuration from Parse when the cached one no longer matches
 * the service. checkPriceConfig and checkTaximeterPriceConfig ask isConfigCurrent whether the
 * cached config's objectId still matches the city service list. When it does not,
 * getOfflineConfigPrice loads a ConfiguracoesPreco object, flattens it to JSON and stores it in
 * the session, or stores null on failure. calculatePrice takes such a JSON string, measures the
 * straight-line start-to-destination distance and hands off to computePrice. computePrice picks a
 * FareRate from the flag settings and the hour of day, then applies base, per-km, duration,
 * minimum, maximum and estimate rules.
 */
package com.quaderio.core

import android.location.Location
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object OfflinePriceCalculator {

    /**
     * Built by Gson from one flag object of the config. Every constructor parameter has a default,
     * so fields absent from the JSON stay null, and type stays 1. Only type 3 has special meaning
     * in computePrice's weekend rule.
     */
    class FareRate(
        @SerializedName("preco_km")
        var pricePerKm: Double? = null,
        @SerializedName("horario")
        var hour: Double? = null,
        @SerializedName("preco_base")
        var basePrice: Double? = null,
        @SerializedName("minutos")
        var minutes: Double? = null,
        @SerializedName("preco_max")
        var maxPrice: Double? = null,
        @SerializedName("minimo")
        var minimumPrice: Double? = null,
        @SerializedName("precoKmLongaCorrida")
        var longTripPricePerKm: Double? = null,
        @SerializedName("tipo")
        var type: Int = 1,
    )

    /**
     * Orders rates by hour ascending, with null hours sorted first, so the forward scan in
     * computePrice can keep the latest rate that has already started.
     */
    class HourComparator : java.util.Comparator<FareRate?> {
        override fun compare(o1: FareRate?, o2: FareRate?): Int {
            return compareValues(o1?.hour, o2?.hour)
        }
    }

    const val TAG = "OfflineCalculation"

    /**
     * Keeps the taximeter config in its own session field, separate from configPriceRide, and
     * matches it against idPrecoOffline rather than idPreco.
     */
    fun checkTaximeterPriceConfig(service: ParseObject) {
        val currentConfig = SessionManager.getInstance().configPriceTaximeter
        if (!isConfigCurrent(currentConfig, service.objectId,true)) {
            val offlineConfig = getOfflineConfigPrice(service.objectId, true)
            SessionManager.getInstance().configPriceTaximeter = offlineConfig
        }
        Log.d(TAG, "checkTaximeterPriceConfig  serviceId:${service.objectId} config:${SessionManager.getInstance().configPriceTaximeter}")
    }

    fun checkPriceConfig(service: ParseObject?) {
        val currentConfig = SessionManager.getInstance().configPriceRide
        // A null service is matched as an empty id, so it is current only if some city service has
        // an empty idServico.
        if (!isConfigCurrent(currentConfig, service?.objectId ?: "",false)) {
            val offlineConfig = getOfflineConfigPrice(service?.objectId)
            SessionManager.getInstance().configPriceRide = offlineConfig
        }
        Log.d(TAG, "checkPriceConfig  serviceId:${service?.objectId} config:${SessionManager.getInstance().configPriceRide}")
    }

    @Throws(ParseException::class, JSONException::class)
    fun calculatePrice(
        startLocation: LatLng?,
        destinationLocation: LatLng?,
        distance: Double,
        time: Long,
        estimatedPrice: Double?,
        priceConfig: String?,
        longTripDistance: Double?
    ): HashMap<String, Any> {
        Log.d(TAG, "calculatePrice:")
        var distanceCall: Float? = null
        // The straight-line distance is in meters and stays null unless both points are given.
        // computePrice uses it only to decide whether the estimated price may override the
        // computed one.
        if (destinationLocation != null && startLocation != null) {
            val distanceFrom = FloatArray(1)
            Location.distanceBetween(
                startLocation.latitude,
                startLocation.longitude,
                destinationLocation.latitude,
                destinationLocation.longitude,
                distanceFrom
            )
            distanceCall = distanceFrom[0]
        }
        // A malformed config string throws JSONException here. A null config passes through as
        // null and makes computePrice throw.
        val configJson = priceConfig?.let { JSONObject(it) }
        return computePrice(
            distance,
            time,
            configJson,
            longTripDistance,
            estimatedPrice,
            distanceCall
        )
    }

    @Throws(ParseException::class, JSONException::class)
    private fun computePrice(
        distance: Double,
        time: Long,
        configPrice: JSONObject?,
        longTripDistance: Double?,
        estimatedPrice: Double?,
        distanceStartToDestination: Float?
    ): HashMap<String, Any> {
        Log.d(
            TAG,
            "calculatePrice distance:${distance} time:${time} configPrice:${configPrice} " +
                    "longDistanceRide:$longTripDistance estimatedPrice:$estimatedPrice distanceTwoPoints:$distanceStartToDestination"
        )
        val result = hashMapOf<String, Any>()
        // Integer division truncates, for example time 1999 gives 1. The result is multiplied by
        // minutes/60 below, so a time of 600000 with minutos 0.5 adds 600 × 0.5/60 = 5.0.
        val timeMinutes = time / 1000
        val calculator = if (configPrice != null) {
            // Pricing stops here only when the flag is present and explicitly false. An absent key
            // lets the calculation go on.
            if (configPrice.has("mototaximetro_ativo") && !(configPrice.getBoolean("mototaximetro_ativo"))
            ) {
                throw ParseException(668, "Manual Price is Active")
            }
            val availableRates = arrayListOf<FareRate?>()
            val enableMultipleFlags = if (configPrice.has("habilitar_bandeiras")) {
                configPrice.getBoolean("habilitar_bandeiras")
            } else {
                false
            }

            val enableDifferentFlagsWeekend = if (configPrice.has("bandeira2_fds")) {
                configPrice.getBoolean("bandeira2_fds")
            } else {
                false
            }
            val fixedValue = configPrice.has("valor_fixo") && configPrice.getBoolean("valor_fixo")

            var rate: FareRate? = null
            // Flag 1 is the default rate. Unless multiple flags are enabled, it is the only rate
            // ever used.
            if (configPrice.has("bandeira1Obj")) {
                rate = Gson().fromJson(
                    configPrice.getJSONObject("bandeira1Obj")?.toString(),
                    FareRate::class.java
                )
                availableRates.add(rate)
            }
            if (enableMultipleFlags) {
                if (configPrice.has("bandeira2Obj")) {
                    rate = Gson().fromJson(
                        configPrice.getJSONObject("bandeira2Obj")?.toString(),
                        FareRate::class.java
                    )
                    availableRates.add(rate)
                } else {
                    rate = null
                }
                if (configPrice.has("bandeira3")) {
                    val param1 = Gson().fromJson(
                        configPrice.getJSONObject("bandeira3").toString(),
                        FareRate::class.java
                    )
                    availableRates.add(param1)
                }

                // Picks the last rate whose hour is at or before the current hour. With hours 6,
                // 18 and 22, hour 20 selects 18. Hour 3 matches none, so the last (22) is used,
                // which carries the late rate past midnight.
                val sortedRates = ArrayList(availableRates.sortedWith(HourComparator()))
                val calendar = Calendar.getInstance()
                val weekDay = calendar.get(Calendar.DAY_OF_WEEK)
                val hourDay = calendar.get(Calendar.HOUR_OF_DAY)
                var indexSelectedRate = -1
                sortedRates.forEachIndexed { index, rateElement ->
                    val iHour = rateElement?.hour
                    if (iHour != null && iHour <= hourDay) {
                        indexSelectedRate = index
                    }
                }
                val selectedRate = if (indexSelectedRate == -1) {
                    sortedRates[sortedRates.size - 1]
                } else {
                    sortedRates[indexSelectedRate]
                }
                // On weekends with the weekend flag enabled, flag 2 stays unless the rate chosen by hour is of type 3
                if (weekDay != Calendar.SATURDAY && weekDay != Calendar.SUNDAY || !enableDifferentFlagsWeekend || (selectedRate != null && selectedRate.type == 3)) {
                    rate = selectedRate
                }
            }

            // The per-minute value from minutos is divided by 60. A rate with no minutos, or no
            // rate at all, adds no duration cost.
            var hourCost = 0.0
            rate?.let {
                it.minutes?.let {
                    hourCost = it.div(60)
                }
            }

            val durationCost = (timeMinutes.times(hourCost))
            val distanceKm = distance.div(1000)
            var finalValue: Double = 0.0
            // With valor_fixo on and a minimum set, the fare is just the minimum. Distance, time,
            // the long-trip price and the maximum cap are all ignored.
            if (fixedValue && rate?.minimumPrice != null) {
                finalValue = rate.minimumPrice ?: 0.0
            } else {
                var pricePerKm = rate?.pricePerKm ?: 0.0
                // A trip of at least longTripDistance km, or 30 km when that is null, switches to
                // the long-trip per-km price, if the rate has one.
                if (distanceKm >= (longTripDistance ?: 30.0)) {
                    if (rate?.longTripPricePerKm != null) {
                        pricePerKm = rate.longTripPricePerKm!!
                    }
                }
                // Example: base 5, 12000 m at 2 per km, and duration cost 5 gives 5 + 24 + 5 = 34.
                // The clamps below then raise this to the minimum or cut it to the maximum, so
                // with a maximum of 30 the fare becomes 30.
                finalValue = (
                        (rate?.basePrice ?: 0.0) //Tarifa Base
                                + (((distanceKm * pricePerKm))) //km rodado
                                + (durationCost)// tempo de corrida
                        )

                if (finalValue < (rate?.minimumPrice ?: 0.0)) {
                    finalValue = rate?.minimumPrice ?: 0.0
                }
                if (rate?.maxPrice != null && finalValue > rate?.maxPrice!!) {
                    finalValue = rate?.maxPrice!!
                }
            }

            // Only when start and destination are within 1000 m of each other can a higher
            // estimate replace the computed fare. This also applies to fixed-value fares.
            if (estimatedPrice != null && distanceStartToDestination != null && distanceStartToDestination <= 1000 && estimatedPrice > finalValue) {
                finalValue = estimatedPrice
            }

            // The fare is stored under both keys. Discount and fee are always the string "0", not
            // numbers.
            result.put("valor_final", finalValue)
            result.put("preco_corrida", finalValue)
            result.put("desconto_promocao", "0")
            result.put("taxa", "0")
            // Evaluates to Unit so that calculator is non-null exactly when a config was given.
            // Any missing config reaches the throw below.
            Unit
        } else null
        if (calculator == null) {
            throw Exception("Config price is invalid")
        }
        Log.d(TAG, "calculatePrice result:$result")
        return result
    }

    /**
     * Returns true only when the cached config has an objectId equal to the price id of the
     * matching city service. For the taximeter, that id is idPrecoOffline, falling back to idPreco
     * when it is absent or blank. A null config or a missing city service list gives false, which
     * forces a refetch.
     */
    private fun isConfigCurrent(
        configJson: String?,
        serviceId: String?,
        taximeter: Boolean = false
    ): Boolean {
        if (configJson !== null) {
            val cityServicesJson = SessionManager.getInstance().cityServices
            val cityServices: JSONArray? = if (cityServicesJson != null) {
                JSONArray(cityServicesJson)
            } else null
            val comparePriceAttribute = if (taximeter) "idPrecoOffline" else "idPreco"
            val configPrice = JSONObject(configJson)
            for (i in 0 until (cityServices?.length() ?: 0)) {
                val service = cityServices!!.getJSONObject(i)
                if (configPrice.has("objectId") && service.getString("idServico") == serviceId) {
                    val priceServiceId =
                        if (service.has(comparePriceAttribute) && !service.getString(comparePriceAttribute)
                                .isNullOrBlank()
                        ) {
                            service.getString(comparePriceAttribute)
                        } else {
                            service.getString("idPreco")
                        }

                    // Any service entry with the same idServico whose price id matches counts. The
                    // loop keeps looking past entries that do not match.
                    if (priceServiceId == configPrice.getString("objectId")) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Returns the price object as a JSON string, or null if anything throws: parsing, a missing
     * Parse object, or a missing horario. The callers store that null in the session.
     */
    private fun getOfflineConfigPrice(serviceId: String?, taximeter: Boolean = false): String? {
        Log.d(TAG, "getOfflineConfigPrice: serviceId:$serviceId isTaximeter:$taximeter")
        try {
            val cityServicesJson = SessionManager.getInstance().cityServices
            val cityServices: JSONArray? = if (cityServicesJson != null) {
                JSONArray(cityServicesJson)
            } else null
            val comparePriceAttribute = if (taximeter) "idPrecoOffline" else "idPreco"
            val query = ParseQuery.getQuery<ParseObject>("ConfiguracoesPreco")
            var priceObject: ParseObject? = null
            if (cityServices != null && cityServices.length() > 0) {
                var priceServiceId = ""
                for (i in 0 until (cityServices?.length() ?: 0)) {
                    val service = cityServices.getJSONObject(i)
                    // Only the first service with this idServico is used. If none matches,
                    // priceServiceId stays blank and the default price object is loaded.
                    if (service?.getString("idServico") == (serviceId ?: "")) {
                        priceServiceId =
                            if (service.has(comparePriceAttribute) && !service.getString(
                                    comparePriceAttribute
                                ).isNullOrBlank()
                            ) {
                                service.getString(comparePriceAttribute)
                            } else {
                                service.getString("idPreco")
                            }
                        break
                    }
                }

                priceObject = if (priceServiceId.isBlank()) {
                    // Both lookups run synchronously against Parse and throw when no object is
                    // found. The catch below then turns that into a null result.
                    query.whereEqualTo("padrao", true).first!!
                } else {
                    query.get(priceServiceId)!!
                }
            } else {
                priceObject = query.whereEqualTo("padrao", true).first!!
            }

            val offlineConfig = JSONObject()
            priceObject.keySet().forEach {
                // Nested maps, such as the flag objects, are turned into JSONObjects through Gson
                // so that computePrice can read them with getJSONObject. Other values are stored
                // as they are.
                if (priceObject.get(it) is HashMap<*, *>) {
                    offlineConfig.put(
                        it,
                        JSONObject(Gson().toJson(priceObject.get(it)))
                    )
                } else {
                    offlineConfig.put(it, priceObject.get(it))
                }
            }

            // Added explicitly because isConfigCurrent compares this objectId with the service's
            // price id.
            offlineConfig.put("objectId", priceObject.objectId)

            if (offlineConfig.has("bandeira3")) {
                var bandeira3 = offlineConfig.getJSONObject("bandeira3")
                // getInt turns horario into a whole number, so 18.5 becomes 18. Here, and for
                // bandeira2Obj, a missing horario throws and the whole config becomes null. Only
                // bandeira1Obj checks for the key first.
                bandeira3.put("horario",bandeira3.getInt("horario"))
                offlineConfig.put("bandeira3", bandeira3)
            }
            if (offlineConfig.has("bandeira2Obj")) {
                var bandeira2Obj = offlineConfig.getJSONObject("bandeira2Obj")
                bandeira2Obj.put("horario",bandeira2Obj.getInt("horario"))
                offlineConfig.put("bandeira2Obj", bandeira2Obj)
            }
            if (offlineConfig.has("bandeira1Obj")) {
                var bandeira1Obj = offlineConfig.getJSONObject("bandeira1Obj")
                if (bandeira1Obj.has("horario")) bandeira1Obj.put("horario",bandeira1Obj.getInt("horario"))
                offlineConfig.put("bandeira1Obj", bandeira1Obj)
            }
            Log.d(TAG, "getOfflineConfigPrice: result:${offlineConfig}")
            return offlineConfig.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
