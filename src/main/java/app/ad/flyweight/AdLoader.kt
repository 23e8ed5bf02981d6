/*
 * Base for per-platform ad loaders: subclasses set up the SDK in realInit and build a session for
 * each ad type, and getFlyweight picks the builder from the slot's adType. init always runs
 * realInit. It then counts the loader as initialized only when the shared ad config holds a
 * non-empty app id under this loader's platformId.
 */
package app.ad.flyweight

import android.content.Context
import core.AdContext

/** Base of the platform workshops: inits the platform's SDK once the ad config names its app id, and makes the session for an ad type. */
abstract class AdLoader {
    private var initialized = false

    /**
     * Looked up again on every read, keyed by platformId(); it is null when the config has no
     * entry for this platform.
     */
    val platformAppId: String?
        get() = AdContext.getConfig().platformAppIds[platformId()]

    abstract fun realInit(context: Context)

    abstract fun platformId(): Int

    open fun isAsync(): Boolean = false

    open fun changeCustomParams() {}

    fun isInitialize(): Boolean = initialized

    fun init(context: Context) {
        realInit(context)
        // A missing or empty app id leaves isInitialize() false even though realInit already ran.
        initialized = !platformAppId.isNullOrEmpty()
    }

    abstract fun getSplash(adInfo: AdSlotInfo): AdFlyweight?
    abstract fun getExpress(adInfo: AdSlotInfo): AdFlyweight?
    abstract fun getFullVideo(adInfo: AdSlotInfo): AdFlyweight?
    abstract fun getInterstitial(adInfo: AdSlotInfo): AdFlyweight?
    abstract fun getReward(adInfo: AdSlotInfo): AdFlyweight?
    abstract fun getExpressNative(adInfo: AdSlotInfo): AdFlyweight?
    abstract fun getBanner(adInfo: AdSlotInfo): AdFlyweight?
    abstract fun getInteraction(adInfo: AdSlotInfo): AdFlyweight?

    fun getFlyweight(adInfo: AdSlotInfo): AdFlyweight? = when (adInfo.adType) {
        // An adType outside these eight constants yields null, as does any builder that itself
        // returns null.
        SPLASH -> getSplash(adInfo)
        EXPRESS -> getExpress(adInfo)
        EXPRESS_NATIVE -> getExpressNative(adInfo)
        BANNER -> getBanner(adInfo)
        REWARD -> getReward(adInfo)
        FULL_VIDEO -> getFullVideo(adInfo)
        INTERACTION -> getInteraction(adInfo)
        INTERSTITIAL -> getInterstitial(adInfo)
        else -> null
    }

    /**
     * The class name followed directly by the platform id, with no separator.
     */
    override fun toString(): String = javaClass.simpleName + platformId()

    companion object {
        // ad types; 300 and 400 open an activity of their own (see FlyweightAdSession.show)
        const val SPLASH = 100
        const val EXPRESS = 200
        const val EXPRESS_NATIVE = 201
        const val BANNER = 202
        const val REWARD = 300
        const val FULL_VIDEO = 400
        const val INTERACTION = 401
        const val INTERSTITIAL = 500
    }
}
