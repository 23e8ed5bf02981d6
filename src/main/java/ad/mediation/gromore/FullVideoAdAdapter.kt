/*
 * Adapts a mediation SDK full-screen video ad to the TimeoutAdLoader flow. The SDK ad object is
 * created up front with this adapter as its listener, and loadAd sends the slot from slotBuilder
 * with this adapter as the load callback. SDK events are then forwarded to the base class: load
 * success with price data, load and show failures, show, click and close. After destroy the field
 * is null, so loading, showing and the click and show callbacks do nothing.
 */
package ad.mediation.gromore

import core.AdContext
import app.ad.flyweight.AdTracker
import ecpm.AdEcpmUtil
import errors.AdErrorUnknown
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.FullScreenAdCallback
import app.ad.flyweight.ShowCallback
import strings.StringDecoder

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.ViewGroup

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo

class FullVideoAdAdapter(adInfo: AdSlotInfo) :
	TimeoutAdLoader(adInfo),
	FullScreenAdCallback,
	GMFullVideoAdLoadCallback,
	GMFullVideoAdListener {

	/**
	 * The field is nullable so that destroy can drop it, and every use goes through ?. so that
	 * calls made after destroy are skipped.
	 */
	var fullVideoAd: GMFullVideoAd? = GMFullVideoAd(AdContext.context, adInfo.adId)

	init {
		// The listener is registered once here, so show, click, close and video-error events reach
		// this adapter without loadAd setting it again.
		fullVideoAd?.setFullVideoAdListener(this)
	}

	override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
		AdTracker.track("", "", activity, "", "", parentView)
		fullVideoAd?.showFullAd(activity)
	}

	override fun loadAd() {
		fullVideoAd?.loadAd(slotBuilder(), this)
	}

	/**
	 * Each request carries the configured user ID and portrait orientation. The per-network option
	 * objects start from SDK defaults, and autoplay muting is turned off.
	 */
	override fun slotBuilder(): GMAdSlotFullVideo {
		return GMAdSlotFullVideo.Builder()
			.setGMAdSlotGDTOption(
				GMAdOptionUtil
				.getGMAdSlotGDTOption()
				.setGDTAutoPlayMuted(false)
				.build()
			)
			.setGMAdSlotBaiduOption(
				GMAdOptionUtil
				.getGMAdSlotBaiduOption()
				.build()
			)
			.setUserID(AdContext.getConfig().userInfo.getUserId()) // 用户的ID
			.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
			.build()
	}

	public override fun destroy() {
		// Base cleanup runs first, then the SDK ad is released. Nulling the field stops later
		// callbacks from touching the released object.
		super.destroy()
		fullVideoAd?.destroy()
		fullVideoAd = null
	}


	override fun onFullVideoAdClick() {
		fullVideoAd?.let {
			val mediateId = it.getPlatformCode()
			val rid = it.showEcpm?.adNetworkRitId
			// preEcpm is scaled by 100 before it is reported. For example, 12.5 becomes the string
			// "1250.0", and a missing show eCPM gives "0.0".
			val ecpm = (it.showEcpm?.preEcpm?.toDouble() ?: 0.0) * 100
			onClicked(mediateId, rid, ecpm.toString())
		}
	}

	override fun onFullVideoAdClosed() {
		onClosed()
	}

	override fun onFullVideoAdLoad() {
		// Success is reported with the price map that AdEcpmUtil extracts from the ad at the
		// moment the SDK reports the load.
		onLoadedWithPrice(StringDecoder.decode("", ""), AdEcpmUtil.extract(fullVideoAd))
	}

	override fun onFullVideoAdShow() {
		fullVideoAd?.let {
			val mediateId = it.getPlatformCode()
			val rid = it.showEcpm?.adNetworkRitId
			val ecpm = (it.showEcpm?.preEcpm?.toDouble() ?: 0.0) * 100
			notifyShown(mediateId, rid, ecpm.toString())
		}
	}

	override fun onFullVideoAdShowFail(adError: AdError) {
		// Show failures go to failRender and load failures go to failLoadWith, each with the SDK's
		// code and message unchanged.
		failRender(adError.code, adError.message)
	}

	/**
	 * Cache, reward, skip and completion events are accepted but not forwarded.
	 */
	override fun onFullVideoCached() {
	}

	override fun onFullVideoLoadFail(adError: AdError) {
		failLoadWith(adError.code, adError.message)
	}

	override fun onRewardVerify(rewardItem: RewardItem) {
	}

	override fun onSkippedVideo() {
	}

	override fun onVideoComplete() {
	}

	override fun onVideoError() {
		// A playback error carries no SDK details, so a generic unknown error is reported as a
		// render failure.
		onRenderFailed(AdErrorUnknown())
	}
}
