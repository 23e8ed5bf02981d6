/*
 * Loads one Kuaishou full-screen video ad, keeps the first result, and plays it with a default
 * play config when shown. The load is reported with a fixed decoded price string rather than the
 * ad's ecpm. Clicks and the start of playback report ecpm times 100. Dismissing the page counts as
 * closing the ad.
 */
package ad.kuaishou

import errors.NoAdError
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.FullScreenAdCallback
import app.ad.flyweight.ShowCallback

import strings.StringDecoder

import android.app.Activity
import android.view.ViewGroup

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsVideoPlayConfig

/**
 * KS full-screen video — KsFullScreenVideoAd via KsLoadManager.loadFullScreenVideoAd.
 */
class KuaishouFullScreenVideoAd(adInfo: AdSlotInfo)
    : KuaishouAdBase(adInfo),
      KsLoadManager.FullScreenVideoAdListener,
      KsFullScreenVideoAd.FullScreenVideoAdInteractionListener,
      FullScreenAdCallback {

    private var fullScreenAd: KsFullScreenVideoAd? = null

    override fun request() {
        super.request()
        KsAdSDK.getLoadManager()?.loadFullScreenVideoAd(scene, this)
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
        val config = KsVideoPlayConfig.Builder().build()
        // Does nothing if no ad has loaded, because fullScreenAd is still null.
        fullScreenAd?.showFullScreenVideoAd(activity, config)
    }

    // KsLoadManager.FullScreenVideoAdListener
    override fun onFullScreenVideoAdLoad(ads: List<KsFullScreenVideoAd?>?) {
        if (ads.isNullOrEmpty()) {
            failLoad(NoAdError())
        } else {
            // The break keeps only the first list item. A null first item still reports the load
            // but leaves fullScreenAd null, so a later doShow does nothing.
            for (item in ads) {
                fullScreenAd = item
                item?.setFullScreenVideoAdInteractionListener(this)
                onLoadedWithPrice(StringDecoder.decode("", ""))
                break
            }
        }
    }

    /**
     * Results delivered here are ignored; the ad is taken only from onFullScreenVideoAdLoad.
     */
    override fun onFullScreenVideoResult(results: List<KsFullScreenVideoAd>?) {
    }

    override fun onError(code: Int, message: String?) {
        failLoadWith(code, message)
    }

    // KsFullScreenVideoAd.FullScreenVideoAdInteractionListener
    override fun onAdClicked() {
        onClickedWithPrice(formatEcpm((fullScreenAd?.ecpm ?: 0) * 100))
    }

    override fun onPageDismiss() {
        onClosed()
    }

    override fun onSkippedVideo() {
    }

    override fun onVideoPlayEnd() {
    }

    override fun onVideoPlayError(code: Int, extra: Int) {
    }

    /**
     * The show is reported when playback starts rather than on a separate show callback. An ecpm
     * of 3 is passed as "300".
     */
    override fun onVideoPlayStart() {
        notifyShownWithPrice(formatEcpm((fullScreenAd?.ecpm ?: 0) * 100))
    }
}
