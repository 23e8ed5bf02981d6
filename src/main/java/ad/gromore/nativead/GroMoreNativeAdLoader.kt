/*
 * Requests up to three GroMore native express ads for one slot, pairs each returned ad with a feed
 * position from adPositions in list order, and asks each ad to render. Each ad gets its own
 * ExpressAdListener. That listener wraps the ad once and sends render success to renderCallback
 * with its position, and sends show and click events to eventListener. The GMUnifiedNativeAd is
 * created at construction, so loadAd can run right away, and destroy releases it. Load failures
 * and render failures are only logged.
 */
package ad.gromore.nativead

import core.AdContext
import nativead.AdEventListener
import nativead.AdLoader
import nativead.AdRenderCallback

import logging.Logger
import strings.StringDecoder

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative

import android.view.View

/**
 * GroMore 原生模板广告加载器（渲染广告）
 */
class GroMoreNativeAdLoader(
    private val adPositions: List<Int>,
    val renderCallback: AdRenderCallback,
    private val eventListener: AdEventListener
) : AdLoader, GMNativeAdLoadCallback {

    private var unifiedAd: GMUnifiedNativeAd? = null
    private val slotId: String = ""

    init {
        unifiedAd = GMUnifiedNativeAd(AdContext.context, slotId)
    }

    /**
     * The image width is the screen width minus dpToPx(28F), converted back through pxToDp and
     * then truncated to an Int for setImageAdSize.
     */
    override fun loadAd() {
        val screenWidth = AdContext.pxToDp(
            AdContext.getScreenWidth() - AdContext.dpToPx(28F)
        )
        // The ad count is capped by the number of positions: five positions ask for 3 ads, and two
        // positions ask for 2.
        val gmAdSlotNative = GMAdSlotNative.Builder()
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
            .setImageAdSize(screenWidth.toInt(), 0)
            .setAdCount(minOf(adPositions.size, 3)) // 每次最多请求3个
            .build()

        unifiedAd?.loadAd(gmAdSlotNative, this)
    }

    override fun destroy() {
        unifiedAd?.destroy()
    }

    override fun onAdLoaded(ads: List<GMNativeAd>) {
        Logger.write(StringDecoder.decode("", "") + ads)
        // Ads are matched to positions by the order they arrive in: the first ad takes
        // adPositions[0] and the second takes adPositions[1].
        var index = 0
        ads.forEach {
            val position = adPositions[index++]
            it.setNativeAdListener(ExpressAdListener(position, it))
            // render is called only after the listener is set, so this ad's listener receives
            // onRenderSuccess or onRenderFail.
            it.render()
        }
    }

    override fun onAdLoadedFail(adError: AdError) {
        Logger.write(StringDecoder.decode("", "") + adError)
    }

    inner class ExpressAdListener(
        private val feedPosition: Int,
        private val nativeAd: GMNativeAd
    ) : GMNativeExpressAdListener {

        /**
         * The wrapper is built once per ad, so the show, click and render callbacks for the same
         * ad all pass the same wrapper instance.
         */
        private val wrapper = GroMoreNativeAdWrapper(nativeAd)

        override fun onAdShow() {
            Logger.write(StringDecoder.decode("", "") + feedPosition)
            Logger.write(StringDecoder.decode("", "") + nativeAd.getPreEcpm())
            eventListener.onShow(wrapper)
        }

        override fun onAdClick() {
            Logger.write(StringDecoder.decode("", "") + feedPosition)
            eventListener.onClick(wrapper)
        }

        override fun onRenderSuccess(width: Float, height: Float) {
            Logger.write(StringDecoder.decode("", "") + feedPosition)
            renderCallback.onRenderSuccess(feedPosition, wrapper)
        }

        override fun onRenderFail(view: View?, msg: String, code: Int) {
            Logger.write(StringDecoder.decode("", "") + feedPosition)
        }
    }
}
