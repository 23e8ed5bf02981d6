/*
 * Wraps one GroMore full-screen interstitial for the app's ad loader. The constructor creates the
 * SDK ad and registers this adapter as its event listener. loadAd then requests the ad with the
 * slot from slotBuilder, passing this adapter as the load callback, and doShow shows it on an
 * activity. SDK callbacks map onto the base loader's hooks: a load gives onLoadedWithPrice, load
 * and show failures give failLoadWith and failRender, and show, click and close give notifyShown,
 * onClicked and onClosed. Every step shares the nullable interstitialAd, which destroy clears.
 */
package ad.mediation.gromore

import app.ad.flyweight.AdTracker
import core.AdContext
import ecpm.AdEcpmUtil
import errors.AdErrorUnknown
import android.app.Activity
import android.view.ViewGroup
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.FullScreenAdCallback
import app.ad.flyweight.ShowCallback
import strings.StringDecoder
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull

class GroMoreInterstitialFullAdapter(adInfo: AdSlotInfo) : TimeoutAdLoader(adInfo),
    FullScreenAdCallback, GMInterstitialFullAdLoadCallback, GMInterstitialFullAdListener {

    /**
     * Null only after destroy; every use goes through a safe call, so later loads, shows and show
     * or click callbacks do nothing.
     */
    var interstitialAd: GMInterstitialFullAd? = null

    init {
        interstitialAd = GMInterstitialFullAd(AdContext.context, adInfo.adId).also {
            // The listener is registered before any load, so show, click and close events of the
            // shown ad reach this adapter.
            it.setAdInterstitialFullListener(this@GroMoreInterstitialFullAdapter)
        }
    }

    override fun loadAd() {
        interstitialAd?.loadAd(slotBuilder(), this)
    }

    override fun slotBuilder(): GMAdSlotInterstitialFull =
        GMAdSlotInterstitialFull.Builder()
            .setGMAdSlotGDTOption(
                GMAdOptionUtil.getGMAdSlotGDTOption()
                    .setGDTAutoPlayMuted(false)
                    .build()
            )
            .setGMAdSlotBaiduOption(
                GMAdOptionUtil.getGMAdSlotBaiduOption()
                    .build()
            )
            .setImageAdSize(640, 480)
            .setVolume(0.5f)
            .setMuted(false)
            .setUserID(AdContext.getConfig().userInfo.getUserId())
            .setOrientation(1)
            .build()

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
        AdTracker.track("", "", activity, "", "", parentView)
        interstitialAd?.showAd(activity)
    }

    // ===================== 回调 =====================

    override fun onInterstitialFullLoad() {
        // The price is read by AdEcpmUtil.extract from the ad only once the SDK reports the load.
        onLoadedWithPrice(
            StringDecoder.decode("", ""),
            AdEcpmUtil.extract(interstitialAd)
        )
    }

    override fun onInterstitialFullCached() {}

    override fun onInterstitialFullLoadFail(adError: AdError) {
        failLoadWith(adError.code, adError.message)
    }

    override fun onInterstitialFullShow() {
        interstitialAd?.let {
            // The ecpm is scaled by 100 and sent as text: a preEcpm of 1.5 gives "150.0", and a
            // missing showEcpm or preEcpm gives "0.0".
            notifyShown(
                it.getPlatformCode(),
                it.showEcpm.adNetworkRitId,
                ((it.showEcpm?.preEcpm?.toDouble() ?: 0.0) * 100).toString()
            )
        }
    }

    override fun onInterstitialFullClick() {
        interstitialAd?.let {
            onClicked(
                it.getPlatformCode(),
                it.showEcpm.adNetworkRitId,
                ((it.showEcpm?.preEcpm?.toDouble() ?: 0.0) * 100).toString()
            )
        }
    }

    override fun onInterstitialFullClosed() {
        onClosed()
    }

    override fun onInterstitialFullShowFail(adError: AdError) {
        failRender(adError.code, adError.message)
    }

    override fun onAdOpened() {}
    override fun onAdLeftApplication() {}

    override fun onVideoComplete() {}
    override fun onVideoError() {
        // A video error reports an unknown render error without the SDK's code, unlike
        // onInterstitialFullShowFail, which passes code and message on.
        onRenderFailed(AdErrorUnknown())
    }
    override fun onSkippedVideo() {}

    override fun onRewardVerify(rewardItem: RewardItem) {}

    override fun destroy() {
        // The base class is torn down first, then the SDK ad is destroyed and the field cleared so
        // nothing reaches it again.
        super.destroy()
        interstitialAd?.destroy()
        interstitialAd = null
    }
}
