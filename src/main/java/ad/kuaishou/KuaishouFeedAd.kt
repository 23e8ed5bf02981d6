/*
 * Loads a single Kuaishou feed ad through the SDK load manager, keeps the first result, and on
 * show places its feed view in the given parent. Load, show and click are reported with a price
 * string equal to the ad's ecpm times 100. A dislike is treated as closing the ad.
 */
package ad.kuaishou

import app.ad.flyweight.AdTracker
import errors.NoAdError
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.ShowCallback
import app.ad.flyweight.NativeAdCallback

import android.app.Activity
import android.view.ViewGroup

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene

/**
 * KS feed — KsFeedAd via KsLoadManager.loadConfigFeedAd.
 */
class KuaishouFeedAd(adInfo: AdSlotInfo)
    : KuaishouAdBase(adInfo),
      KsLoadManager.FeedAdListener,
      KsFeedAd.AdInteractionListener,
      NativeAdCallback {

    private var feedAd: KsFeedAd? = null

    /**
     * The base class applies this when it first builds scene, so every request asks for exactly
     * one ad.
     */
    override fun configureScene(builder: KsScene.Builder): KsScene.Builder {
        return builder.adNum(1) // load 1
    }

    override fun request() {
        super.request()
        KsAdSDK.getLoadManager()?.loadConfigFeedAd(scene, this)
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
        AdTracker.track("", "", activity, "", "", parentView)
        val view = feedAd?.getFeedView(activity)
        // An Android view can have only one parent, so a view still attached from an earlier show
        // is detached before it is added again.
        if (view != null && view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        parentView.addView(view, ViewGroup.LayoutParams(-1, -2))
    }

    // KsLoadManager.FeedAdListener
    override fun onFeedAdLoad(ads: List<KsFeedAd?>?) {
        // A null or empty list fails the load with NoAdError.
        if (ads.isNullOrEmpty()) {
            failLoad(NoAdError())
        } else {
            // The break means only the first item is used. An ecpm of 5 is reported as "500", and
            // a null first item still reports a load, with "0".
            for (item in ads) {
                feedAd = item
                item?.setAdInteractionListener(this)
                onLoadedWithPrice(formatEcpm((feedAd?.ecpm ?: 0) * 100))
                break
            }
        }
    }

    override fun onError(code: Int, message: String?) {
        failLoadWith(code, message)
    }

    // KsFeedAd.AdInteractionListener
    override fun onAdClicked() {
        onClickedWithPrice(formatEcpm((feedAd?.ecpm ?: 0) * 100))
    }

    override fun onAdShow() {
        notifyShownWithPrice(formatEcpm((feedAd?.ecpm ?: 0) * 100))
    }

    override fun onDislikeClicked() {
        onClosed()
    }

    override fun onDownloadTipsDialogDismiss() {
    }

    override fun onDownloadTipsDialogShow() {
    }
}
