package ads.parallel

import adplatform.AdPlatform
import android.R
import android.view.ViewGroup
import app.ad.flyweight.AdCache
import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdFlyweightCallback
import app.ad.flyweight.AdLoader
import app.ad.flyweight.AdResult
import app.ad.flyweight.AdTrackData
import com.b.w.mobile.ui.core.ActivityTracker
import core.AdContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * The app's ad entry point: loads the ad of a slot through the [AdCache], which asks the workshop of the platform
 * that the ad config names for the slot, and hands the result to the caller while its scope is alive.
 */
class AdManager {

    fun load(slotId: Int, width: Int = 0, height: Int = 0, callback: AdLoadCallback? = null, scope: CoroutineScope? = null) {
        // the caller hears of a load that takes too long as a failure
        val timer = callback?.let {
            object : AdLoadTimer() {
                override fun onAdReady(adFlyweight: AdFlyweight) {
                    if (scope?.isActive != false) it.onSuccess(adFlyweight)
                }

                override fun onTimeout() {
                    if (scope?.isActive != false) it.onFailed()
                }
            }
        }
        // the slot's one setting is loaded as a parallel group of one
        AdCache.getInstance().requestAd(slotSetting(slotId, width), ParallelAdCallback(object : AdFlyweightCallback {
            override fun onResult(adFlyweight: AdFlyweight) {
                if (timer == null) return
                if (adFlyweight is AdResult) timer.onFailed() else timer.onSuccess(adFlyweight)
            }
        }, 1), width, height)
    }

    fun canShow(slotId: Int, width: Int, height: Int): Boolean =
        AdCache.getInstance().isReady(slotId.toString(), width, height)

    /** Shows the slot's ad over the current activity. */
    fun showAd(position: Int) {
        load(position, callback = object : AdLoadCallback {
            override fun onFailed() {}

            override fun onSuccess(adFlyweight: AdFlyweight) {
                val activity = ActivityTracker.instance.currentActivity ?: return
                adFlyweight.show(activity, activity.findViewById<ViewGroup>(R.id.content) ?: return, null)
            }
        })
    }

    /** The ad config's setting for a slot; where it names none: the default platform, the slot's number as unit id, an express ad when a width is asked, else a reward ad. */
    private fun slotSetting(slotId: Int, width: Int): AdTrackData =
        AdContext.getConfig().slots[slotId] ?: AdTrackData(
            slotId.toString(),
            AdPlatform(DEFAULT_PLATFORM_ID),
            slotId.toString(),
            (if (width > 0) AdLoader.EXPRESS else AdLoader.REWARD).toString()
        )

    companion object {
        /** Pangle's platform id */
        const val DEFAULT_PLATFORM_ID = 1

        @JvmStatic
        val instance: AdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdManager() }
    }
}
