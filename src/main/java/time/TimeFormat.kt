/*
 * Formats epoch milliseconds as text with the caller's SimpleDateFormat pattern and zone.
 */
package time

import java.text.SimpleDateFormat
import java.util.Date

object TimeFormat {
    @JvmStatic
    fun millisToString(millis: Long, formatter: SimpleDateFormat): String = formatter.format(Date(millis))
}
