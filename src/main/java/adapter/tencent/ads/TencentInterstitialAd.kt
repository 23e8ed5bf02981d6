/*
 * Wraps the SDK's unified interstitial ad as a flyweight ad session and turns its listener
 * callbacks into the session's load, show, click and close notifications. The SDK ad is built
 * once, at construction, for the activity that is current then, and this object is both its ad
 * listener and its media listener. request() sets video playback and starts loading, and doShow()
 * records tracking and then shows the ad in the given activity. A load succeeds in two steps:
 * onADReceive() saves the price extras, then onRenderSuccess() reports the load with them.
 * onNoAD() and onRenderFail() report failure, and destroy() releases the SDK ad.
 */
package adapter.tencent.ads

import core.AdContext
import com.b.w.mobile.ui.core.ActivityTracker
import ecpm.AdEcpmUtil
import errors.AdRenderError
import strings.StringDecoder
import app.ad.flyweight.AdTracker

import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.FlyweightAdSession
import app.ad.flyweight.InterstitialAdCapability
import app.ad.flyweight.ShowCallback

import android.app.Activity
import android.view.ViewGroup

import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.util.AdError

internal class TencentInterstitialAd(adInfo: AdSlotInfo) : FlyweightAdSession(adInfo)
    , InterstitialAdCapability, UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {

    /**
     * Null once destroy() has run; the exposure and click callbacks check it, so they report
     * nothing after teardown.
     */
    private var interstitialAd: UnifiedInterstitialAD? = null
    /**
     * Price extras saved in onADReceive() and passed on in onRenderSuccess(); still null if render
     * success comes without an earlier receive.
     */
    private var interstitialExtras: Map<*, *>? = null

    init {
        interstitialAd = UnifiedInterstitialAD(
            ActivityTracker.instance.currentActivity,
            adInfo.adId,
            this@TencentInterstitialAd
        ).apply {
            // 设置视频相关的的监听事件
            setMediaListener(this@TencentInterstitialAd)
        }
    }

    override fun request() {
        // 设置视频相关配置
        super.request()
        // The video autoplays under the ALWAYS policy, with sound in the ad and on its detail
        // page; the option is set before loadAD() so the load uses it.
        val videoOption = VideoOption.Builder()
            .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
            .setAutoPlayMuted(false)
            .setDetailPageMuted(false)
            .build()
        interstitialAd?.setVideoOption(videoOption)
        interstitialAd?.loadAD()
    }

    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: ShowCallback?
    ) {
        // Tracking is recorded before show(), so it comes before any exposure callback that the
        // show causes.
        AdTracker.track(
            "",
            "",
            activity,
            "",
            "",
            parentView
        )
        interstitialAd?.show(activity)
    }

    override fun destroy() {
        // Base teardown runs first; then the SDK ad is released and the reference cleared, so a
        // second destroy() does not touch the SDK ad again.
        super.destroy()
        interstitialAd?.destroy()
        interstitialAd = null
    }

    override fun onADReceive() {
        // The extras are read here, before rendering ends, and kept until onRenderSuccess()
        // reports the load.
        interstitialExtras = AdEcpmUtil.extract(interstitialAd)
    }

    override fun onVideoCached() {
    }

    override fun onNoAD(error: AdError?) {
        // A null error gives a null code and a null message to the base failure.
        failLoadWith(error?.errorCode, error?.errorMsg)
    }

    override fun onADOpened() {
    }

    override fun onADExposure() {
        if (interstitialAd != null) {
            notifyShownDefault()
        }
    }

    override fun onADClicked() {
        if (interstitialAd != null) {
           onClickedDefault()
        }
    }

    override fun onADLeftApplication() {
    }

    override fun onADClosed() {
        onClosed()
    }

    override fun onVideoInit() {
    }

    override fun onVideoLoading() {
    }

    override fun onVideoReady(videoDuration: Long) {
    }

    override fun onVideoStart() {
    }

    override fun onVideoPause() {
    }

    override fun onVideoComplete() {
    }

    override fun onVideoError(error: AdError) {
    }

    override fun onRenderFail() {
        failLoad(AdRenderError())
    }

    override fun onRenderSuccess() {
        // A successful render is where the load is reported complete, with the decoded price
        // string and the extras saved on receive.
        onLoadedWithPrice(
            StringDecoder.decode("", ""),
            interstitialExtras
        )
    }

    override fun onVideoPageOpen() {
    }

    override fun onVideoPageClose() {
    }

}
