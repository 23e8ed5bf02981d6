/*
 * Adapts an Anythink native ad to the app's ad session. The loader is created with the session,
 * and request only starts it. When the load callback fires, the loaded ad is taken from the loader
 * and its price details are reported; otherwise the load fails. doShow renders the ad into a new
 * container view. Impressions and clicks are reported with the SDK's ad info.
 */
package anythink

import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.AdTracker
import app.ad.flyweight.NativeAdCallback
import app.ad.flyweight.ShowCallback
import app.ads.anythink.AnythinkAdBase
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import core.AdContext
import ecpm.AdEcpmUtil
import errors.NoAdError
import android.app.Activity
import android.view.ViewGroup

/**
 * 模板信息流广告
 */
class AnythinkExpressAd(adInfo: AdSlotInfo) : AnythinkAdBase(adInfo), NativeAdCallback, ATNativeNetworkListener, ATNativeEventListener {
    /**
     * Created together with the session, with this object as the network listener.
     */
    private var atNative: ATNative? = ATNative(AdContext.context, adInfo.adId, this)
    private var nativeAd: NativeAd? = null

    override fun request() {
        super.request()
        atNative?.makeAdRequest()
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
        AdTracker.track("", "", activity, "", "", parentView)
        // A new container is created for each show and filled by renderAdContainer.
        val adView = ATNativeAdView(activity)
        nativeAd?.renderAdContainer(adView, null)
        parentView.addView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun destroy() {
        super.destroy()
        nativeAd?.destroy()
        // Both are cleared, so any later request or show does nothing.
        nativeAd = null
        atNative = null
    }

    override fun onNativeAdLoaded() {
        // The ad is read from the loader only after the load callback. If the loader answers null,
        // the load fails with NoAdError.
        nativeAd = atNative?.nativeAd
        if (nativeAd == null) {
            failLoad(NoAdError())
        } else {
            // Registering the listener must happen first, so that impressions and clicks come back
            // to reportShow and reportClick.
            nativeAd?.setNativeEventListener(this)
            reportAdInfo(null, AdEcpmUtil.extract(nativeAd))
        }
    }

    override fun onNativeAdLoadFail(error: AdError) {
        // The SDK's code is a string. "4001" becomes 4001, and any non-numeric code becomes 0.
        failLoadWith(error.getCode().toIntOrNull() ?: 0, error.getDesc())
    }

    override fun onAdImpressed(view: ATNativeAdView?, info: ATAdInfo) {
        reportShow(info)
    }

    override fun onAdClicked(view: ATNativeAdView?, info: ATAdInfo) {
        reportClick(info)
    }
}
