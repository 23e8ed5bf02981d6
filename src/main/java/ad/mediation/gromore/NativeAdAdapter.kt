/*
 * Loads one native express ad through the mediation SDK and places its rendered view in a
 * container supplied by the caller. loadAd requests a single ad through the unified loader.
 * onAdLoaded keeps the first ad, saves its price data, subscribes to its events and starts
 * rendering. Success is reported only from onRenderSuccess, so a render failure surfaces as a load
 * failure. doShow moves the express view into the given parent, and picking a dislike option
 * reports the ad as closed.
 */
package ad.mediation.gromore

import core.AdContext
import app.ad.flyweight.AdTracker
import ecpm.AdEcpmUtil
import errors.NoAdError
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.NativeAdCallback
import app.ad.flyweight.ShowCallback
import strings.StringDecoder

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMDislikeCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative

class NativeAdAdapter(adInfo: AdSlotInfo) :
	TimeoutAdLoader(adInfo),
	NativeAdCallback,
	GMNativeAdLoadCallback,
	GMNativeExpressAdListener,
	GMDislikeCallback {

	/**
	 * This loader issues the request, while nativeAd below holds the ad it returns.
	 */
	var unifiedNativeAd: GMUnifiedNativeAd? =
		GMUnifiedNativeAd(AdContext.context, adInfo.adId)
	var nativeAd: GMNativeAd? = null
	/**
	 * The price data is captured at load time and reported later, once rendering succeeds.
	 */
	var adInfoMap: Map<*, *>? = null

	override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
		AdTracker.track("", "", activity, "", "", parentView)
		val expressView = nativeAd?.expressView
		// An Android view can have only one parent, so the view is detached from any earlier
		// container first. Without this, addView would throw.
		if (expressView?.parent != null) {
			val viewGroup = expressView.parent as ViewGroup
			viewGroup.removeView(expressView)
		}
		// Dislike choices made in this activity are routed to onSelected and the other callbacks
		// below.
		nativeAd?.setDislikeCallback(activity, this)
		// The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the ad fills the width and
		// takes its own height.
		parentView.addView(expressView, ViewGroup.LayoutParams(-1, -2))
	}

	override fun loadAd() {
		unifiedNativeAd?.loadAd(slotBuilder(), this)
	}

	override fun slotBuilder(): GMAdSlotNative {
		// 未设置宽度时使用屏幕宽度
		val configuredWidth = adInfo.width
		// The pixel width is converted to dp and then truncated to Int when it is passed to
		// setImageAdSize.
		val imageSize = AdContext.pxToDp(
			if (configuredWidth == 0) AdContext.getScreenWidth() else configuredWidth
		)
		return GMAdSlotNative.Builder() //百度相关的扩展参数
			.setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) //gdt相关的扩展参数
			.setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
			.setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
			.setImageAdSize(imageSize.toInt(), 0)
			.setAdCount(1)
			.build()
	}

	public override fun destroy() {
		super.destroy()
		unifiedNativeAd?.destroy()
		unifiedNativeAd = null
	}

	override fun onAdClick() {
		nativeAd?.let {
			val mediateId = it.getNativePlatformCode()
			val rid = it.showEcpm?.adNetworkRitId
			val ecpm = (it.showEcpm?.preEcpm?.toDouble() ?: 0.0) * 100
			onClicked(mediateId, rid, ecpm.toString())
		}
	}

	override fun onAdLoaded(ads: MutableList<GMNativeAd>) {
		// An empty result fails with NoAdError. Otherwise nativeAd would stay null and no render
		// callback would ever follow.
		if(ads.isEmpty()) {
			failLoad(NoAdError())
			return
		}
		// The break makes the loop take only the first ad.
		for (p in ads) {
			adInfoMap = AdEcpmUtil.extract(p)
			nativeAd = p
			p.setNativeAdListener(this@NativeAdAdapter)
			break
		}
		// Render results arrive through onRenderSuccess or onRenderFail.
		nativeAd?.render()
	}

	override fun onAdLoadedFail(adError: AdError) {
		failLoadWith(adError.code, adError.message)
	}

	override fun onAdShow() {
		nativeAd?.let {
			val mediateId = it.getNativePlatformCode()
			val rid = it.showEcpm?.adNetworkRitId
			val ecpm = (it.showEcpm?.preEcpm?.toDouble() ?: 0.0) * 100
			notifyShown(mediateId, rid, ecpm.toString())
		}
	}

	override fun onRenderSuccess(width: Float, height: Float) {
		onLoadedWithPrice(StringDecoder.decode("", ""), adInfoMap)
	}

	override fun onRenderFail(view: View?, msg: String?, code: Int) {
		// Loaded has not been reported yet at this point, so a render error is reported as a load
		// failure.
		failLoadWith(code, msg)
	}

	override fun onSelected(position: Int, value: String?) {
		// Any dislike option, whatever its position or value, closes the ad.
		onClosed()
	}

	/**
	 * Opening or cancelling the dislike dialog, and refusing, are not forwarded.
	 */
	override fun onShow() {
	}

	override fun onCancel() {
	}

	override fun onRefuse() {
	}
}
