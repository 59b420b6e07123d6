/*
 * Loads one page of up to ten AvaliacaoCorrida records that have a comentarios_passageiro value
 * and hands them to a RatingsView. The page offset and a day key are kept in SessionManager
 * between calls. A changed day key moves the offset forward. An empty page wraps it back to zero.
 * Results are shuffled with the day key as the seed and delivered through onUI, and any exception
 * shows the view's empty state instead.
 */
package com.quaderio.ui.ratings

import android.util.Log
import com.quaderio.core.SessionManager
import com.quaderio.utils.onUI
import com.parse.ParseObject
import com.parse.ParseQuery
import java.util.Calendar
import java.util.Collections
import java.util.Random
import kotlinx.coroutines.launch
import app.ui.BasePresenter

class RatingPresenter(private val view: RatingsView) : BasePresenter() {

    companion object {
        const val TAG = "RatingPresenter"
    }

    fun loadRatings() {
        launch {
            try {
                Log.d(TAG, "getRatings: ")
                // Both values are written back only after a successful load, so a failed query
                // leaves the stored offset unchanged.
                var skip = SessionManager.requireInstance().ratingLastDateAccessed
                var skipCount = SessionManager.requireInstance().ratingSkip

                val query = ParseQuery.getQuery<ParseObject>("AvaliacaoCorrida").apply {
                    limit = 10
                    selectKeys(listOf(
                        "comentarios_passageiro",
                        "avaliacao_passageiro_mototaxista",
                        "ACL"
                    ))
                    whereExists("comentarios_passageiro")

                    // Day-based key: on a new day the skip offset advances by one page
                    val calendar = Calendar.getInstance()
                    val currentDate = calendar.get(Calendar.DAY_OF_WEEK) +
                        calendar.get(Calendar.DAY_OF_MONTH) +
                        calendar.get(Calendar.YEAR)

                    // Example: with a stored offset of 20 and a different day key, the offset
                    // becomes 30 and the new key is stored. With the same key, 20 is reused.
                    if (currentDate != skip) {
                        skip = currentDate
                        skipCount += limit
                    }

                    setSkip(skipCount)
                }

                var results = query.find()

                // An offset past the last matching record returns nothing, so the query reruns
                // from offset 0 and the cycle starts over.
                if (results.isEmpty()) {
                    skipCount = 0
                    query.setSkip(skipCount)
                    results = query.find()
                }

                val ratings = results
                    .asSequence()
                    .filter { it.acl?.publicReadAccess == false }
                    .map {
                        RatingsActivity.Rating(
                            it.getString("comentarios_passageiro") ?: "",
                            it.getDouble("avaliacao_passageiro_mototaxista")
                        )
                    }
                    .toMutableList()

                // Seeding with the day key repeats the same order for the same key and result set.
                Collections.shuffle(ratings, Random(skip.toLong()))

                SessionManager.requireInstance().apply {
                    ratingLastDateAccessed = skip
                    ratingSkip = skipCount
                }

                onUI { view.showRatings(ratings) }

            } catch (e: Exception) {
                e.printStackTrace()
                onUI { view.showEmptyState() }
            }
        }
    }
}
