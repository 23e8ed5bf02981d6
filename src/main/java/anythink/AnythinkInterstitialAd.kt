/*
 * Adapts an Anythink interstitial or full-screen video ad to the app's ad session. The ad and its
 * listener are set up when the session is created, request starts the load, and doShow lets the
 * SDK show the ad over the activity. Load, show and click are reported through the base class. A
 * video playback error counts as a render failure, and closing the ad closes the session.
 */
package anythink

import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.AdTracker
import app.ad.flyweight.FullScreenAdCallback
import app.ad.flyweight.ShowCallback
import app.ads.anythink.AnythinkAdBase
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import core.AdContext
import ecpm.AdEcpmUtil
import android.app.Activity
import android.view.ViewGroup

/**
 * 插屏/全屏视频广告
 */
class AnythinkInterstitialAd(adInfo: AdSlotInfo) : AnythinkAdBase(adInfo), FullScreenAdCallback, ATInterstitialListener {
    private var interstitialAd: ATInterstitial? = ATInterstitial(AdContext.context, adInfo.adId)

    init {
        // The listener is attached once, so request only needs to load.
        interstitialAd?.setAdListener(this)
    }

    override fun request() {
        super.request()
        interstitialAd?.load()
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
        AdTracker.track("", "", activity, "", "", parentView)
        // The parent view is not used; only the activity is passed to the SDK.
        interstitialAd?.show(activity)
    }

    override fun destroy() {
        super.destroy()
        // Once cleared, load and show become no-ops.
        interstitialAd = null
    }

    override fun onInterstitialAdLoaded() {
        // The price details are extracted from the ad object itself.
        reportAdInfo(null, AdEcpmUtil.extract(interstitialAd))
    }

    override fun onInterstitialAdLoadFail(error: AdError) {
        // A non-numeric code is reported as 0.
        failLoadWith(error.getCode().toIntOrNull() ?: 0, error.getDesc())
    }

    override fun onInterstitialAdClicked(info: ATAdInfo) {
        reportClick(info)
    }

    override fun onInterstitialAdShow(info: ATAdInfo) {
        reportShow(info)
    }

    override fun onInterstitialAdClose(info: ATAdInfo) {
        onClosed()
    }

    override fun onInterstitialAdVideoStart(info: ATAdInfo) {
    }

    override fun onInterstitialAdVideoEnd(info: ATAdInfo) {
    }

    override fun onInterstitialAdVideoError(error: AdError) {
        // Errors during the video count as render failures, not load failures.
        failRender(error.getCode().toIntOrNull() ?: 0, error.getDesc())
    }
}
