package app.ad.flyweight

import logging.Logger

/** Instrumentation hook of the ad sessions: writes what it is given to the log. */
object AdTracker {
    @JvmStatic
    fun track(first: String, second: String, value: Any?, third: String, fourth: String, extra: Any?) {
        Logger.log(first + second + value + third + fourth + extra)
    }
}
