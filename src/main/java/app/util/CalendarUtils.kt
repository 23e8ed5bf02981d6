/*
 * Helpers that shift, truncate or read epoch-millisecond timestamps through a new Calendar in the
 * default time zone and locale, and turn durations and dates into text. Each function builds its
 * own Calendar or formatter from the value it is given, so calls share no mutable state.
 */
package app.util

import strings.StringDecoder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import time.TimeFormat

@JvmField
val durationPattern = StringDecoder.decode("", "")

/**
 * Hours are not wrapped at 24, while minutes and seconds keep only the remainder modulo 60;
 * 90,061,000 ms gives 25 hours, 1 minute and 1 second.
 */
fun Long.formatDuration(): String {
    val baseM = 60L

    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this) % baseM
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this) % baseM

    return StringDecoder.decode("", "").format(hours, minutes, seconds)
}

/**
 * The result is local midnight of the same calendar day in the default time zone.
 */
fun startOfDay(time: Long): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = time
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

@JvmField
val dayTag = StringDecoder.decode("", "")
@JvmField
val hourTag = StringDecoder.decode("", "")

fun Long.addHours(gap: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    // Calendar.add carries over into days, months and years, and a negative gap moves backwards.
    calendar.add(Calendar.HOUR, gap)
    return calendar.timeInMillis
}

/**
 * The hour field is kept and only the parts below it are cleared.
 */
fun Long.startOfHour(): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

// Day 0 of a month rolls back to the last day of the month before.
fun Long.lastDayOfPreviousMonth(): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    calendar.set(Calendar.DAY_OF_MONTH, 0)
    // The time fields are cleared so the result is midnight of that last day, for example Feb 28
    // or 29 for any instant in March.
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

fun Long.weekOfYear(): Int {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    // The week number follows the default locale's first day of week and minimal days in the first
    // week.
    return calendar.get(Calendar.WEEK_OF_YEAR)
}

fun Long.addYears(gap: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    // Calendar.add clamps the day, so Feb 29 plus one year gives Feb 28.
    calendar.add(Calendar.YEAR, gap)
    return calendar.timeInMillis
}

fun Long.formatDate(pattern: String): String {
    // A new formatter is built on every call, with the caller's pattern and the China locale.
    val formatter = SimpleDateFormat(pattern, Locale.CHINA)
    return TimeFormat.millisToString(this, formatter)
}
