/*
 * Adapts a Tencent unified banner to the app's ad session. request builds a banner view on the
 * current activity for the slot's unit and starts loading it. Once the ad is received, the session
 * is marked loaded with the raw ecpm string and the extracted price details. doShow moves that
 * view into the given parent, and destroy releases it.
 */
package adapter.tencent.ads

import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.AdTracker
import app.ad.flyweight.ExpressAdCallback
import app.ad.flyweight.FlyweightAdSession
import app.ad.flyweight.ShowCallback
import com.b.w.mobile.ui.core.ActivityTracker
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import ecpm.AdEcpmUtil
import android.app.Activity
import android.view.ViewGroup

/**
 * Banner广告
 */
class TencentBannerAd(adInfo: AdSlotInfo) : FlyweightAdSession(adInfo), ExpressAdCallback, UnifiedBannerADListener {
    private var bannerView: UnifiedBannerView? = null

    override fun request() {
        super.request()
        // A new view is created on each request from the activity that ActivityTracker reports as
        // current, with this object as its listener.
        bannerView = UnifiedBannerView(ActivityTracker.instance.currentActivity, adInfo.adId, this)
        bannerView?.loadAD()
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
        AdTracker.track("", "", activity, "", "", parentView)
        val adView = bannerView
        // Removes the view from any earlier parent first, since a view can have only one parent.
        if (adView?.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        // The banner spans the parent's width and takes the height its content needs.
        parentView.addView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun destroy() {
        super.destroy()
        bannerView?.destroy()
        // Cleared so that a later doShow or onADReceive finds no view.
        bannerView = null
    }

    override fun onNoAD(error: AdError?) {
        // When error is null, both the code and the message are passed as null.
        failLoadWith(error?.errorCode, error?.errorMsg)
    }

    override fun onADReceive() {
        // Unlike the Kuaishou adapters, the ecpm is passed as a plain string without scaling; a
        // missing view gives "0".
        onLoadedWithPrice((bannerView?.ecpm ?: 0).toString(), AdEcpmUtil.extract(bannerView))
    }

    override fun onADExposure() {
        notifyShownDefault()
    }

    override fun onADClosed() {
        onClosed()
    }

    override fun onADClicked() {
        onClickedDefault()
    }

    override fun onADLeftApplication() {
    }
}
