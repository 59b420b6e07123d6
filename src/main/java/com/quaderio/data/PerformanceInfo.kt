/*
 * Holds a performance score, the time it was last updated, and up to three recent ride ids, and
 * converts them to and from a JSONObject. update() sets the score and timestamp and appends new
 * ride ids, dropping the oldest once three are held. toJson and fromJson use the same three keys,
 * with updatedAt stored as the JSON that DateFormatter.dateToJson returns.
 */
package com.quaderio.data

import com.quaderio.utils.DateFormatter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Date
import kotlin.collections.ArrayDeque

/**
 * A new instance starts with performance 0, updatedAt set to now and no rides.
 */
class PerformanceInfo @Throws(JSONException::class) constructor() {
    var performance: Int = 0
    private var updatedAt: JSONObject = DateFormatter.dateToJson(Date())
    private var lastRides: ArrayDeque<String> = ArrayDeque<String>()

    // Keeps only the three most recent ride ids, without duplicates
    private fun addNewRide(vararg rideId: String) {
        // Example: with [a, b, c], adding d gives [b, c, d], while adding b again leaves the deque
        // unchanged. A repeated id within one call is skipped in the same way.
        for (id in rideId) {
            if (lastRides.contains(id)) continue
            if (lastRides.size >= 3) {
                lastRides.removeFirst()
            }

            lastRides.addLast(id)
        }
    }

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()

        json.put(PERFORMANCE_KEY, performance)
        json.put(UPDATED_AT_KEY, updatedAt)

        val lastRidesJson = JSONArray()
        // Writes the ids oldest first, the same order fromJson reads them back.
        for (i in lastRides.indices) {
            lastRidesJson.put(lastRides[i])
        }
        json.put(LAST_RIDES_KEY, lastRidesJson)

        return json
    }

    @Throws(JSONException::class)
    fun update(performance: Int, vararg ridesIds: String) {
        updatedAt = DateFormatter.dateToJson(Date())
        this.performance = performance
        addNewRide(*ridesIds)
    }

    companion object {
        private const val PERFORMANCE_KEY = "performance"
        private const val UPDATED_AT_KEY = "updatedAt"
        private const val LAST_RIDES_KEY = "lastRides"

        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): PerformanceInfo {
            val info = PerformanceInfo()

            if (json.has(PERFORMANCE_KEY)) {
                info.performance = json.getInt(PERFORMANCE_KEY)
            }

            if (json.has(UPDATED_AT_KEY)) {
                info.updatedAt = json.getJSONObject(UPDATED_AT_KEY)
            }

            if (json.has(LAST_RIDES_KEY)) {
                val jsonArray = json.getJSONArray(LAST_RIDES_KEY)
                // Replaces the deque and loads the ids in array order, taking them as stored.
                info.lastRides = ArrayDeque()

                for (i in 0 until jsonArray.length()) {
                    val l = jsonArray.getString(i)
                    info.lastRides.addLast(l)
                }
            }

            return info
        }
    }
}
