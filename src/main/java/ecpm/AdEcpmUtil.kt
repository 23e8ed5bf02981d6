/*
 * Reads the ad-loaded details for any SDK ad object by scanning a fixed table of class and
 * gatherer pairs in order. It matches with Class.isInstance, so subclasses and implementers of a
 * listed type match too. The scan is a lazy sequence: gatherers are tried one at a time, a
 * gatherer that throws or returns null is passed over, and the first map returned ends the scan.
 * No later gatherer is called after that. A null ad, an ad matching no entry, or one whose every
 * matching gatherer fails or returns null gives null, which the reporter treats as no details to
 * send.
 */
package ecpm

import adgather.AdsGatherer
import com.anythink.banner.api.ATBannerView
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.nativead.api.NativeAd
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.splashad.api.ATSplashAd
import com.b.w.ad.baidu.gather.BaiduExpressInterstitialGather
import com.b.w.ad.baidu.gather.BaiduFullVideoGather
import com.b.w.ad.baidu.gather.BaiduInterstitialGather
import com.b.w.ad.baidu.gather.BaiduRewardVideoGather
import com.b.w.ad.baidu.gather.BaiduSplashGather
import com.b.w.ad.gromore.gather.GMBannerAdsGather
import com.b.w.ad.gromore.gather.GMExpressAdsGather
import com.b.w.ad.gromore.gather.GMFullVideoAdsGather
import com.b.w.ad.gromore.gather.GMInterstitialAdsGather
import com.b.w.ad.gromore.gather.GMInterstitialFullAdsGather
import com.b.w.ad.gromore.gather.GMRewardVideoAdsGather
import com.b.w.ad.gromore.gather.GMSplashAdsGather
import com.b.w.ad.ks.gather.KsFullScreenVideoAdGather
import com.b.w.ad.ks.gather.KsInterstitialAdGather
import com.b.w.ad.ks.gather.KsRewardVideoGather
import com.b.w.ad.ks.gather.KsSplashGather
import com.b.w.ad.pangle.gather.CsjBannerAdsGather
import com.b.w.ad.pangle.gather.CsjExpressAdsGather
import com.b.w.ad.pangle.gather.CsjFullVideoAdsGather
import com.b.w.ad.pangle.gather.CsjInteractionAdsGather
import com.b.w.ad.pangle.gather.CsjNewSplashAdGather
import com.b.w.ad.pangle.gather.CsjRewardVideoAdsGather
import com.b.w.ad.pangle.gather.CsjSplashAdsGather
import com.b.w.ad.tencent.gather.GdtBannerAdGather
import com.b.w.ad.tencent.gather.GdtExpressAdGather
import com.b.w.ad.tencent.gather.GdtExpressNativeAdGather
import com.b.w.ad.tencent.gather.GdtFullVideoADGather
import com.b.w.ad.tencent.gather.GdtInteractionAdGather
import com.b.w.ad.tencent.gather.GdtRewardVideoAdGather
import com.b.w.ad.tencent.gather.GdtSplashADGather
import com.b.w.ad.topon.gather.TopOnBannerAdsGather
import com.b.w.ad.topon.gather.TopOnExpressAdsGather
import com.b.w.ad.topon.gather.TopOnInterstitialAdsGather
import com.b.w.ad.topon.gather.TopOnRewardVideoGather
import com.b.w.ad.topon.gather.TopOnSplashAdsGather
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.FullScreenVideoAd
import com.baidu.mobads.sdk.api.InterstitialAd
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.baidu.mobads.sdk.api.SplashAd
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTBannerAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsSplashScreenAd
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.splash.SplashAD

/**
 * Picks the gatherer for a loaded SDK ad by its type and returns the details map it reads (for the "ad loaded" report);
 * where several gatherers take one type, the first that reads a map.
 */
object AdEcpmUtil {
    /**
     * A list rather than a map so that one class can appear more than once and the order of trial
     * is fixed. TTNativeExpressAd tries CsjExpressAdsGather before CsjInteractionAdsGather, and
     * UnifiedInterstitialAD tries GdtInteractionAdGather before GdtFullVideoADGather. Each
     * gatherer is built once when the object initialises and is reused for every call, and each
     * pair's class must be the type its gatherer accepts, because extract casts on that
     * assumption.
     */
    private val gatherers: List<Pair<Class<*>, AdsGatherer<*>>> = listOf(
        // Baidu
        ExpressInterstitialAd::class.java to BaiduExpressInterstitialGather(),
        FullScreenVideoAd::class.java to BaiduFullVideoGather(),
        InterstitialAd::class.java to BaiduInterstitialGather(),
        RewardVideoAd::class.java to BaiduRewardVideoGather(),
        SplashAd::class.java to BaiduSplashGather(),
        // GroMore
        GMBannerAd::class.java to GMBannerAdsGather(),
        GMNativeAd::class.java to GMExpressAdsGather(),
        GMFullVideoAd::class.java to GMFullVideoAdsGather(),
        GMInterstitialAd::class.java to GMInterstitialAdsGather(),
        GMInterstitialFullAd::class.java to GMInterstitialFullAdsGather(),
        GMRewardAd::class.java to GMRewardVideoAdsGather(),
        GMSplashAd::class.java to GMSplashAdsGather(),
        // Kuaishou
        KsFullScreenVideoAd::class.java to KsFullScreenVideoAdGather(),
        KsInterstitialAd::class.java to KsInterstitialAdGather(),
        KsRewardVideoAd::class.java to KsRewardVideoGather(),
        KsSplashScreenAd::class.java to KsSplashGather(),
        // Pangle
        TTBannerAd::class.java to CsjBannerAdsGather(),
        TTNativeExpressAd::class.java to CsjExpressAdsGather(),
        TTNativeExpressAd::class.java to CsjInteractionAdsGather(),
        TTFullScreenVideoAd::class.java to CsjFullVideoAdsGather(),
        TTRewardVideoAd::class.java to CsjRewardVideoAdsGather(),
        TTSplashAd::class.java to CsjSplashAdsGather(),
        CSJSplashAd::class.java to CsjNewSplashAdGather(),
        // Tencent
        UnifiedBannerView::class.java to GdtBannerAdGather(),
        NativeExpressADView::class.java to GdtExpressAdGather(),
        NativeUnifiedADData::class.java to GdtExpressNativeAdGather(),
        UnifiedInterstitialAD::class.java to GdtInteractionAdGather(),
        UnifiedInterstitialAD::class.java to GdtFullVideoADGather(),
        RewardVideoAD::class.java to GdtRewardVideoAdGather(),
        SplashAD::class.java to GdtSplashADGather(),
        // TopOn
        ATBannerView::class.java to TopOnBannerAdsGather(),
        NativeAd::class.java to TopOnExpressAdsGather(),
        ATInterstitial::class.java to TopOnInterstitialAdsGather(),
        ATRewardVideoAd::class.java to TopOnRewardVideoGather(),
        ATSplashAd::class.java to TopOnSplashAdsGather(),
    )

    @JvmStatic
    fun extract(ad: Any?): Map<*, *>? {
        // A null ad returns at once, before any gatherer is consulted.
        if (ad == null) return null
        // The unchecked cast to AdsGatherer of Any holds only because the filter has already
        // proved the ad is an instance of the class paired with that gatherer. For example, a
        // TTNativeExpressAd reaches CsjExpressAdsGather first. If that returns a map, the
        // interaction gatherer never runs; if it returns null or throws, CsjInteractionAdsGather
        // is tried next, and null comes back only when both fail.
        @Suppress("UNCHECKED_CAST")
        return gatherers.asSequence()
            .filter { it.first.isInstance(ad) }
            .mapNotNull {
                // Each gather call is isolated, so a gatherer that throws while reading an SDK ad
                // does not break the scan or the caller's report.
                try {
                    (it.second as AdsGatherer<Any>).gather(ad)
                } catch (e: Exception) {
                    // Only Exception is caught: an Error thrown by a gatherer still propagates to
                    // the caller.
                    null
                }
            }
            .firstOrNull()
    }
}
