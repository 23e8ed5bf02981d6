/*
 * Adapts a Tencent native express ad to the app's ad session. request sizes the ad from the slot
 * info and asks for one ad. The first returned view is rendered, and the session is marked loaded
 * only when rendering succeeds, with that view's ecpm. A failed render counts as a load failure.
 * doShow moves the rendered view into the parent. The class is open so that another ad type can
 * reuse this flow unchanged.
 */
package adapter.tencent.ads

import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.AdTracker
import app.ad.flyweight.FlyweightAdSession
import app.ad.flyweight.NativeAdCallback
import app.ad.flyweight.ShowCallback
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import core.AdContext
import ecpm.AdEcpmUtil
import errors.AdRenderError
import errors.NoAdError
import android.app.Activity
import android.view.ViewGroup

/**
 * 模板信息流广告
 */
open class TencentExpressAd(adInfo: AdSlotInfo) : FlyweightAdSession(adInfo), NativeAdCallback, NativeExpressAD.NativeExpressADListener {
    private var expressView: NativeExpressADView? = null

    override fun request() {
        super.request()
        // A width of 0 means full width; any other value is taken as pixels and converted to dp.
        val width = if (adInfo.width == 0) ADSize.FULL_WIDTH else AdContext.pxToDp(adInfo.width).toInt()
        // Likewise, a height of 0 means automatic height. Slot info of 0 by 0 therefore asks for
        // ADSize(FULL_WIDTH, AUTO_HEIGHT).
        val height = if (adInfo.height == 0) ADSize.AUTO_HEIGHT else AdContext.pxToDp(adInfo.height).toInt()
        // Asks for one ad, with this object as the listener.
        NativeExpressAD(AdContext.context, ADSize(width, height), adInfo.adId, this).loadAD(1)
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
        AdTracker.track("", "", activity, "", "", parentView)
        val adView = expressView
        // Detaches the view from any earlier parent before adding it here.
        if (adView?.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        parentView.addView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun destroy() {
        super.destroy()
        expressView?.destroy()
        expressView = null
    }

    override fun onNoAD(error: AdError?) {
        failLoadWith(error?.errorCode, error?.errorMsg)
    }

    override fun onADLoaded(views: MutableList<NativeExpressADView>?) {
        // A null list and an empty list both count as no fill.
        if (views.isNullOrEmpty()) {
            failLoad(NoAdError())
        } else {
            // Only the first view is kept, and rendering it is the step that leads to the loaded
            // report.
            expressView = views[0]
            expressView?.render()
        }
    }

    override fun onRenderFail(view: NativeExpressADView?) {
        // Loaded has not been reported yet at this point, so a render failure fails the load
        // itself.
        failLoad(AdRenderError())
    }

    override fun onRenderSuccess(view: NativeExpressADView?) {
        // The price is read from the view that rendered.
        onLoadedWithPrice((view?.ecpm ?: 0).toString(), AdEcpmUtil.extract(view))
    }

    override fun onADExposure(view: NativeExpressADView?) {
        notifyShownDefault()
    }

    override fun onADClicked(view: NativeExpressADView?) {
        onClickedDefault()
    }

    override fun onADClosed(view: NativeExpressADView?) {
        onClosed()
    }

    override fun onADLeftApplication(view: NativeExpressADView?) {
    }
}
