/*
 * Adapts an Anythink splash ad to the app's ad session. Each request builds a new splash ad with
 * this object as the listener and loads it. A load that the SDK marks as timed out, or a separate
 * timeout callback, fails the session with AdTimeoutError. Otherwise the ad's price details are
 * reported. doShow lets the SDK draw the ad into the given parent.
 */
package anythink

import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.AdTracker
import app.ad.flyweight.ShowCallback
import app.ad.flyweight.SplashAdCallback
import app.ads.anythink.AnythinkAdBase
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdListener
import core.AdContext
import ecpm.AdEcpmUtil
import errors.AdTimeoutError
import android.app.Activity
import android.view.ViewGroup

/**
 * 开屏广告
 */
class AnythinkSplashAd(adInfo: AdSlotInfo) : AnythinkAdBase(adInfo), SplashAdCallback, ATSplashAdListener {
    private var splashAd: ATSplashAd? = null

    override fun request() {
        super.request()
        // A new ad replaces the earlier one on every request.
        splashAd = ATSplashAd(AdContext.context, adInfo.adId, this)
        splashAd?.loadAd()
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
        AdTracker.track("", "", activity, "", "", parentView)
        // The SDK adds the ad to parentView itself.
        splashAd?.show(activity, parentView)
    }

    override fun destroy() {
        super.destroy()
        splashAd = null
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        // Even a delivered ad fails the load when isTimeout is true.
        if (isTimeout) failLoad(AdTimeoutError()) else reportAdInfo(null, AdEcpmUtil.extract(splashAd))
    }

    override fun onAdLoadTimeout() {
        failLoad(AdTimeoutError())
    }

    override fun onNoAdError(error: AdError) {
        // Non-numeric codes become 0.
        failLoadWith(error.getCode().toIntOrNull() ?: 0, error.getDesc())
    }

    override fun onAdShow(info: ATAdInfo) {
        reportShow(info)
    }

    override fun onAdClick(info: ATAdInfo) {
        reportClick(info)
    }

    override fun onAdDismiss(info: ATAdInfo) {
        onClosed()
    }
}
