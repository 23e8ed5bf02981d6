/*
 * Wraps an AnyThink banner view as an ad session. The view is created and wired to this listener
 * at construction, loaded on request, attached to the caller's container on show, and released on
 * destroy. Load, click and show callbacks go to the base reporting methods, while failures and
 * closes go to the session's own hooks.
 */
package app.ads.anythink

import core.AdContext
import app.ad.flyweight.AdTracker
import ecpm.AdEcpmUtil
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.ExpressAdCallback
import app.ad.flyweight.ShowCallback
import android.app.Activity
import android.view.ViewGroup
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

class AnythinkBannerAd(
    adInfo: AdSlotInfo,
) : AnythinkAdBase(adInfo), ExpressAdCallback, ATBannerListener {

    @JvmField
    var bannerView: ATBannerView? = null
    
    /**
     * Creating the view here means it exists before request(), which only calls loadAd on it.
     */
    init {
        bannerView = ATBannerView(AdContext.context)
        bannerView?.setPlacementId(adInfo.adId)
        bannerView?.setBannerAdListener(this)
    }

    override fun request() {
        super.request()
        bannerView?.loadAd()
    }

    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: ShowCallback?,
    ) {
        AdTracker.track("", "", activity, "", "", parentView)
        // Android allows a view only one parent, so the banner is detached from any earlier
        // container before being added. It fills the parent's width and wraps its height.
        if (bannerView?.getParent() != null) {
            (bannerView?.getParent() as ViewGroup).removeView(bannerView)
        }
        parentView.addView(
            bannerView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    override fun onBannerLoaded() {
        // Reports the first valid cached ad, along with the eCPM data extracted from the view.
        val atAdInfo = bannerView?.checkValidAdCaches()?.get(0)
        reportAdInfo(atAdInfo, AdEcpmUtil.extract(bannerView))
    }

    override fun onBannerFailed(error: AdError) {
        // The SDK error code is text, and a non-numeric code is reported as 0.
        failLoadWith(error.getCode().toIntOrNull() ?: 0, error.getDesc())
    }

    override fun onBannerClicked(atAdInfo: ATAdInfo) {
        reportClick(atAdInfo)
    }

    override fun onBannerShow(atAdInfo: ATAdInfo) {
        reportShow(atAdInfo)
    }

    override fun onBannerClose(atAdInfo: ATAdInfo) {
        onClosed()
    }

    override fun onBannerAutoRefreshed(atAdInfo: ATAdInfo?) {
    }

    override fun onBannerAutoRefreshFail(error: AdError?) {
    }

    override fun destroy() {
        // Nulling the field makes the later safe call in request() do nothing.
        super.destroy()
        bannerView?.destroy()
        bannerView = null
    }
}
