/*
 * Parses timestamps with an explicit numeric zone offset into ZonedDateTime and returns null
 * instead of throwing.
 */
package app.time

import android.os.Build
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

object DateParser {

    fun parse(timeString: String?): ZonedDateTime? {
        // Below API 26 the java.time classes are not used and the result is always null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
            if (timeString == null) return null
            return try {
                ZonedDateTime.parse(timeString, formatter)
            } catch (e: DateTimeParseException) {
                // Text that does not match the pattern gives null rather than an exception.
                null
            }
        }

        return null
    }
}
