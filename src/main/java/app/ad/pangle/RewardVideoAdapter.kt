/*
 * Loads and shows a Pangle reward video ad and passes on reward verification. request loads
 * through adNative with this adapter as listener. onRewardVideoAdLoad then stores the ad,
 * registers this adapter for interaction events and reports the load, after which doShow can play
 * it. A RewardVerifyCallback must be set before the reward event arrives, or the verification is
 * not passed on.
 */
package app.ad.pangle

import core.AdContext

import app.ad.flyweight.RewardAd
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.FlyweightAdSession
import app.ad.flyweight.RewardVerifyCallback
import app.ad.flyweight.ShowCallback

import errors.AdErrorUnknown

import strings.StringDecoder

import app.ad.flyweight.AdTracker

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * Pangle ▌ 激励视频广告 Adapter
 */
class RewardVideoAdapter(adInfo: AdSlotInfo) : PangleAd(adInfo), TTAdNative.RewardVideoAdListener,
    TTRewardVideoAd.RewardAdInteractionListener, RewardAd {
    /**
     * This is optional. When it is unset, onRewardVerify makes no call.
     */
    private var rewardVerifyCallback: RewardVerifyCallback? = null
    private var rewardVideoAd: TTRewardVideoAd? = null

    override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
        this.rewardVerifyCallback = onRewardVerifyCallback
    }

    override fun request() {
        super.request()
        adNative?.loadRewardVideoAd(createAdSlot(), this@RewardVideoAdapter)
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
        AdTracker.track("","",activity,"","",parentView)
        rewardVideoAd?.showRewardVideoAd(activity)
    }

    override fun createAdSlot(): AdSlot {
        return AdSlot.Builder().setCodeId(adInfo.adId)
            .setExpressViewAcceptedSize(100F, 500F)
            .setUserID(AdContext.getConfig().userInfo.getUserId())
            .setOrientation(1)
            .build()
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        rewardVideoAd = ad
        rewardVideoAd?.setShowDownLoadBar(true)
        rewardVideoAd?.setRewardAdInteractionListener(this@RewardVideoAdapter)
        rewardVideoAd?.setDownloadListener(AppDownloadListener())
        // The ad is stored and its listeners are set before the load is reported, so doShow and
        // the guards see it.
        onLoadedWithPrice(StringDecoder.decode("", ""))
    }

    override fun onAdShow() {
        if (null != rewardVideoAd) {
            notifyShownDefault()
        }
    }

    override fun onAdVideoBarClick() {
        if (null != rewardVideoAd) {
            onClickedDefault()
        }
    }

    override fun onAdClose() {
        onClosed()
    }

    override fun onVideoComplete() {
    }

    override fun onVideoError() {
        // A playback error after loading is reported through onRenderFailed with an unknown error,
        // not through the load failure path.
        onRenderFailed(AdErrorUnknown())
    }

    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String,code: Int,msg:String) {
        // Every reward event is tracked, but only a verified reward reaches the callback. Amount
        // and code are not used.
        AdTracker.track("","",rewardName,"","",msg)
        if (rewardVerify) rewardVerifyCallback?.onRewardVerify()
    }

    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
    }

    override fun onSkippedVideo() {
    }

    override fun onError(code: Int, msg: String?) {
        // SDK load failures pass their code and message to failLoadWith.
        failLoadWith(code, msg)
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
    }

    override fun onRewardVideoCached() {
    }

    override fun destroy() {
        super.destroy()
        // This drops the ad so doShow becomes a no-op. The reward callback stays set.
        rewardVideoAd = null
    }
}
