/*
 * Loads and shows a Pangle interaction express ad for one slot. request asks the SDK's native
 * loader for an ad, using a slot sized from the screen width. The load listener keeps the first
 * returned ad, makes this object its interaction listener and renders it. Only a successful render
 * reports the load as done. The SDK's show, click and dismiss events go to the base session's
 * helpers, and destroy releases the SDK ad.
 */
package app.ad.pangle

import core.AdContext

import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.FlyweightAdSession
import app.ad.flyweight.InterstitialAdCapability
import app.ad.flyweight.ShowCallback

import errors.NoAdError

import strings.StringDecoder

import app.ad.flyweight.AdTracker

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * Pangle ▌ 插屏广告Adapter
 */
class InteractionExpressAdapter(adInfo: AdSlotInfo) : PangleAd(adInfo), InterstitialAdCapability,
    TTAdNative.NativeExpressAdListener, TTNativeExpressAd.AdInteractionListener {
    private var nativeExpressAd: TTNativeExpressAd? = null

    override fun request() {
        super.request()
        adNative?.loadInteractionExpressAd(createAdSlot(), this)
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
        // The SDK shows this ad from the activity; parentView only goes into the tracking log
        // line.
        AdTracker.track("","",activity,"","",parentView)
        nativeExpressAd?.showInteractionExpressAd(activity)
    }

    override fun createAdSlot(): AdSlot {
        // The width in dp is the screen width less 50 dp, and the height is width / 2 * 3. For
        // example, a 310 dp width asks for a 310 × 465 dp view.
        val expectExpressWidth =
            AdContext.pxToDp((AdContext.getScreenWidth() - AdContext.dpToPx(50F)))
        return AdSlot.Builder()
            .setCodeId(adInfo.adId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(
                expectExpressWidth,
                expectExpressWidth / 2 * 3
            )
            .build()
    }

    override fun onNativeExpressAdLoad(list: MutableList<TTNativeExpressAd>?) {
        val ad = list?.iterator()
        // A null or empty list fails the load with NoAdError.
        if (list.isNullOrEmpty()) {
            failLoad(NoAdError())
        } else {
            // only the first returned ad is used
            if (ad?.hasNext() == true) {
                nativeExpressAd = ad.next()
                nativeExpressAd?.setExpressInteractionListener(this@InteractionExpressAdapter)
                // Download-type ads also get a download listener.
                if (nativeExpressAd?.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    nativeExpressAd?.setDownloadListener(AppDownloadListener())
                }
                // The load is not reported here but from onRenderSuccess, so a render failure
                // still fails the load.
                nativeExpressAd?.render()
            }
        }
    }

    override fun onAdShow(view: View?, type: Int) {
        // Events are forwarded only while an ad is held, that is, after a load and before destroy.
        if (null != nativeExpressAd) {
            notifyShownDefault()
        }
    }

    override fun onAdClicked(view: View?, type: Int) {
        if (null != nativeExpressAd) {
            onClickedDefault()
        }
    }

    override fun onAdDismiss() {
        onClosed()
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        // A successful render is what completes the load; the price passed is whatever
        // StringDecoder returns.
        onLoadedWithPrice(StringDecoder.decode("", ""))
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        // Render errors and load errors (below) both fail the load with the SDK's code and
        // message.
        failLoadWith(code, msg)
    }

    override fun onError(code: Int, msg: String?) {
        failLoadWith(code, msg)
    }

    override fun destroy() {
        // Base cleanup runs first. The SDK ad is then destroyed and dropped, so a later doShow
        // does nothing.
        super.destroy()
        nativeExpressAd?.destroy()
        nativeExpressAd = null
    }

}
