/*
 * Loads one Kuaishou interstitial ad, keeps the first result, and shows it with a default play
 * config. Load, show and click report ecpm times 100 as a string through formatEcpm. Only
 * onAdClosed reports closing, and the video and page callbacks are ignored.
 */
package ad.kuaishou

import errors.NoAdError
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.InterstitialAdCapability
import app.ad.flyweight.ShowCallback

import android.app.Activity
import android.view.ViewGroup

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsVideoPlayConfig

/**
 * KS interstitial — KsInterstitialAd via KsLoadManager.loadInterstitialAd.
 */
class KuaishouInterstitialAd(adInfo: AdSlotInfo)
    : KuaishouAdBase(adInfo),
      KsLoadManager.InterstitialAdListener,
      KsInterstitialAd.AdInteractionListener,
      InterstitialAdCapability {

    private var interstitialAd: KsInterstitialAd? = null

    override fun request() {
        super.request()
        KsAdSDK.getLoadManager()?.loadInterstitialAd(scene, this)
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
        val config = KsVideoPlayConfig.Builder().build()
        // Does nothing until an ad has been loaded into interstitialAd.
        interstitialAd?.showInterstitialAd(activity, config)
    }

    // KsLoadManager.InterstitialAdListener
    override fun onRequestResult(adNumber: Int) {
    }

    override fun onInterstitialAdLoad(ads: List<KsInterstitialAd?>?) {
        // A null or empty list fails the load with NoAdError.
        if (ads.isNullOrEmpty()) {
            failLoad(NoAdError())
        } else {
            // Only the first list item is kept. For an ecpm of 7 the load reports "700", and a
            // null first item reports "0".
            for (item in ads) {
                interstitialAd = item
                item?.setAdInteractionListener(this)
                onLoadedWithPrice(formatEcpm((interstitialAd?.ecpm ?: 0) * 100))
                break
            }
        }
    }

    override fun onError(code: Int, message: String?) {
        failLoadWith(code, message)
    }

    // KsInterstitialAd.AdInteractionListener
    override fun onAdClicked() {
        onClickedWithPrice(formatEcpm((interstitialAd?.ecpm ?: 0) * 100))
    }

    override fun onAdShow() {
        notifyShownWithPrice(formatEcpm((interstitialAd?.ecpm ?: 0) * 100))
    }

    /**
     * Closing is signalled here rather than in onPageDismiss, which stays empty.
     */
    override fun onAdClosed() {
        onClosed()
    }

    override fun onPageDismiss() {
    }

    override fun onSkippedAd() {
    }

    override fun onVideoPlayEnd() {
    }

    override fun onVideoPlayError(code: Int, extra: Int) {
    }

    override fun onVideoPlayStart() {
    }
}
