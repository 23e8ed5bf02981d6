/*
 * Rate-limits clicks through one shared timestamp: a click passes only when 500 ms have elapsed
 * since the last passed click, and each passed click records the new time.
 */
package app.util

import kotlin.math.abs

object ClickThrottle {
    @JvmField
    var lastClickTime = 0L
    const val INTERVAL_MS = 500L

    // 距上次放行超过间隔时才放行
    fun allowClick(): Boolean {
        val current = System.currentTimeMillis()
        return if (abs(current - lastClickTime) > INTERVAL_MS) {
            lastClickTime = current
            true
        } else {
            false
        }
    }

    // 距上次放行不少于间隔时即放行
    fun allowClickInclusive(): Boolean {
        val current = System.currentTimeMillis()
        // Unlike allowClick, clicks exactly 500 ms apart pass here.
        return if (abs(current - lastClickTime) < INTERVAL_MS) {
            false
        } else {
            lastClickTime = current
            true
        }
    }
}
