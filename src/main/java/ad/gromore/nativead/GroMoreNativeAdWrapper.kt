/*
 * Adapts a GMNativeAd to AdWrapper. The view is the ad's express view, the source is the ad
 * itself, and the ad info is built once when the wrapper is constructed.
 */
package ad.gromore.nativead

import nativead.AdWrapper
import nativead.NativeAdInfo
import adplatform.AdPlatform
import ad.mediation.gromore.getNativePlatformCode
import ad.mediation.gromore.getNativePlatformName

import android.view.View

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd

/**
 * GroMore 原生广告包装类
 * 将 GMNativeAd 包装成项目内部使用的 AdWrapper
 */
class GroMoreNativeAdWrapper(
    private val nativeAd: GMNativeAd
) : AdWrapper {

    /**
     * Platform and slot come from the ad and ecpm is fixed at 0. The !! makes construction throw
     * if AdPlatform.find(1001) returns null.
     */
    private val adData: NativeAdInfo = NativeAdInfo(
        platform = nativeAd.getNativePlatformCode(),
        platformName = nativeAd.getNativePlatformName(),
        slotId = nativeAd.showEcpm?.adNetworkRitId,
        errorCode = AdPlatform.find(1001)?.platformId!!,
        errorMessage = "",
        ecpm = 0,
    )

    override fun getView(): View? {
        return nativeAd.expressView
    }

    override fun getAdInfo(): NativeAdInfo = adData

    override fun getSource(): Any = nativeAd

    /**
     * 获取原始广告对象
     */
    fun getNativeAd(): GMNativeAd = nativeAd
}
