package com.quaderio.ui.performance

import android.os.Bundle
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.parse.ParseObject
import com.parse.ParseQuery
import com.quaderio.R
import com.quaderio.core.DriverStore
import com.quaderio.data.DriverLog
import com.quaderio.ui.base.BaseActivity
import com.quaderio.utils.hide
import com.quaderio.utils.show
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The driver's performance: the ride statuses of the working sessions that DriverLogRepository
 * saved for the driver (DriverLog rows), newest first.
 */
class PerformanceActivity : BaseActivity(), PerformanceView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.performance)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        lifecycleScope.launch {
            try {
                val logs = withContext(Dispatchers.IO) { loadLogs() }
                if (logs.isEmpty()) showEmptyState() else showLogs(logs)
            } catch (e: Exception) {
                Log.d(TAG, "loadLogs: ${e.message}")
                showToast(R.string.error_unexpected)
                showEmptyState()
            }
        }
    }

    private suspend fun loadLogs(): List<DriverLog> =
        ParseQuery.getQuery<ParseObject>("DriverLog")
            .whereEqualTo("taxista", DriverStore.loadInstanceAsync())
            .orderByDescending("createdAt")
            .find()
            .flatMap { row ->
                val entries = row.getJSONArray("entries") ?: return@flatMap emptyList()
                List(entries.length()) { toLog(entries.getJSONObject(it)) }.reversed()
            }

    private fun toLog(json: JSONObject) = DriverLog(
        DriverLog.Status.valueOf(json.getString("status")),
        json.optJSONArray("rideIds")?.let { ids -> List(ids.length()) { ids.getString(it) } } ?: emptyList(),
        json.optString("requestId").ifEmpty { null },
        json.optDouble("price").takeUnless { it.isNaN() },
        json.optDouble("paymentValue").takeUnless { it.isNaN() },
        Date(json.optLong("createdAt")),
    )

    override fun showLogs(logs: List<DriverLog>) {
        val format = SimpleDateFormat(getString(R.string.full_date_time), Locale.getDefault())
        val rows = logs.map {
            getString(
                R.string.performance_log_item, format.format(it.createdAt), it.status.name,
                it.rideIds.joinToString(", "), (it.paymentValue ?: it.price)?.let { value -> "%.2f".format(value) } ?: "-"
            )
        }
        findViewById<ListView>(R.id.performance_list).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
        hide(findViewById<TextView>(R.id.performance_empty))
    }

    override fun showEmptyState() {
        show(findViewById<TextView>(R.id.performance_empty))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        private const val TAG = "PerformanceActivity"
    }
}
