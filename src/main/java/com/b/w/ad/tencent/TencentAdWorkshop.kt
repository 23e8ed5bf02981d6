/*
 * Plugs the Tencent ad SDK (GDTAdSdk) into the shared AdLoader scheme, reported as platform 2.
 * realInit starts the SDK with platformAppId and then sets a global personalisation state. Each
 * get method wraps the slot info in a Tencent ad class, and most slot kinds get their own class.
 * Full video and interaction both map to TencentInterstitialVideoAd.
 */
package com.b.w.ad.tencent

import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.AdLoader

import adapter.tencent.ads.TencentBannerAd
import adapter.tencent.ads.TencentExpressAd
import adapter.tencent.ads.TencentExpressNativeAd
import adapter.tencent.ads.TencentInterstitialVideoAd
import adapter.tencent.ads.TencentInterstitialAd
import adapter.tencent.ads.TencentRewardVideoAd
import adapter.tencent.ads.TencentSplashAd

import android.content.Context

import androidx.annotation.Keep

import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting

@Keep
class TencentAdWorkshop : AdLoader() {

    override fun realInit(context: Context) {
        // With a null or empty app id, neither the SDK init nor the global setting below runs.
        if (platformAppId.isNullOrEmpty()) return
        GDTAdSdk.init(context, platformAppId)
        // This global setting is applied only after GDTAdSdk.init has been called.
        GlobalSetting.setPersonalizedState(1)
    }

    override fun platformId(): Int {
        return 2
    }

    override fun getSplash(adInfo: AdSlotInfo): AdFlyweight {
        return TencentSplashAd(adInfo)
    }

    override fun getExpress(adInfo: AdSlotInfo): AdFlyweight {
        return TencentExpressAd(adInfo)
    }

    override fun getFullVideo(adInfo: AdSlotInfo): AdFlyweight {
        return TencentInterstitialVideoAd(adInfo)
    }

    /**
     * Plain interstitial slots use a separate class from the video interstitial used for full
     * video.
     */
    override fun getInterstitial(adInfo: AdSlotInfo): AdFlyweight {
        return TencentInterstitialAd(adInfo)
    }

    override fun getReward(adInfo: AdSlotInfo): AdFlyweight {
        return TencentRewardVideoAd(adInfo)
    }

    override fun getExpressNative(adInfo: AdSlotInfo): AdFlyweight {
        return TencentExpressNativeAd(adInfo)
    }

    override fun getBanner(adInfo: AdSlotInfo): AdFlyweight {
        return TencentBannerAd(adInfo)
    }

    override fun getInteraction(adInfo: AdSlotInfo): AdFlyweight {
        return TencentInterstitialVideoAd(adInfo)
    }

}
