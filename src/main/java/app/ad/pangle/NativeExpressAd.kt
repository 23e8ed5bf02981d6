package app.ad.pangle

import app.ad.flyweight.AdTracker
import core.AdContext
import errors.NoAdError
import strings.StringDecoder
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.NativeAdCallback
import app.ad.flyweight.ShowCallback
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * 原生快款广告类
 * 用于管理和展示原生快款广告
 * 继承自PangleAd，实现NativeAdCallback、NativeExpressAdListener、AdInteractionListener和DislikeInteractionCallback接口
 *
 * @property expressAd 原生快款广告对象
 */
class NativeExpressAd(adInfo: AdSlotInfo) : PangleAd(adInfo), NativeAdCallback, TTAdNative.NativeExpressAdListener, TTNativeExpressAd.AdInteractionListener, TTAdDislike.DislikeInteractionCallback {
    private var expressAd: TTNativeExpressAd? = null

    /**
     * 请求广告
     * 发起广告加载请求
     */
    override fun request() {
        super.request()
        adNative?.loadNativeExpressAd(createAdSlot(), this)
    }

    /**
     * 展示广告
     * 将广告视图添加到父视图中进行展示
     *
     * @param activity 活动实例
     * @param parentView 广告视图的父容器
     */
    override fun doShow(activity: Activity, parentView: ViewGroup, callback: ShowCallback?) {
        AdTracker.track("", "", activity, "", "", parentView)
        val adView = expressAd?.expressAdView
        // 设置广告不喜欢回调
        expressAd?.setDislikeCallback(activity, this)
        // 广告View已有父View时先将其移除
        if (adView?.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        parentView.addView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * 创建广告位
     * 配置广告加载所需的广告位参数，包括广告位ID、深度链接支持、广告数量、接受的广告尺寸等
     *
     * @return 配置好的广告位对象
     */
    override fun createAdSlot(): AdSlot {
        val width = AdContext.pxToDp(if (adInfo.width == 0) AdContext.getScreenWidth() else adInfo.width)
        val height = AdContext.pxToDp(adInfo.height)
        return AdSlot.Builder()
            .setCodeId(adInfo.adId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(width, height.toFloat())
            .build()
    }

    /**
     * 广告点击回调
     * 当广告被点击时调用，记录广告点击事件
     *
     * @param view 被点击的视图
     * @param type 点击类型
     */
    override fun onAdClicked(view: View?, type: Int) {
        expressAd?.run { onClickedDefault() }
    }

    /**
     * 广告显示回调
     * 当广告显示时调用，记录广告显示事件
     *
     * @param view 显示的视图
     * @param type 显示类型
     */
    override fun onAdShow(view: View?, type: Int) {
        expressAd?.run { notifyShownDefault() }
    }

    /**
     * 广告关闭回调
     */
    override fun onAdDismiss() {
    }

    /**
     * 广告渲染失败回调
     * 当广告渲染失败时调用，记录广告加载失败事件
     *
     * @param view 尝试渲染的视图
     * @param errorMsg 错误信息
     * @param errorCode 错误代码
     */
    override fun onRenderFail(view: View?, errorMsg: String?, errorCode: Int) {
        failLoadWith(errorCode, errorMsg)
    }

    /**
     * 广告渲染成功回调
     * 当广告渲染成功时调用，通知广告已加载
     *
     * @param view 渲染成功的视图
     * @param width 视图宽度
     * @param height 视图高度
     */
    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        onLoadedWithPrice(StringDecoder.decode("", ""))
    }

    /**
     * 广告请求错误回调
     * 当广告请求错误时调用，记录广告加载失败事件
     *
     * @param code 错误代码
     * @param message 错误信息
     */
    override fun onError(code: Int, message: String?) {
        failLoadWith(code, message)
    }

    /**
     * 广告请求成功回调
     * 当广告请求成功且有广告内容时调用，进行广告加载
     *
     * @param ads 请求成功的广告列表
     */
    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        if (null == ads || ads.isEmpty()) {
            failLoad(NoAdError())
        } else {
            for (ad in ads) {
                expressAd = ad
                expressAd?.setExpressInteractionListener(this)
                if (ad.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(AppDownloadListener())
                }
                expressAd?.render()
                break
            }
        }
    }

    /**
     * 取消广告不喜欢回调
     * 当用户取消不喜欢广告时调用
     */
    override fun onCancel() {

    }

    /**
     * 不喜欢弹窗显示回调
     */
    override fun onShow() {

    }

    /**
     * 选择广告不喜欢回调
     * 当用户选择不喜欢广告时调用
     *
     * @param position 选择的位置
     * @param value 选择的值
     * @param enforce 是否强制
     */
    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        onClosed()
    }

    /**
     * 销毁广告会话
     * 释放广告资源，重置广告视图
     */
    override fun destroy() {
        super.destroy()
        if (expressAd != null) {
            expressAd!!.destroy()
        }
        expressAd = null
    }
}
