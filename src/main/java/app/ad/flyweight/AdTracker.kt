package app.ad.flyweight

import logging.Logger

/** Instrumentation hook of the ad sessions: writes what it is given to the log. */
object AdTracker {
    @JvmStatic
    fun track(adType: String, adPlatform: String, spaceId: Any?, adCode: String, value: Any?, adAppKey: Any?) {
        Logger.log("$adType $adPlatform $spaceId $adCode $value $adAppKey")
    }
}
