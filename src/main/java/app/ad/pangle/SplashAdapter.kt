/*
 * Loads a Pangle splash ad and shows its view inside a container given by the caller. request
 * reads an optional SplashExtra from the slot's extra JSON to set the load timeout, then loads
 * through adNative with this adapter as listener. After onSplashAdLoad stores the ad, doShow moves
 * the ad's view into parentView. Skip and time-over both count as a close, while timeout and error
 * count as a load failure.
 */
package app.ad.pangle

import core.AdContext

import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.FlyweightAdSession
import app.ad.flyweight.ShowCallback
import app.ad.flyweight.SplashAdCallback

import app.ad.flyweight.AdTracker

import errors.AdTimeoutError

import json.JsonHelper

import strings.StringDecoder

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.b.w.ad.core.flyweight.extra.SplashExtra
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd

/**
 * Pangle ▌ 开屏广告 Adapter
 */
class SplashAdapter(adInfo: AdSlotInfo) : PangleAd(adInfo), SplashAdCallback,
    TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {
    private var splashAd: TTSplashAd? = null

    override fun request() {
        super.request()
        val extraJson = adInfo.extraJson
        val extra =
            if (extraJson != null) {
                // Parse errors are swallowed, so a bad extra JSON only loses the custom timeout
                // and does not stop the request.
                try {
                    JsonHelper.instance.adapter(SplashExtra::class.java).fromJson(extraJson)
                } catch (_: Exception) {
                    null
                }
            } else {
                null
            }
        // The timeout is the extra's duration when there is one, otherwise 5000. For example, a
        // missing or unparsable extra gives 5000, and a duration of 3000 gives 3000.
        adNative?.loadSplashAd(createAdSlot(), this, extra?.duration ?: 5000)
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
        AdTracker.track("","",activity,"","",parentView)
        val splashView = splashAd?.splashView
        // A view can have only one parent, so it is removed from any earlier container before it
        // is added here.
        if (splashView?.parent != null) {
            val parent = splashView.parent as ViewGroup
            parent.removeView(splashView)
        }

        parentView.addView(
            splashView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    override fun createAdSlot(): AdSlot {
        // A width of 0 means the screen width is used, so a screen width of 1080 gives 1080. The
        // height is passed unchanged.
        val width = if (adInfo.width == 0) AdContext.getScreenWidth() else adInfo.width
        val height = adInfo.height
        return AdSlot.Builder()
            .setCodeId(adInfo.adId)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(width, height)
            .build()
    }

    override fun onSplashAdLoad(ad: TTSplashAd?) {
        splashAd = ad
        splashAd?.setSplashInteractionListener(this)
        // A download listener is attached only for download-type ads.
        if (splashAd?.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ad?.setDownloadListener(AppDownloadListener())
        }
        onLoadedWithPrice(StringDecoder.decode("", ""))
    }

    override fun onAdShow(view: View?, type: Int) {
        if (splashAd != null) {
            notifyShownDefault()
        }
    }

    override fun onAdSkip() {
        // Both skip and time-over end the splash through onClosed.
        onClosed()
    }

    override fun onAdTimeOver() {
        onClosed()
    }

    override fun onAdClicked(view: View?, type: Int) {
        if (splashAd != null) {
            onClickedDefault()
        }
    }

    override fun onTimeout() {
        // An SDK timeout is reported as an AdTimeoutError. Other errors go through failLoadWith
        // with code and message.
        failLoad(AdTimeoutError())
    }

    override fun onError(code: Int, msg: String?) {
        failLoadWith(code, msg)
    }

    override fun destroy() {
        super.destroy()
        // Dropping the ad makes the show and click guards ignore later events.
        splashAd = null
    }

}
