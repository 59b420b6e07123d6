package com.quaderio.core.driverlog

import com.quaderio.core.DriverStore
import com.quaderio.core.SessionManager
import com.quaderio.data.DriverLog
import com.parse.ParseObject
import com.parse.ParseQuery
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The driver's log for a working session: each ride request's statuses and the money earned.
 * It is kept in memory and saved as a DriverLog row of the driver when the driver goes offline.
 */
class DriverLogRepository private constructor() : Logger {
    private val entries = CopyOnWriteArrayList<DriverLog>()
    private var earnings = 0.0

    override fun onNewRideStatus(
        status: DriverLog.Status,
        vararg rideId: String,
        requestId: String?,
        price: Double?,
        paymentValue: Double?,
    ) {
        entries.add(DriverLog(status, rideId.toList(), requestId, price, paymentValue))
    }

    override fun wasRejectedAtOrAbove(requestId: String, value: Double): Boolean = entries.any {
        it.status == DriverLog.Status.REJECTED && requestId in it.rideIds && (it.price ?: -1.0) >= value
    }

    override fun reset() {
        entries.clear()
        earnings = 0.0
    }

    /** Adds the value of a finished ride to the session's earnings. */
    fun addEarnings(value: Double) {
        earnings += value
    }

    /** A session's log needs the driver it belongs to. */
    suspend fun loadDriver(): Result<DriverLogRepository> = runCatching {
        DriverStore.loadInstanceAsync()
        this
    }

    /** Starts the log of a new working session. */
    suspend fun clearLog(): Result<DriverLogRepository> = runCatching {
        reset()
        SessionManager.getInstance().driverLogLastUpdate = Date().time.toString()
        this
    }

    /** Saves the session's log for the driver and starts an empty one. */
    suspend fun syncLogs(): Result<DriverLogRepository> = withContext(Dispatchers.IO) {
        runCatching {
            val snapshot = entries.toList()
            val savedEarnings = earnings
            if (snapshot.isNotEmpty()) {
                val logs = JSONArray()
                snapshot.forEach {
                    logs.put(JSONObject().put("status", it.status.name).put("rideIds", JSONArray(it.rideIds))
                        .put("requestId", it.requestId).put("price", it.price).put("paymentValue", it.paymentValue)
                        .put("createdAt", it.createdAt.time))
                }
                ParseObject("DriverLog").apply {
                    put("taxista", DriverStore.loadInstanceAsync())
                    put("entries", logs)
                    put("earnings", savedEarnings)
                }.save()
            }
            entries.removeAll(snapshot.toSet())
            earnings -= savedEarnings
            this@DriverLogRepository
        }
    }

    /** The entries logged since [date]: those of the sessions saved since then and the current one's. */
    suspend fun entriesSince(date: Date): List<DriverLog> = withContext(Dispatchers.IO) {
        val saved = ParseQuery.getQuery<ParseObject>("DriverLog").whereEqualTo("taxista", DriverStore.loadInstanceAsync())
            .whereGreaterThanOrEqualTo("createdAt", date).find().flatMap { row ->
                val logs = row.getJSONArray("entries") ?: JSONArray()
                (0 until logs.length()).map { logs.getJSONObject(it) }.map {
                    val ids = it.optJSONArray("rideIds") ?: JSONArray()
                    DriverLog(DriverLog.Status.valueOf(it.getString("status")), (0 until ids.length()).map { i -> ids.getString(i) },
                        it.optString("requestId").ifEmpty { null }, it.optDouble("price").takeUnless(Double::isNaN),
                        it.optDouble("paymentValue").takeUnless(Double::isNaN), Date(it.getLong("createdAt")))
                }
            }
        saved + entries.filter { !it.createdAt.before(date) }
    }

    companion object {
        private val repository = DriverLogRepository()

        fun getLogger(): Logger = repository

        fun getDriverLogger(): DriverLogRepository = repository
    }
}
