/*
 * Wraps one GroMore rewarded video for the app's ad loader, following the same create, load, show
 * and callback path as the interstitial adapter and adding reward delivery. The constructor
 * creates the SDK ad and registers this adapter as its listener. loadAd builds a slot whose reward
 * name and amount come from the slot's optional JSON extra, and passes this adapter as the load
 * callback. A caller supplies a RewardVerifyCallback through setRewardVerifyCallback, and
 * onRewardVerify forwards only verified rewards to it. destroy clears the SDK ad, after which
 * loads and shows do nothing.
 */
package ad.mediation.gromore

import app.ad.flyweight.AdTracker
import core.AdContext
import ecpm.AdEcpmUtil
import errors.AdErrorUnknown
import json.JsonHelper
import android.app.Activity
import android.view.ViewGroup
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.RewardAd
import app.ad.flyweight.RewardVerifyCallback
import app.ad.flyweight.ShowCallback
import strings.StringDecoder
import com.b.w.ad.core.flyweight.extra.RewardVideoExtra
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo

class GroMoreRewardVideoAdapter(adInfo: AdSlotInfo) : TimeoutAdLoader(adInfo),
    GMRewardedAdLoadCallback, GMRewardedAdListener, RewardAd {

    var rewardAd: GMRewardAd? = null
    /**
     * Set by setRewardVerifyCallback; if it is never set, verified rewards are dropped.
     */
    var rewardCallback: RewardVerifyCallback? = null

    init {
        rewardAd = GMRewardAd(AdContext.context, adInfo.adId).also {
            it.setRewardAdListener(this@GroMoreRewardVideoAdapter)
        }
    }

    override fun loadAd() {
        rewardAd?.loadAd(slotBuilder(), this)
    }

    override fun slotBuilder(): GMAdSlotRewardVideo {
        // Reward name and amount come from the optional JSON extra; a parse failure falls back to defaults
        val extra = try {
            // A missing extraJson gives null without parsing; the try also catches a malformed or
            // mismatched JSON string, so a bad extra does not stop the load.
            adInfo.extraJson?.let {
                JsonHelper.instance.adapter(RewardVideoExtra::class.java).fromJson(it)
            }
        } catch (e: Exception) {
            null
        }
        return GMAdSlotRewardVideo.Builder()
            .setUserID(AdContext.getConfig().userInfo.getUserId())
            .setMuted(false)
            .setVolume(1f)
            .setGMAdSlotGDTOption(
                GMAdOptionUtil.getGMAdSlotGDTOption()
                    .setGDTAutoPlayMuted(false)
                    .build()
            )
            .setGMAdSlotBaiduOption(
                GMAdOptionUtil.getGMAdSlotBaiduOption()
                    .build()
            )
            .setRewardName(extra?.rewardName ?: "")
            .setRewardAmount(extra?.rewardAmount ?: 0)
            .setOrientation(1)
            .build()
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
        AdTracker.track("", "", activity, "", "", parentView)
        rewardAd?.showRewardAd(activity)
    }

    override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
        rewardCallback = onRewardVerifyCallback
    }

    override fun destroy() {
        // Base teardown runs first; afterwards the null field turns later load and show calls and
        // the show and click callbacks into no-ops.
        super.destroy()
        rewardAd?.destroy()
        rewardAd = null
    }

    // ===================== 回调 =====================

    override fun onRewardVideoAdLoad() {
        onLoadedWithPrice(
            StringDecoder.decode("", ""),
            AdEcpmUtil.extract(rewardAd)
        )
    }

    override fun onRewardVideoCached() {}

    override fun onRewardVideoLoadFail(adError: AdError) {
        failLoadWith(adError.code, adError.message)
    }

    override fun onRewardedAdShow() {
        rewardAd?.let {
            // The ecpm is scaled by 100 as text: a preEcpm of 2 becomes "200.0", and a missing
            // showEcpm or preEcpm becomes "0.0".
            notifyShown(
                it.getPlatformCode(),
                it.showEcpm.adNetworkRitId,
                ((it.showEcpm?.preEcpm?.toDouble() ?: 0.0) * 100).toString()
            )
        }
    }

    override fun onRewardClick() {
        rewardAd?.let {
            onClicked(
                it.getPlatformCode(),
                it.showEcpm.adNetworkRitId,
                ((it.showEcpm?.preEcpm?.toDouble() ?: 0.0) * 100).toString()
            )
        }
    }

    override fun onRewardedAdShowFail(adError: AdError) {
        failRender(adError.code, adError.message)
    }

    override fun onRewardVerify(rewardItem: RewardItem) {
        // Only a verified reward reaches the callback, and the RewardItem itself is not passed on.
        if (rewardItem.verified) rewardCallback?.onRewardVerify()
    }

    override fun onRewardedAdClosed() {
        onClosed()
    }

    override fun onVideoComplete() {}
    override fun onVideoError() {
        // Reported as an unknown render error, separate from onRewardedAdShowFail, which carries
        // the SDK's code and message.
        onRenderFailed(AdErrorUnknown())
    }

    override fun onSkippedVideo() {}
}
