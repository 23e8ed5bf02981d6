/*
 * Adapts a mediation SDK interstitial ad to the TimeoutAdLoader flow. The SDK ad object is created
 * with this adapter as its listener, and loadAd requests a fixed-size image slot. Load, show,
 * click and close events are forwarded to the base class, with price data attached on load. The
 * SDK object is released either by destroy or when the hosting activity is destroyed, and once it
 * is released the field-based calls become no-ops.
 */
package ad.mediation.gromore

import core.AdContext
import app.ad.flyweight.AdTracker
import ecpm.AdEcpmUtil
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.InterstitialAdCapability
import app.ad.flyweight.ShowCallback
import strings.StringDecoder

import android.app.Activity
import android.view.ViewGroup

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial

class InterstitialAdAdapter(adInfo: AdSlotInfo) :
	TimeoutAdLoader(adInfo),
	InterstitialAdCapability,
	GMInterstitialAdLoadCallback,
	GMInterstitialAdListener {

	/**
	 * The field is nullable because both release paths clear it, and each use is guarded with ?.
	 */
	var interstitialAd: GMInterstitialAd? = GMInterstitialAd(AdContext.context, adInfo.adId)

	init {
		// The listener is registered at construction, before any load, so no event can arrive
		// unhandled.
		interstitialAd?.setAdInterstitialListener(this)
	}

	override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
		AdTracker.track("", "", activity, "", "", parentView)
		interstitialAd?.showAd(activity)
	}

	override fun loadAd() {
		interstitialAd?.loadAd(slotBuilder(), this)
	}

	/**
	 * A 640 by 480 image size is requested, and the per-network options use SDK defaults with
	 * autoplay muting turned off.
	 */
	override fun slotBuilder(): GMAdSlotInterstitial {
		return GMAdSlotInterstitial.Builder().setImageAdSize(640, 480)
			.setGMAdSlotGDTOption(
				GMAdOptionUtil
					.getGMAdSlotGDTOption()
					.setGDTAutoPlayMuted(false)
					.build()
			) //设置广点通SDK的选项
			.setGMAdSlotBaiduOption(
				GMAdOptionUtil
					.getGMAdSlotBaiduOption()
					.build()
			) //设置百度SDK的选项
			.build()
	}

	/**
	 * The release steps match onActivityDestroy below. If both run, the second finds the field
	 * null and skips the SDK destroy.
	 */
	public override fun destroy() {
		super.destroy()
		interstitialAd?.destroy()
		interstitialAd = null
	}

	/**
	 * This releases the ad when the activity goes away, even if destroy is never called.
	 */
	override fun onActivityDestroy() {
		super.onActivityDestroy()
		interstitialAd?.destroy()
		interstitialAd = null
	}

	/**
	 * Leaving the app and opening the ad are not forwarded.
	 */
	override fun onAdLeftApplication() {
	}

	override fun onAdOpened() {
	}

	override fun onInterstitialAdClick() {
		interstitialAd?.let {
			val mediateId = it.getPlatformCode()
			val rid = it.showEcpm?.adNetworkRitId
			// The eCPM is scaled by 100, so 3.2 is reported as "320.0". With no show eCPM, "0.0"
			// is reported.
			val ecpm = (it.showEcpm?.preEcpm?.toDouble() ?: 0.0) * 100
			onClicked(mediateId, rid, ecpm.toString())
		}
	}

	override fun onInterstitialClosed() {
		onClosed()
	}

	override fun onInterstitialLoad() {
		// Price data is read from the loaded interstitial when the SDK signals success.
		onLoadedWithPrice(StringDecoder.decode("", ""), AdEcpmUtil.extract(interstitialAd))
	}

	/**
	 * The SDK code and message pass through unchanged, here for load failures and below for show
	 * failures.
	 */
	override fun onInterstitialLoadFail(adError: AdError) {
		failLoadWith(adError.code, adError.message)
	}

	override fun onInterstitialShow() {
		interstitialAd?.let {
			val mediateId = it.getPlatformCode()
			val rid = it.showEcpm?.adNetworkRitId
			val ecpm = (it.showEcpm?.preEcpm?.toDouble() ?: 0.0) * 100
			// The show report carries the same platform code, network id and scaled eCPM as a
			// click.
			notifyShown(mediateId, rid, ecpm.toString())
		}
	}

	override fun onInterstitialShowFail(adError: AdError) {
		failRender(adError.code, adError.message)
	}
}
