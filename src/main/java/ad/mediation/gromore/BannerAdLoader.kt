/*
 * Loads and shows a GroMore banner for one ad slot on top of TimeoutAdLoader. The banner object is
 * created at construction. loadAd starts the load with the slot built here, and the SDK calls this
 * same object back for load results and display events. Those events become the session's loaded,
 * failed, shown, clicked and closed notifications, and the shown and clicked ones carry the
 * serving network's platform code and price.
 */
package ad.mediation.gromore

import core.AdContext
import com.b.w.mobile.ui.core.ActivityTracker
import ecpm.AdEcpmUtil
import strings.StringDecoder
import android.app.Activity
import android.view.ViewGroup
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.ExpressAdCallback
import app.ad.flyweight.ShowCallback
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner

/**
 * GroMore 横幅广告
 */
class BannerAdLoader(adInfo: AdSlotInfo) :
    TimeoutAdLoader(adInfo), ExpressAdCallback, GMBannerAdLoadCallback, GMBannerAdListener {

    /**
     * Set to null by destroy, after which the safe calls skip loading and event reporting.
     */
    private var bannerAd: GMBannerAd? = null

    init {
        // Bound to whatever activity the tracker holds at construction, and registered as its own
        // display listener before any load starts.
        bannerAd = GMBannerAd(ActivityTracker.instance.currentActivity, adInfo.adId).apply {
            setAdBannerListener(this@BannerAdLoader)
        }
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
        // A view can have only one parent, so adding it again without first removing it from the
        // old one would throw.
        val adView = bannerAd?.bannerView
        // 横幅视图已挂在别处时先移除
        if (adView?.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        // Width fills the parent (-1) and height wraps the banner content (-2).
        parentView.addView(adView, ViewGroup.LayoutParams(-1, -2))
    }

    override fun loadAd() {
        bannerAd?.loadAd(slotBuilder(), this)
    }

    override fun slotBuilder(): GMAdSlotBanner {
        val interval = 30
        return GMAdSlotBanner.Builder()
            .setBannerSize(-1)
            .setAllowShowCloseBtn(true)
            .setRefreshTime(interval)
            .build()
    }

    override fun destroy() {
        super.destroy()
        // Runs super.destroy first, which also unregisters the config callback, and only then
        // releases the SDK banner.
        bannerAd?.destroy()
        bannerAd = null
    }

    override fun onAdLoaded() {
        // Reports success with the price that AdEcpmUtil pulls from the loaded banner.
        onLoadedWithPrice(StringDecoder.decode("", ""), AdEcpmUtil.extract(bannerAd))
    }

    override fun onAdFailedToLoad(adError: AdError) {
        failLoadWith(adError.code, adError.message)
    }

    override fun onAdOpened() {}

    override fun onAdLeftApplication() {}

    override fun onAdClosed() {
        onClosed()
    }

    /**
     * The price is preEcpm times 100 as text: a preEcpm of 12.5 gives "1250.0", and a missing one
     * gives "0.0".
     */
    override fun onAdShow() {
        bannerAd?.let {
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

    override fun onAdClicked() {
        // Uses the same platform code, network id and price formula as onAdShow, so the shown and
        // clicked reports agree.
        bannerAd?.let {
            val platformCode = it.getPlatformCode()
            val adNetworkRitId = it.getShowEcpm().adNetworkRitId
            val price = ((it.getShowEcpm()?.preEcpm?.toDouble() ?: 0.0) * 100).toString()
            onClicked(platformCode, adNetworkRitId, price)
        }
    }
}
