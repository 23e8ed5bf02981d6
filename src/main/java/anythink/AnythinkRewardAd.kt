/*
 * Adapts an Anythink rewarded video to the app's ad session. The ad and its listener are set up
 * when the session is created, request loads it, and doShow plays it over the activity. Loading
 * reports the ad's price details. Play start counts as shown and a click as a click. A failed play
 * is a render failure, and closing ends the session. The SDK's reward event goes to the callback
 * set with setRewardVerifyCallback.
 */
package anythink

import app.ad.flyweight.RewardAd
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.AdTracker
import app.ad.flyweight.RewardVerifyCallback
import app.ad.flyweight.ShowCallback
import app.ads.anythink.AnythinkAdBase
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import core.AdContext
import ecpm.AdEcpmUtil
import android.app.Activity
import android.view.ViewGroup

/**
 * 激励视频广告
 */
class AnythinkRewardAd(adInfo: AdSlotInfo) : AnythinkAdBase(adInfo), ATRewardVideoListener, RewardAd {
    private var rewardVideoAd: ATRewardVideoAd? = ATRewardVideoAd(AdContext.context, adInfo.adId)
    /**
     * Stays null until it is set; onReward then does nothing.
     */
    private var rewardVerifyCallback: RewardVerifyCallback? = null

    init {
        // The listener is attached once at construction.
        rewardVideoAd?.setAdListener(this)
    }

    override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
        rewardVerifyCallback = onRewardVerifyCallback
    }

    override fun request() {
        super.request()
        rewardVideoAd?.load()
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
        AdTracker.track("", "", activity, "", "", parentView)
        // Only the activity is used; the ad is not placed in parentView.
        rewardVideoAd?.show(activity)
    }

    override fun destroy() {
        super.destroy()
        // After destroy, request and show do nothing.
        rewardVideoAd = null
    }

    override fun onRewardedVideoAdLoaded() {
        // The price details are extracted from the ad object.
        reportAdInfo(null, AdEcpmUtil.extract(rewardVideoAd))
    }

    override fun onRewardedVideoAdFailed(error: AdError) {
        // Non-numeric codes are reported as 0.
        failLoadWith(error.getCode().toIntOrNull() ?: 0, error.getDesc())
    }

    override fun onRewardedVideoAdPlayStart(info: ATAdInfo) {
        // The start of playback is what counts as the ad being shown.
        reportShow(info)
    }

    override fun onRewardedVideoAdPlayEnd(info: ATAdInfo) {
    }

    override fun onRewardedVideoAdPlayFailed(error: AdError, info: ATAdInfo?) {
        // A failure during play is a render failure.
        failRender(error.getCode().toIntOrNull() ?: 0, error.getDesc())
    }

    override fun onRewardedVideoAdClosed(info: ATAdInfo) {
        onClosed()
    }

    override fun onRewardedVideoAdPlayClicked(info: ATAdInfo) {
        reportClick(info)
    }

    override fun onReward(info: ATAdInfo) {
        // The reward is forwarded without the ad info.
        rewardVerifyCallback?.onRewardVerify()
    }
}
