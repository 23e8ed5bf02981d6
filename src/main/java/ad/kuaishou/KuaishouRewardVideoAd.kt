/*
 * Adapts a Kuaishou SDK rewarded video to the app's ad session. request asks the SDK's load
 * manager for the slot's scene, with this object as the load listener. On success the first ad in
 * the list is kept, and this object becomes its interaction listener. Load, show and click are
 * reported with the ad's ecpm times 100, passed through formatEcpm. Closing the page closes the
 * session, and the SDK's final reward verification goes to the callback given to
 * setRewardVerifyCallback.
 */
package ad.kuaishou

import errors.NoAdError
import app.ad.flyweight.RewardAd
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.RewardVerifyCallback
import app.ad.flyweight.ShowCallback
import android.app.Activity
import android.view.ViewGroup
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsVideoPlayConfig

/**
 * 快手激励视频广告类。
 *
 * @param adInfo 广告信息。
 */
class KuaishouRewardVideoAd(
    adInfo: AdSlotInfo
) : KuaishouAdBase(adInfo), KsLoadManager.RewardVideoAdListener, KsRewardVideoAd.RewardAdInteractionListener, RewardAd {
    /**
     * Set only by onRewardVideoAdLoad. While it is null, doShow does nothing and every price
     * lookup falls back to an ecpm of 0.
     */
    private var rewardVideoAd: KsRewardVideoAd? = null
    /**
     * Stays null until setRewardVerifyCallback is called; a reward verified before then is
     * dropped.
     */
    private var mOnReward: RewardVerifyCallback? = null // 奖励验证回调

    override fun setRewardVerifyCallback(onReward: RewardVerifyCallback) {
        mOnReward = onReward
    }

    /**
     * 请求广告加载。
     */
    override fun request() {
        super.request()
        // If getLoadManager answers null, the SDK is never asked, so neither onError nor
        // onRewardVideoAdLoad is reached from this call.
        KsAdSDK.getLoadManager()?.loadRewardVideoAd(scene, this)
    }

    /**
     * 显示广告。
     */
    override fun doShow(activity: Activity, parentView: ViewGroup, callback: ShowCallback?) {
        // A default play config, built fresh for each show.
        val config = KsVideoPlayConfig.Builder().build() // 视频播放配置
        // Plays only an ad kept by an earlier successful load.
        rewardVideoAd?.showRewardVideoAd(activity, config)
    }

    /**
     * 广告点击事件。
     */
    override fun onAdClicked() {
        // A missing ad counts as ecpm 0. An ecpm of 350, for example, reaches formatEcpm as 35000.
        onClickedWithPrice(formatEcpm((rewardVideoAd?.ecpm ?: 0) * 100))
    }

    /**
     * 广告页面关闭事件。
     */
    override fun onPageDismiss() {
        onClosed()
    }

    /**
     * 视频开始播放事件。
     */
    override fun onVideoPlayStart() {
        // The start of playback, not the load, is what counts as the ad being shown.
        notifyShownWithPrice(formatEcpm((rewardVideoAd?.ecpm ?: 0) * 100))
    }

    /**
     * 广告素材视频播放完成事件。
     */
    override fun onVideoPlayEnd() {}

    /**
     * 视频播放出错事件。
     *
     * @param what 错误码。
     * @param extra 错误详细信息。
     */
    override fun onVideoPlayError(what: Int, extra: Int) {}

    /**
     * 触发最终奖励事件。
     */
    override fun onRewardVerify() {
        // Without a callback the reward is ignored.
        if (mOnReward != null) {
            mOnReward!!.onRewardVerify()
        }
    }

    /**
     * 分阶段奖励验证回调。
     *
     * @param currentRewardStep 当前步阶数。
     * @param totalRewardStep 总步阶数。
     */
    override fun onRewardStepVerify(currentRewardStep: Int, totalRewardStep: Int) {}

    /**
     * 跳过视频播放的回调。
     */
    override fun onVideoSkipToEnd(duration: Long) {}

    /**
     * 额外奖励验证回调。
     */
    override fun onExtraRewardVerify(verifyType: Int) {}

    /**
     * 请求广告错误回调。
     *
     * @param code  错误码。
     * @param msg  错误信息。
     */
    override fun onError(code: Int, msg: String?) {
        failLoadWith(code, msg)
    }

    /**
     * 请求广告成功回调。
     *
     * @param adList 请求返回的广告Item列表。
     */
    override fun onRewardVideoAdLoad(adList: List<KsRewardVideoAd>?) {
        // A null list and an empty list both count as no fill and fail with NoAdError.
        if (null == adList || adList.isEmpty()) {
            failLoad(NoAdError())
        } else {
            // The break keeps only the first element. Registering the listener is what routes
            // clicks, playback and reward events back into this object.
            for (ad in adList) {
                this.rewardVideoAd = ad
                ad?.setRewardAdInteractionListener(this)
                // Reads the price from the ad just kept, so a null first element yields ecpm 0.
                onLoadedWithPrice(formatEcpm((rewardVideoAd?.ecpm ?: 0) * 100))
                break
            }
        }
    }

    /**
     * 广告结果回调。
     *
     * @param result 广告列表。
     */
    override fun onRewardVideoResult(result: List<KsRewardVideoAd>?) {}
}
