package app.ad.flyweight

/** Hands over a loaded session, or an [AdResult] carrying the error. */
interface AdFlyweightCallback {
    fun onResult(adFlyweight: AdFlyweight)
}
