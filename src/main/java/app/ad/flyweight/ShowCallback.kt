package app.ad.flyweight

import errors.AdError

/** Show-time events of an ad, to the one who shows it. */
interface ShowCallback {
    fun onShown()

    fun onClicked()

    fun onClosed(sessionId: String, zoneId: Int, platformId: Int, platformAdId: String, price: Long, activityStartTime: Long)

    fun onRenderFailed(adError: AdError)
}
