/*
 * Queries the Parse "Cidade" class for cities whose status is true, fetching only objectId and
 * nome and casting each result to City.
 */
package com.quaderio.ui.signup.datauser

import android.util.Log
import com.quaderio.data.City
import com.parse.ParseObject
import com.parse.ParseQuery

class GetCitiesByNameUseCase {
    operator fun invoke(name: String): List<City> {
        // A non-empty name is lowercased and matched as a substring of searchName, with no result
        // limit set.
        return if (name.isNotEmpty()) {
            Log.d(TAG, "invoke: Fetching cities")
            ParseQuery.getQuery<ParseObject>("Cidade")
                .whereContains("searchName", name.lowercase())
                .whereEqualTo("status", true)
                .selectKeys(listOf("objectId", "nome"))
                .find()
                .map { it as City }
        } else {
            // An empty name returns at most 100 active cities.
            ParseQuery.getQuery<ParseObject>("Cidade")
                .whereEqualTo("status", true)
                .setLimit(100)
                .selectKeys(listOf("objectId", "nome"))
                .find()
                .map { it as City }
        }
    }

    companion object {
        private const val TAG = "GetCitiesByNameUseCase"
    }
}
