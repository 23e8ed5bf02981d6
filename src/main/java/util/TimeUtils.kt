package util

import app.util.startOfDay

object TimeUtils {
    /** Local midnight of the day of [time] (ms). */
    @JvmStatic
    fun getDayStart(time: Long): Long = startOfDay(time)
}
