// Stand-in for the ad SDK's (com.bytedance.sdk.openadsdk) ad types and listeners (com.bytedance.sdk.openadsdk: TTAdNative, TTSplashAd,
// TTFullScreenVideoAd, TTRewardVideoAd, TTNativeExpressAd, TTAdDislike, TTAppDownloadListener). Only the members the app calls.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.os.Bundle
import android.view.View

interface TTAdNative {
    fun loadSplashAd(adSlot: AdSlot, listener: SplashAdListener, timeout: Int)
    fun loadFullScreenVideoAd(adSlot: AdSlot, listener: FullScreenVideoAdListener)
    fun loadRewardVideoAd(adSlot: AdSlot, listener: RewardVideoAdListener)
    fun loadInteractionExpressAd(adSlot: AdSlot, listener: NativeExpressAdListener)
    fun loadNativeExpressAd(adSlot: AdSlot, listener: NativeExpressAdListener)
    fun loadBannerExpressAd(adSlot: AdSlot, listener: NativeExpressAdListener)

    interface SplashAdListener {
        fun onSplashAdLoad(ad: TTSplashAd?)
        fun onTimeout()
        fun onError(code: Int, msg: String?)
    }

    interface FullScreenVideoAdListener {
        fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?)
        fun onFullScreenVideoCached()
        fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?)
        fun onError(code: Int, msg: String?)
    }

    interface RewardVideoAdListener {
        fun onRewardVideoAdLoad(ad: TTRewardVideoAd?)
        fun onRewardVideoCached()
        fun onRewardVideoCached(ad: TTRewardVideoAd?)
        fun onError(code: Int, msg: String?)
    }

    interface NativeExpressAdListener {
        fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?)
        fun onError(code: Int, msg: String?)
    }
}

interface TTSplashAd {
    val splashView: View?
    val interactionType: Int
    fun setSplashInteractionListener(listener: AdInteractionListener?)
    fun setDownloadListener(listener: TTAppDownloadListener?)

    interface AdInteractionListener {
        fun onAdShow(view: View?, type: Int)
        fun onAdSkip()
        fun onAdTimeOver()
        fun onAdClicked(view: View?, type: Int)
    }
}

interface TTFullScreenVideoAd {
    fun showFullScreenVideoAd(activity: Activity?)
    fun setShowDownLoadBar(show: Boolean)
    fun setFullScreenVideoAdInteractionListener(listener: FullScreenVideoAdInteractionListener?)
    fun setDownloadListener(listener: TTAppDownloadListener?)

    interface FullScreenVideoAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onSkippedVideo()
    }
}

interface TTRewardVideoAd {
    fun showRewardVideoAd(activity: Activity?)
    fun setShowDownLoadBar(show: Boolean)
    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener?)
    fun setDownloadListener(listener: TTAppDownloadListener?)

    interface RewardAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onVideoError()
        fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, code: Int, msg: String)
        fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?)
        fun onSkippedVideo()
    }
}

interface TTNativeExpressAd {
    val interactionType: Int
    val expressAdView: View?
    fun setExpressInteractionListener(listener: AdInteractionListener?)
    fun setDownloadListener(listener: TTAppDownloadListener?)
    fun render()
    fun showInteractionExpressAd(activity: Activity?)
    fun setDislikeCallback(activity: Activity?, callback: TTAdDislike.DislikeInteractionCallback?)
    fun destroy()

    interface AdInteractionListener {
        fun onAdShow(view: View?, type: Int)
        fun onAdClicked(view: View?, type: Int)
        fun onAdDismiss()
        fun onRenderSuccess(view: View?, width: Float, height: Float)
        fun onRenderFail(view: View?, msg: String?, code: Int)
    }
}

interface TTAdDislike {
    interface DislikeInteractionCallback {
        fun onCancel()
        fun onShow()
        fun onSelected(position: Int, value: String?, enforce: Boolean)
    }
}

interface TTAppDownloadListener {
    fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?)
    fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?)
    fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?)
    fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?)
    fun onInstalled(fileName: String?, appName: String?)
    fun onIdle()
}
