/*
 * Wraps one GroMore splash ad for the app's ad loader and shows it inside a container supplied by
 * the caller. loadAd parses the slot's optional JSON extra into a network request for Pangle or
 * GDT. It then loads the ad with the slot from slotBuilder, that request, and this adapter as the
 * load callback. Load success, failure and timeout go to onLoadedWithPrice, failLoadWith and
 * failLoad. Show and click are reported with a scaled ecpm, and both skip and dismiss end the ad
 * through onClosed.
 */
package ad.mediation.gromore

import app.ad.flyweight.AdTracker
import core.AdContext
import ecpm.AdEcpmUtil
import errors.AdTimeoutError
import json.JsonHelper
import android.app.Activity
import android.view.ViewGroup
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.ShowCallback
import app.ad.flyweight.SplashAdCallback
import strings.StringDecoder
import com.b.w.ad.core.flyweight.extra.SplashExtra
import com.bytedance.msdk.adapter.gdt.GdtNetworkRequestInfo
import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.TTNetworkRequestInfo
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash

class GroMoreSplashAdapter(adInfo: AdSlotInfo) : TimeoutAdLoader(adInfo), SplashAdCallback,
    GMSplashAdLoadCallback, GMSplashAdListener {

    var splashAd: GMSplashAd? = null

    init {
        splashAd = GMSplashAd(AdContext.context, adInfo.adId).also {
            it.setAdSplashListener(this@GroMoreSplashAdapter)
        }
    }

    override fun loadAd() {
        val extra = adInfo.extraJson?.let {
            try {
                JsonHelper.instance.adapter(SplashExtra::class.java).fromJson(it)
            } catch (e: Exception) {
                null
            }
        }
        // Platform 2 requests the fallback through GDT, every other value through Pangle
        val reqInfo: TTNetworkRequestInfo = when (extra?.platformId) {
            // A non-null platformId means the extra parsed, so the non-null assertions in these
            // two branches hold.
            1 -> PangleNetworkRequestInfo(
                extra!!.platformAppId, extra.platformAdId
            )

            2 -> GdtNetworkRequestInfo(
                extra!!.platformAppId, extra.platformAdId
            )

            else -> PangleNetworkRequestInfo(
                extra?.platformAppId, extra?.platformAdId
            )
        }
        splashAd?.loadAd(slotBuilder(), reqInfo, this)
    }

    override fun needsConfig(): Boolean {
        return false
    }

    override fun slotBuilder(): GMAdSlotSplash {
        // Width and height fall back to the AdContext defaults independently: width 0 and height
        // 1920 give the default width by 1920.
        val w = adInfo.width.takeIf { it != 0 } ?: AdContext.defaultWidth
        val h = adInfo.height.takeIf { it != 0 } ?: AdContext.defaultHeight
        return GMAdSlotSplash.Builder()
            .setSplashPreLoad(true)
            .setMuted(true)
            .setVolume(0f)
            .setTimeOut(8000)
            .setSplashButtonType(1)
            .setDownloadType(1)
            .setImageAdSize(w, h)
            .build()
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
        AdTracker.track("", "", activity, "", "", parentView)
        // Unlike the full-screen adapters, the splash is rendered into parentView rather than
        // shown on the activity.
        splashAd?.showAd(parentView)
    }


    override fun destroy() {
        super.destroy()
        // Base teardown first, then the SDK splash is destroyed and the reference dropped so later
        // calls do nothing.
        splashAd?.destroy()
        splashAd = null
    }

    override fun onAdLoadTimeout() {
        // A timeout carries no SDK error, so a dedicated AdTimeoutError is reported through
        // failLoad.
        failLoad(AdTimeoutError())
    }

    override fun onSplashAdLoadSuccess() {
        onLoadedWithPrice(
            StringDecoder.decode("", ""),
            AdEcpmUtil.extract(splashAd)
        )
    }

    override fun onSplashAdLoadFail(adError: AdError) {
        failLoadWith(adError.code, adError.message)
    }

    override fun onAdClicked() {
        splashAd?.let {
            onClicked(
                it.getPlatformCode(),
                it.showEcpm.adNetworkRitId,
                ((it.showEcpm?.preEcpm?.toDouble() ?: 0.0) * 100).toString()
            )
        }
    }

    override fun onAdShow() {
        splashAd?.let {
            // The ecpm is scaled by 100 as text: a preEcpm of 0.8 is reported as "80.0", and a
            // missing showEcpm or preEcpm gives "0.0".
            notifyShown(
                it.getPlatformCode(),
                it.showEcpm.adNetworkRitId,
                ((it.showEcpm?.preEcpm?.toDouble() ?: 0.0) * 100).toString()
            )
        }
    }

    override fun onAdShowFail(adError: AdError) {
        failRender(adError.code, adError.message)
    }

    /**
     * Skip and dismiss both call onClosed; no separate skip event is reported.
     */
    override fun onAdSkip() {
        onClosed()
    }

    override fun onAdDismiss() {
        onClosed()
    }
}
