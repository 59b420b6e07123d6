package com.quaderio.utils

import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Dates as text in the device's time zone, and as Parse's JSON date. */
object DateFormatter {

    /** The pattern [isDatePassed] reads, the one the block end date is written with. */
    private const val DATE_TIME_PATTERN = "dd/MM/yyyy HH:mm:ss"

    fun format(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    fun formatDate(millis: Long, pattern: String) = format(millis, pattern)

    /** True once the time written as "dd/MM/yyyy HH:mm:ss" is over; text that does not parse counts as passed. */
    fun isDatePassed(date: String): Boolean {
        val parsed = runCatching { SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).parse(date) }.getOrNull()
        return parsed == null || !parsed.after(Date())
    }

    fun convert(date: Date): Date = ViewUtils.toLocalDate(date) ?: date

    /** Parse's JSON form of a date: {"__type": "Date", "iso": "2024-05-01T12:00:00.000Z"}. */
    fun dateToJson(date: Date): JSONObject {
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return JSONObject().put("__type", "Date").put("iso", iso.format(date))
    }
}
