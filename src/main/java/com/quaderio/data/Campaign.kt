package com.quaderio.data

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ParseQuery
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * A drivers' campaign of a city: a goal (criteria) with its reward between two dates. Being a
 * ParseObject it travels in intents as a Parcelable.
 */
@ParseClassName("Campaign")
class Campaign : ParseObject() {
    val name: String get() = getString("name") ?: ""
    val description: String get() = getString("description") ?: ""
    val reward: String get() = getString("reward") ?: ""
    val criteria: JSONObject? get() = getJSONObject("criteria")
    val startDate: Date get() = getDate("startDate") ?: Date(0)
    val endDate: Date get() = getDate("endDate") ?: Date(0)

    companion object {
        private fun byCity(cityId: String) = ParseQuery.getQuery(Campaign::class.java)
            .whereEqualTo("city", createWithoutData("Cidade", cityId))
            .orderByDescending("startDate")

        suspend fun findAllByCity(cityId: String): List<Campaign> = withContext(Dispatchers.IO) {
            byCity(cityId).find()
        }

        /**
         * The city's campaigns that are switched on and not over yet.
         */
        suspend fun findAllActiveByCity(cityId: String): List<Campaign> = withContext(Dispatchers.IO) {
            byCity(cityId).whereEqualTo("active", true).whereGreaterThanOrEqualTo("endDate", Date()).find()
        }
    }
}
