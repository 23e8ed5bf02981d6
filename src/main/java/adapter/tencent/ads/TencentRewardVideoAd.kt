/*
 * Wraps the SDK's reward video ad as a flyweight ad session. It loads through the application
 * context, shows in an activity given at show time, and passes reward grants to a verify callback
 * the caller registers. A load is reported as soon as the SDK says the ad is loaded, with price
 * extras read then. Show and click are reported only while the SDK ad is alive, and every SDK
 * error is reported as a load failure.
 */
package adapter.tencent.ads

import core.AdContext
import ecpm.AdEcpmUtil
import strings.StringDecoder
import app.ad.flyweight.AdTracker

import app.ad.flyweight.RewardAd
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.FlyweightAdSession
import app.ad.flyweight.RewardVerifyCallback
import app.ad.flyweight.ShowCallback

import android.app.Activity
import android.view.ViewGroup

import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

class TencentRewardVideoAd(adInfo: AdSlotInfo) : FlyweightAdSession(adInfo), RewardVideoADListener, RewardAd {

    private var rewardVideoAd: RewardVideoAD? = null

    /**
     * Set through setRewardVerifyCallback(); if it is never set, onReward() grants nothing and
     * nothing fails.
     */
    private var rewardVerifyCallback: RewardVerifyCallback? = null

    init {
        // Built with the application context, so no activity is needed until showAD().
        rewardVideoAd = RewardVideoAD(AdContext.context, adInfo.adId, this)
    }

    override fun request() {
        super.request()
        rewardVideoAd?.loadAD()
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
        AdTracker.track("", "", activity, "", "", parentView)
        rewardVideoAd?.showAD(activity)
    }

    override fun destroy() {
        super.destroy()
        // Only the reference is cleared, so later show, exposure and click calls do nothing.
        rewardVideoAd = null
    }

    override fun onADLoad() {
        // Reported when the SDK says the ad is loaded, without waiting for the video cache
        // callback.
        onLoadedWithPrice(
            StringDecoder.decode("", ""),
            AdEcpmUtil.extract(rewardVideoAd)
        )
    }

    override fun onVideoCached() {
    }

    override fun onADShow() {
        if (rewardVideoAd != null) {
            notifyShownDefault()
        }
    }

    override fun onADExpose() {
    }

    override fun onReward(map: Map<String, Any>) {
        // The reward map is ignored; only the verify callback is told.
        rewardVerifyCallback?.onRewardVerify()
    }

    override fun onADClick() {
        if (rewardVideoAd != null) {
           onClickedDefault()
        }
    }

    override fun onVideoComplete() {
    }

    override fun onADClose() {
        onClosed()
    }

    override fun onError(error: AdError?) {
        // Errors at any stage, shown or not, go to the load-failure path.
        failLoadWith(error?.errorCode, error?.errorMsg)
    }

    override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
        rewardVerifyCallback = onRewardVerifyCallback
    }
}
