/*
 * Wraps the SDK's splash ad as a flyweight ad session, fetching first and later showing into a
 * container view. Optional slot JSON gives splash extras, and a duration read from them is passed
 * to the SDK constructor. request() only fetches, and doShow() records tracking and then shows the
 * ad into the given parent view. onNoAD() reports a render failure or a load failure according to
 * the session state. Close is reported both when the ad is dismissed and when the countdown tick
 * reaches zero.
 */
package adapter.tencent.ads

import core.AdContext
import ecpm.AdEcpmUtil
import strings.StringDecoder
import app.ad.flyweight.AdTracker

import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.FlyweightAdSession
import app.ad.flyweight.ShowCallback
import app.ad.flyweight.SplashAdCallback

import json.JsonHelper

import android.app.Activity
import android.view.ViewGroup

import com.b.w.ad.core.flyweight.extra.SplashExtra
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

class TencentSplashAd(adInfo: AdSlotInfo) : FlyweightAdSession(adInfo), SplashAdCallback, SplashADListener {


    private var splashAd: SplashAD? = null

    /**
     * Parsed from the slot's optional JSON; absent or malformed JSON gives null instead of
     * throwing, so construction falls back to defaults.
     */
    private val splashExtra: SplashExtra? = adInfo.extraJson?.let {
        try {
            JsonHelper.instance.adapter(SplashExtra::class.java).fromJson(it)
        } catch (e: Exception) {
            null
        }
    }

    init {
        // The fourth argument is the extras' duration, or 5000 when there are no extras or they
        // have no duration.
        splashAd = SplashAD(
            AdContext.context,
            adInfo.adId,
            this@TencentSplashAd, splashExtra?.duration ?: 5000
        )
    }

    override fun request() {
        super.request()
        // This only fetches; nothing is displayed until doShow() gives the ad a container.
        splashAd?.fetchAdOnly()
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
        AdTracker.track("", "", activity, "", "", parentView)
        // Shown into the supplied parent view rather than into the activity.
        splashAd?.showAd(parentView)
    }

    override fun destroy() {
        super.destroy()
        splashAd = null
    }

    override fun onADDismissed() {
        onClosed()
    }

    override fun onNoAD(error: AdError?) {
        // While the ad is showing (state 3) the failure is reported as a render failure
        if (state == 3) {
            failRender(error?.errorCode, error?.errorMsg)
        } else {
            // Every state other than 3 counts as a failure to load.
            failLoadWith(error?.errorCode, error?.errorMsg)
        }
    }

    override fun onADPresent() {
        if (splashAd != null) {
            notifyShownDefault()
        }
    }

    override fun onADClicked() {
        if (splashAd != null) {
           onClickedDefault()
        }
    }

    override fun onADTick(millisUntilFinished: Long) {
        // A zero tick closes the session, and onADDismissed() also calls onClosed(), so close can
        // be reported along two paths for one ad.
        if (millisUntilFinished == 0L) {
            onClosed()
        }
    }

    override fun onADExposure() {
    }

    override fun onADLoaded(expireTimestamp: Long) {
        // The load is reported with the decoded price string and the extras read from the splash
        // ad at load time.
        onLoadedWithPrice(StringDecoder.decode("", ""),
        AdEcpmUtil.extract(splashAd))
    }
}
