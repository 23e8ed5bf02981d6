/*
 * Loads one Pangle banner express ad, renders it and places its view in a host container. request
 * asks the SDK for an ad using the slot from createAdSlot. The SDK then calls
 * onNativeExpressAdLoad, which keeps the first ad and starts rendering it. Only onRenderSuccess
 * reports the ad as loaded, while onError and onRenderFail report failure. doShow needs expressAd
 * to have been set along this path, and destroy releases it.
 */
package app.ad.pangle

import app.ad.flyweight.AdTracker
import core.AdContext
import errors.AdRenderError
import errors.NoAdError
import strings.StringDecoder
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.ExpressAdCallback
import app.ad.flyweight.ShowCallback
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * 横幅快款广告类
 * 用于展示Pangle SDK的横幅快款广告
 * 继承自PangleAd，实现TTAdNative.NativeExpressAdListener和TTNativeExpressAd.AdInteractionListener接口
 *
 * @property expressAd 横幅快款广告对象
 */
class BannerExpressAd(adInfo: AdSlotInfo) : PangleAd(adInfo), ExpressAdCallback, TTAdNative.NativeExpressAdListener, TTNativeExpressAd.AdInteractionListener {
    private var expressAd: TTNativeExpressAd? = null

    /**
     * 发起广告请求
     * 加载横幅快款广告
     */
    override fun request() {
        super.request()
        // adNative is null after destroy, so a request on a destroyed session sends nothing to the
        // SDK.
        adNative?.loadBannerExpressAd(createAdSlot(), this)
    }

    /**
     * 显示广告
     * 将广告视图添加到父视图中
     *
     * @param activity 活动实例
     * @param parentView 父视图
     */
    override fun doShow(activity: Activity, parentView: ViewGroup, callback: ShowCallback?) {
        AdTracker.track("", "", activity, "", "", parentView)
        val adView: View? = expressAd?.expressAdView
        // Android refuses to add a view that already has a parent, so a view still attached to an
        // earlier container is detached first.
        if (adView?.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        parentView.addView(adView, ViewGroup.LayoutParams(width, height))
    }

    /**
     * 创建广告位对象
     * 配置广告位的编码ID、是否支持深层链接、接受的广告数量等信息
     *
     * @return 广告位对象AdSlot
     */
    override fun createAdSlot(): AdSlot {
        return AdSlot.Builder()
            .setCodeId(adInfo.adId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(AdContext.pxToDp(AdContext.getScreenWidth()), 0f)
            .build()
    }

    /**
     * 广告点击事件
     * 通知广告被点击
     */
    override fun onAdClicked(view: View?, type: Int) {
        // The run block fires only while an ad is held, so click callbacks that arrive after
        // destroy are ignored.
        expressAd?.run { onClickedDefault() }
    }

    /**
     * 广告关闭事件
     * 通知广告被关闭
     */
    override fun onAdDismiss() {
        onClosed()
    }

    /**
     * 广告显示事件
     * 通知广告已显示
     */
    override fun onAdShow(view: View?, type: Int) {
        expressAd?.run { notifyShownDefault() }
    }

    /**
     * 广告请求错误事件
     *
     * @param errorCode 错误代码
     * @param errorMsg 错误信息
     */
    override fun onError(errorCode: Int, errorMsg: String?) {
        failLoadWith(errorCode, errorMsg)
    }

    /**
     * 广告加载成功事件
     * 设置广告交互监听器和下载监听器，并开始渲染广告
     *
     * @param adList 广告列表
     */
    override fun onNativeExpressAdLoad(adList: MutableList<TTNativeExpressAd>?) {
        if (null == adList || adList.isEmpty()) {
            failLoad(NoAdError())
        } else {
            for (ad in adList) {
                // The listener is set before render so that render and interaction callbacks reach
                // this object.
                ad.setExpressInteractionListener(this)
                if (ad.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(AppDownloadListener())
                }
                // 开始渲染广告
                expressAd = ad
                ad.render()
                // Only the first ad in the list is kept, which matches the slot's ad count of 1.
                break
            }
        }
    }

    /**
     * 广告渲染失败事件
     * 通知广告渲染失败
     */
    override fun onRenderFail(view: View?, errorMsg: String?, errorCode: Int) {
        // The SDK's message and code are dropped here, unlike onError, which forwards both.
        failLoad(AdRenderError())
    }

    /**
     * 广告渲染成功事件
     * 通知广告渲染成功
     */
    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        onLoadedWithPrice(StringDecoder.decode("", ""))
    }

    /**
     * 销毁广告会话
     * 释放广告资源，重置广告对象
     */
    override fun destroy() {
        // The base destroy clears adNative. The held ad is then destroyed and the reference
        // cleared, so later callbacks do nothing.
        super.destroy()
        if (expressAd != null) {
            expressAd!!.destroy()
        }
        this.expressAd = null
    }
}
