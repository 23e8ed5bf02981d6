package app.common.util

import java.util.Locale

/** The number with [digits] decimals. */
fun Float.format(digits: Int): Any = String.format(Locale.US, "%.${digits}f", this)
