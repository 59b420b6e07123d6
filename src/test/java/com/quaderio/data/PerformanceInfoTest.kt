/*
 * Checks that PerformanceInfo.update replaces the score and keeps the last-rides list without
 * repeats, and that toJson and fromJson carry both. Seeing "b" again leaves a, b, c in place.
 */
package com.quaderio.data

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PerformanceInfoTest {
    @Test
    fun aRideSeenAgainKeepsTheLastThreeDistinctRidesAcrossASaveAndLoad() {
        val info = PerformanceInfo()
        info.update(80, "a", "b", "c")
        info.update(85, "b")
        val loaded = PerformanceInfo.fromJson(info.toJson())
        assertEquals(85, loaded.performance)
        val rides = loaded.toJson().getJSONArray("lastRides")
        assertEquals(listOf("a", "b", "c"), (0 until rides.length()).map { rides.getString(it) })
    }
}
