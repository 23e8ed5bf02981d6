/*
 * Connects the app's ad loader contract to the Anythink SDK. realInit configures and starts the
 * SDK and then registers a custom map built from the app config. Each ad-format getter wraps the
 * given slot info in an Anythink ad object. Interstitial, interaction and full-video slots all use
 * the interstitial wrapper, and express and express-native slots share the express wrapper.
 */
package com.b.w.ad.topon

import core.AdContext

import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.AdLoader

import anythink.AnythinkInterstitialAd
import app.ads.anythink.AnythinkBannerAd
import anythink.AnythinkExpressAd
import app.ads.anythink.AnythinkPrivacyConfig
import anythink.AnythinkRewardAd
import anythink.AnythinkSplashAd

import strings.StringDecoder

import logging.Logger

import android.content.Context

import androidx.annotation.Keep

import com.anythink.core.api.ATSDK

import java.util.HashMap

@Keep
class TopOnAdWorkshop : AdLoader() {


    /**
     * Reads extras, user ID, Android ID and country from AdContext's config, stores each under a
     * decoded key, and passes the map to ATSDK.initCustomMap.
     */
    override fun changeCustomParams() {
        val customMap = HashMap<String, Any>()
        customMap[StringDecoder.decode("", "")] = AdContext.getConfig().extras
        customMap[StringDecoder.decode("", "")] =
            AdContext.getConfig().userInfo.getUserId()
        customMap[StringDecoder.decode("", "")] =
            AdContext.getConfig().deviceInfo.androidId
        customMap[StringDecoder.decode("", "")] =
            AdContext.getConfig().country
        ATSDK.initCustomMap(customMap)
    }

    override fun platformId(): Int {
        return 1002
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun realInit(context: Context) {
        // With a null or empty app ID, the method makes no SDK call at all, so the custom map is
        // never registered either.
        if (platformAppId.isNullOrEmpty()) {
            return
        }
        ATSDK.setNetworkLogDebug(false)
        // The SDK delivers test-mode device info through this callback, and the callback only
        // writes it to the log.
        ATSDK.testModeDeviceInfo(context) {
            Logger.log(StringDecoder.decode("", "") + it)
        }
        ATSDK.setATPrivacyConfig(AnythinkPrivacyConfig())
        ATSDK.init(
            context, platformAppId, StringDecoder.decode("", "")
        )
        // This runs after ATSDK.init, so the custom map is registered on an SDK that has already
        // been started.
        changeCustomParams()
    }


    override fun getSplash(adInfo: AdSlotInfo): AdFlyweight {
        return AnythinkSplashAd(adInfo)
    }


    override fun getExpressNative(adInfo: AdSlotInfo): AdFlyweight {
        return AnythinkExpressAd(adInfo)
    }

    override fun getInteraction(adInfo: AdSlotInfo): AdFlyweight {
        return AnythinkInterstitialAd(adInfo)
    }

    override fun getReward(adInfo: AdSlotInfo): AdFlyweight {
        return AnythinkRewardAd(adInfo)
    }


    override fun getInterstitial(adInfo: AdSlotInfo): AdFlyweight {
        return AnythinkInterstitialAd(adInfo)
    }


    override fun getExpress(adInfo: AdSlotInfo): AdFlyweight {
        return AnythinkExpressAd(adInfo)
    }

    override fun getBanner(adInfo: AdSlotInfo): AdFlyweight {
        return AnythinkBannerAd(adInfo)
    }


    override fun getFullVideo(adInfo: AdSlotInfo): AdFlyweight {
        return AnythinkInterstitialAd(adInfo)
    }


}
