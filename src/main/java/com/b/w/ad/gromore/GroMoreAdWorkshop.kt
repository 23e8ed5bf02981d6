/*
 * Sets up the GroMore mediation SDK and maps each ad format to a GroMore adapter for a given slot.
 * realInit skips setup when platformAppId is null or empty. Otherwise it builds a GMAdConfig from
 * AdContext's app, user and debug settings, Pangle options and a privacy callback object. Each get
 * method returns a new adapter for the slot. Some formats share an adapter class, and the
 * interstitial adapter is chosen from the slot's type code. platformId reports 1001 for this
 * loader.
 */
package com.b.w.ad.gromore

import ad.mediation.gromore.BannerAdLoader
import ad.mediation.gromore.FullVideoAdAdapter
import ad.mediation.gromore.GroMoreInterstitialFullAdapter
import ad.mediation.gromore.GroMoreRewardVideoAdapter
import ad.mediation.gromore.GroMoreSplashAdapter
import ad.mediation.gromore.InterstitialAdAdapter
import ad.mediation.gromore.NativeAdAdapter
import android.content.Context
import androidx.annotation.Keep
import app.ad.flyweight.AdFlyweight
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.AdLoader
import core.AdContext
import com.bytedance.msdk.api.v2.GMAdConfig
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMPangleOption
import com.bytedance.msdk.api.v2.GMPrivacyConfig

/**
 *  聚合平台的初始化
 */
@Keep
class GroMoreAdWorkshop : AdLoader() {

    /**
     * The SDK asks these callbacks what it may collect. Every permission check returns the same
     * deviceInfo.canUsePermission(), so location, phone state, Wi-Fi, external write and app list
     * are allowed or refused together. The identifier getters read deviceInfo again on each call.
     */
    inner class PrivacyConfig : GMPrivacyConfig() {
        override fun isCanUseLocation(): Boolean {
            return AdContext.getConfig().deviceInfo.canUsePermission()
        }

        override fun isCanUsePhoneState(): Boolean {
            return AdContext.getConfig().deviceInfo.canUsePermission()
        }

        override fun isCanUseWifiState(): Boolean {
            return AdContext.getConfig().deviceInfo.canUsePermission()
        }

        override fun isCanUseWriteExternal(): Boolean {
            return AdContext.getConfig().deviceInfo.canUsePermission()
        }

            override fun getDevImei(): String  = AdContext.getConfig().deviceInfo.imei

        override fun appList(): Boolean = AdContext.getConfig().deviceInfo.canUsePermission()

        override fun getDevOaid(): String  = AdContext.getConfig().deviceInfo.oaid

        override fun getAndroidId(): String {
            return AdContext.getConfig().deviceInfo.androidId
        }

        override fun getMacAddress(): String {
          return  AdContext.getConfig().deviceInfo.macAddress
        }
    }


    /**
     * The same user id goes into both the segment info and the publisher DID. isDebuggable
     * switches on both SDK debug mode and ADN test mode, so a debuggable build always runs in test
     * mode.
     */
    private fun buildConfig(context: Context): GMAdConfig {
        var segment: GMConfigUserInfoForSegment = GMConfigUserInfoForSegment()
        segment.setUserId(AdContext.getConfig().userInfo.getUserId()) // user id
        segment.setChannel(AdContext.getConfig().channel) // 渠道


        // 主动设置个别Pangle SDK自有配置
        var csjConfig = GMPangleOption.Builder()
            .setIsPaid(false)
            .setTitleBarTheme(1) // 落地页主题
            .setAllowShowNotify(true) // 是否允许sdk展示通知栏提示
            .setAllowShowPageWhenScreenLock(true) // 是否在锁屏场景支持展示广告落地页
            .setDirectDownloadNetworkType(
                4,
                5,
                3,
                2
            ) // WIFI、4G、3G、2G4种网络环境
            .setIsUseTextureView(true) // 是否使用TextureView渲染
            .setNeedClearTaskReset()
            .build()

        // platformAppId is known to be non-empty here only because realInit checks it before it
        // calls buildConfig.
        return  GMAdConfig.Builder()
            .setAppId(platformAppId) // 配置从聚合后台获取的appId
            .setAppName(AdContext.getConfig().appName) // 配置appName
            .setDebug(AdContext.getConfig().isDebuggable)
            .setPublisherDid(AdContext.getConfig().userInfo.getUserId())
            .setOpenAdnTest(AdContext.getConfig().isDebuggable) // 是否开启测试模式
            .setConfigUserInfoForSegment(segment) // 用户自定义信息
            .setPangleOption(csjConfig) // 穿山甲可选配置
            .setPrivacyConfig(PrivacyConfig())
            .build()
    }

    override fun getBanner(adInfo: AdSlotInfo): AdFlyweight {
        return BannerAdLoader(adInfo)
    }

    /**
     * Express and express-native slots both get a NativeAdAdapter.
     */
    override fun getExpress(adInfo: AdSlotInfo): AdFlyweight {
          return NativeAdAdapter(adInfo)
    }

    override fun getExpressNative(adInfo: AdSlotInfo): AdFlyweight {
        return NativeAdAdapter(adInfo)
    }

    override fun getFullVideo(adInfo: AdSlotInfo): AdFlyweight {
        return FullVideoAdAdapter(adInfo)
    }

    /**
     * Interaction slots use the same FullVideoAdAdapter as full-video slots.
     */
    override fun getInteraction(adInfo: AdSlotInfo): AdFlyweight {
        return FullVideoAdAdapter(adInfo)
    }

    override fun getInterstitial(adInfo: AdSlotInfo): AdFlyweight {
        // Integer division drops the last digit of typeCode. For example, 1705 becomes 170 and
        // gives InterstitialAdAdapter, 1712 becomes 171 and gives GroMoreInterstitialFullAdapter,
        // and any other code such as 1800 (180) falls back to InterstitialAdAdapter.
        return  when(adInfo.typeCode/10){

            170 ->{
                InterstitialAdAdapter(adInfo)
            }
            171 ->{
                GroMoreInterstitialFullAdapter(adInfo)
            }
            else ->{
                InterstitialAdAdapter(adInfo)
            }

        }

    }

    override fun getReward(adInfo: AdSlotInfo): AdFlyweight {
        return GroMoreRewardVideoAdapter(adInfo)
    }

    override fun getSplash(adInfo: AdSlotInfo): AdFlyweight {
        return GroMoreSplashAdapter(adInfo)
    }

    override fun platformId(): Int = 1001

    override fun realInit(context: Context) {
        // With no app id, the method returns without calling GMMediationAdSdk.initialize, so the
        // SDK stays uninitialized for this loader.
        if(platformAppId.isNullOrEmpty()){
            return
        }
        GMMediationAdSdk.initialize(context, buildConfig(context))
    }
}
