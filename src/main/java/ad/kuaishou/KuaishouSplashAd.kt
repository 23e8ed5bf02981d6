/*
 * Adapts a Kuaishou SDK splash ad to the app's ad session. request asks the SDK's load manager for
 * the slot's scene, and onSplashScreenAdLoad keeps the returned ad and reports its ecpm times 100.
 * doShow fetches the ad's view, with this object as the interaction listener, and places it full
 * size in the given parent. Show start, click, show end, skip and show errors are then turned into
 * the session's shown, click, close and render-failure reports.
 */
package ad.kuaishou

import app.ad.flyweight.AdTracker
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.ShowCallback
import app.ad.flyweight.SplashAdCallback
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsSplashScreenAd

/**
 * 快手开屏广告类。
 */
class KuaishouSplashAd(adInfo: AdSlotInfo) : KuaishouAdBase(adInfo), SplashAdCallback, KsLoadManager.SplashScreenAdListener, KsSplashScreenAd.SplashScreenAdInteractionListener {
    private var splashAd: KsSplashScreenAd? = null

    /**
     * 请求开屏广告加载。
     */
    override fun request() {
        super.request()
        // If getLoadManager answers null, no request goes out and no load callback follows from
        // here.
        KsAdSDK.getLoadManager()?.loadSplashScreenAd(scene, this)
    }

    /**
     * 显示开屏广告。
     */
    override fun doShow(activity: Activity, parentView: ViewGroup, callback: ShowCallback?) {
        // Each show is tracked against the activity and parent view before the ad view is built.
        AdTracker.track("", "", activity, "", "", parentView)
        // Passing this object here is what routes the click and show callbacks below back to the
        // session.
        val splashAdView: View? = splashAd?.getView(activity, this)
        // An Android view can have only one parent, so the view is detached from any earlier
        // container before addView.
        if (splashAdView?.parent != null) {
            (splashAdView.parent as ViewGroup).removeView(splashAdView)
        }
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        // The view fills the parent in both directions.
        parentView.addView(splashAdView, ViewGroup.LayoutParams(width, height))
    }

    /**
     * 广告点击事件。
     */
    override fun onAdClicked() {
        onClickedWithPrice(formatEcpm((splashAd?.getECPM() ?: 0) * 100))
    }

    /**
     * 广告显示结束事件。
     */
    override fun onAdShowEnd() {
        onClosed()
    }

    /**
     * 广告显示错误事件。
     *
     * @param errorCode 错误码。
     * @param errorMsg 错误信息。
     */
    override fun onAdShowError(errorCode: Int, errorMsg: String?) {
        // A failure while showing counts as a render failure, not a load failure.
        failRender(errorCode, errorMsg)
    }

    /**
     * 广告显示开始事件。
     */
    override fun onAdShowStart() {
        notifyShownWithPrice(formatEcpm((splashAd?.getECPM() ?: 0) * 100))
    }

    /**
     * 下载 Tips 弹窗取消回调。
     */
    override fun onDownloadTipsDialogCancel() {}

    /**
     * 下载 Tips 弹窗关闭回调。
     */
    override fun onDownloadTipsDialogDismiss() {}

    /**
     * 下载 Tips 弹窗展示回调。
     */
    override fun onDownloadTipsDialogShow() {}

    /**
     * 广告请求错误回调。
     *
     * @param errorCode 错误码。
     * @param errorMsg 错误信息。
     */
    override fun onError(errorCode: Int, errorMsg: String?) {
        // Request errors fail the load with the SDK's code and message.
        failLoadWith(errorCode, errorMsg)
    }

    /**
     * 请求回调。
     *
     * @param statusCode 状态码。
     */
    override fun onRequestResult(statusCode: Int) {}

    /**
     * 广告跳过。
     */
    override fun onSkippedAd() {
        // Skipping ends the session the same way as a normal show end.
        onClosed()
    }

    /**
     * 开屏广告请求成功。
     *
     * @param ad 开屏广告。
     */
    override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
        // Stored even when null; price lookups then use an ecpm of 0.
        this.splashAd = ad
        onLoadedWithPrice(formatEcpm((ad?.getECPM() ?: 0) * 100))
    }
}
