/*
 * Plugs the Pangle SDK (TTAdSdk) into the shared AdLoader scheme, reported as platform 1. realInit
 * builds a TTAdConfig from platformAppId plus the app name and debug flag from AdContext's config,
 * attaches a CustomController, and starts the SDK with a PangleInitCallback. The get methods map
 * each slot kind to a Pangle adapter built from the slot info. Express and express-native share
 * NativeExpressAd, and full video and interaction share FullScreenVideoAdapter.
 */
package com.b.w.ad.pangle

import core.AdContext

import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdLoader

import app.ad.pangle.BannerExpressAd
import app.ad.pangle.CustomController
import app.ad.pangle.FullScreenVideoAdapter
import app.ad.pangle.NativeExpressAd
import app.ad.pangle.InteractionExpressAdapter
import app.ad.pangle.RewardVideoAdapter
import app.ad.pangle.SplashAdapter

import android.content.Context

import androidx.annotation.Keep

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

@Keep
class PangleAdWorkshop : AdLoader() {

    override fun realInit(context: Context) {
        // Without an app id, no config is built and the SDK stays uninitialised.
        if (platformAppId.isNullOrEmpty()) return

        // The integer arguments are passed straight to the SDK builder and are kept as given.
        val config = TTAdConfig.Builder()
            .appId(platformAppId)
            //广告容器使用TextureView
            .useTextureView(true)
            .appName(AdContext.getConfig().appName)
            .titleBarTheme(1)
            .allowShowNotify(true)
            .debug(AdContext.getConfig().isDebuggable)
            //允许直接下载的网络类型
            .directDownloadNetworkType(4, 5, 3, 2)
            .supportMultiProcess(true)
            .needClearTaskReset()
            .customController(CustomController())
            .build()

        // The init result goes to PangleInitCallback, whose handlers are empty, so neither success
        // nor failure is acted on here.
        TTAdSdk.init(context, config, PangleInitCallback())
    }

    override fun platformId(): Int {
        return 1
    }

    override fun getSplash(adInfo: AdSlotInfo): AdFlyweight {
        return SplashAdapter(adInfo)
    }

    override fun getExpress(adInfo: AdSlotInfo): AdFlyweight {
        return NativeExpressAd(adInfo)
    }

    override fun getFullVideo(adInfo: AdSlotInfo): AdFlyweight {
        return FullScreenVideoAdapter(adInfo)
    }

    override fun getInterstitial(adInfo: AdSlotInfo): AdFlyweight {
        return InteractionExpressAdapter(adInfo)
    }

    override fun getReward(adInfo: AdSlotInfo): AdFlyweight {
        return RewardVideoAdapter(adInfo)
    }

    override fun getExpressNative(adInfo: AdSlotInfo): AdFlyweight {
        return NativeExpressAd(adInfo)
    }

    override fun getBanner(adInfo: AdSlotInfo): AdFlyweight {
        return BannerExpressAd(adInfo)
    }

    /**
     * Interaction slots reuse the full-screen video adapter, not the interstitial one returned by
     * getInterstitial.
     */
    override fun getInteraction(adInfo: AdSlotInfo): AdFlyweight {
        return FullScreenVideoAdapter(adInfo)
    }

}
