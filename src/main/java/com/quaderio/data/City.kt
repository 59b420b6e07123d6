package com.quaderio.data

import com.parse.ParseClassName
import com.parse.ParseGeoPoint
import com.parse.ParseObject
import com.parse.ParseQuery

/**
 * A Cidade row: the city the driver works in, with its services, settings and required documents.
 * The last city loaded by getCityById is kept in city.
 */
@ParseClassName("Cidade")
class City : ParseObject() {
    val name: String get() = getString("nome") ?: ""

    val documents: List<String>
        get() = getJSONArray("documents")?.let { docs -> (0 until docs.length()).map { docs.getString(it) } } ?: emptyList()

    companion object {
        @get:JvmName("currentCity")
        var city: City? = null

        fun getCity(): City? = city

        /**
         * Loads the city with the given keys and returns its id. When no city has that id and a
         * position is given, the active city nearest to it is looked up instead.
         */
        fun getCityById(id: String, latitude: Double? = null, longitude: Double? = null, selectKeys: List<String>? = null): String? {
            val found = try {
                ParseQuery.getQuery(City::class.java).apply { selectKeys?.let { selectKeys(it) } }.get(id)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (found != null) {
                city = found
                return found.objectId
            }
            return if (latitude != null && longitude != null) getCityIdByLocation(latitude, longitude) else null
        }

        fun getCityIdByLocation(latitude: Double, longitude: Double): String? = try {
            ParseQuery.getQuery(City::class.java)
                .whereEqualTo("status", true)
                .whereNear("localizacao", ParseGeoPoint(latitude, longitude))
                .first.objectId
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
