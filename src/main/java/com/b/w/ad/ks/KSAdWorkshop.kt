/*
 * Plugs the Kuaishou ad SDK into the shared AdLoader scheme. realInit starts the SDK with
 * platformAppId and the debug flag from AdContext's config, platformId reports this source as 5,
 * and each get method wraps the given slot info in a Kuaishou ad object. Several slot kinds share
 * one class: express, express-native and banner all yield KuaishouFeedAd, while full video and
 * interaction both yield KuaishouFullScreenVideoAd.
 */
package com.b.w.ad.ks

import core.AdContext
import ad.kuaishou.KuaishouFeedAd
import ad.kuaishou.KuaishouFullScreenVideoAd
import ad.kuaishou.KuaishouInterstitialAd
import ad.kuaishou.KuaishouRewardVideoAd
import ad.kuaishou.KuaishouSplashAd
import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.AdLoader

import android.content.Context

import androidx.annotation.Keep

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig

@Keep
class KSAdWorkshop : AdLoader() {

    override fun realInit(context: Context) {
        // With a null or empty app id the SDK is never initialised, and the method returns quietly
        // without reporting it.
        if (platformAppId.isNullOrEmpty()) return
        KsAdSDK.init(context, SdkConfig.Builder().appId(platformAppId).debug(AdContext.getConfig().isDebuggable).build())
    }

    override fun platformId(): Int {
        return 5
    }

    override fun getSplash(adInfo: AdSlotInfo): AdFlyweight {
        return KuaishouSplashAd(adInfo)
    }

    override fun getExpress(adInfo: AdSlotInfo): AdFlyweight {
        return KuaishouFeedAd(adInfo)
    }

    override fun getFullVideo(adInfo: AdSlotInfo): AdFlyweight {
        return KuaishouFullScreenVideoAd(adInfo)
    }

    override fun getInterstitial(adInfo: AdSlotInfo): AdFlyweight {
        return KuaishouInterstitialAd(adInfo)
    }
    /**
     * Unlike interaction, interstitial slots get their own interstitial class here.
     */
    override fun getReward(adInfo: AdSlotInfo): AdFlyweight {
        return KuaishouRewardVideoAd(adInfo)
    }

    override fun getExpressNative(adInfo: AdSlotInfo): AdFlyweight {
        return KuaishouFeedAd(adInfo)
    }

    override fun getBanner(adInfo: AdSlotInfo): AdFlyweight {
        return KuaishouFeedAd(adInfo)
    }

    override fun getInteraction(adInfo: AdSlotInfo): AdFlyweight {
        return KuaishouFullScreenVideoAd(adInfo)
    }

}
