/*
 * Loads and shows a Pangle full-screen video ad for the flyweight ad framework. request loads
 * through adNative with this adapter as listener, so the SDK answers with onFullScreenVideoAdLoad
 * or onError. On load, values are read from the ad object and logged, the ad is stored, listeners
 * are registered and onLoadedWithPrice reports it. doShow can only show something after that
 * callback has run.
 */
package app.ad.pangle

import app.ad.flyweight.AdTracker
import adgather.AdJsonWrapper
import strings.StringDecoder
import logging.Logger
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.FlyweightAdSession
import app.ad.flyweight.FullScreenAdCallback
import app.ad.flyweight.ShowCallback

import android.app.Activity
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

import java.util.ArrayList

import org.json.JSONObject

/**
 * Pangle ▌全屏视频广告 Adapter
 */
class FullScreenVideoAdapter(adInfo: AdSlotInfo) : PangleAd(adInfo), FullScreenAdCallback,
    TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    /**
     * This is set only in onFullScreenVideoAdLoad and cleared in destroy. While it is null, doShow
     * does nothing and show and click events are dropped.
     */
    private var fullScreenAd: TTFullScreenVideoAd? = null

    override fun request() {
        super.request()
        // If adNative is null, no load starts and none of the load callbacks fire.
        adNative?.loadFullScreenVideoAd(createAdSlot(), this)
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
        AdTracker.track("","",activity,"","",parentView)
        fullScreenAd?.showFullScreenVideoAd(activity)
    }

    override fun createAdSlot(): AdSlot {
        return AdSlot.Builder()
            .setCodeId(adInfo.adId)
            .setSupportDeepLink(true)
            .setOrientation(1)
            .build()
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        // This wraps the loaded ad and goes into one member by a decoded key. The four values
        // below are read as strings only for logging.
        val jsonWrapper = AdJsonWrapper.wrap(ad as Any)[StringDecoder.decode("", "")]
        val firstValue = jsonWrapper[StringDecoder.decode("", "")].asString()
        val secondValue = jsonWrapper[StringDecoder.decode("", "")].asString()
        val thirdValue = jsonWrapper[StringDecoder.decode("", "")].asString()
        val fourthValue = jsonWrapper[StringDecoder.decode("", "")].asString()
        Logger.logger.withTag(StringDecoder.decode("", "")).log(
            StringDecoder.decode("", "") + firstValue
                    + StringDecoder.decode("", "") + secondValue
                    + StringDecoder.decode("", "") + thirdValue
                    + StringDecoder.decode("", "") + fourthValue
        )

        // Only the first element of this list member is read. An absent or empty list is skipped.
        jsonWrapper[StringDecoder.decode("", "")].`as`(ArrayList::class.java)?.let {
            if (it.isNotEmpty()) {
                val itemValue = AdJsonWrapper.wrap(it[0] as Any)[StringDecoder.decode("", "")].asString()
                Logger.logger.withTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + itemValue)
            }
        }
        // Parsing the member as JSON can fail. Any Throwable is swallowed, so the extras logging
        // cannot stop the ad from being stored and reported.
        try {
            val jsonObject = JSONObject(jsonWrapper[StringDecoder.decode("", "")].asString())
            val firstExtra = jsonObject.optString(StringDecoder.decode("", ""))
            val secondExtra = jsonObject.optString(StringDecoder.decode("", ""))
            val thirdExtra = jsonObject.optString(StringDecoder.decode("", ""))
            val fourthExtra = jsonObject.optString(StringDecoder.decode("", ""))
            Logger.logger.withTag(StringDecoder.decode("", "")).log(
                StringDecoder.decode("", "") + firstExtra
                        + StringDecoder.decode("", "") + secondExtra
                        + StringDecoder.decode("", "") + thirdExtra
                        + StringDecoder.decode("", "") + fourthExtra
            )
        } catch (_: Throwable) {
        }

        // The ad is stored before listeners are set and before the load is reported. Because of
        // this order, doShow and the show and click guards already see a non-null ad after
        // onLoadedWithPrice.
        fullScreenAd = ad
        fullScreenAd?.setShowDownLoadBar(true)
        fullScreenAd?.setFullScreenVideoAdInteractionListener(this)
        fullScreenAd?.setDownloadListener(AppDownloadListener())
        onLoadedWithPrice(StringDecoder.decode("", ""))
    }

    override fun onAdShow() {
        if (null != fullScreenAd) {
            notifyShownDefault()
        }
    }

    override fun onFullScreenVideoCached() {
    }

    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
    }

    override fun onAdVideoBarClick() {
        if (null != fullScreenAd) {
            onClickedDefault()
        }
    }

    override fun onAdClose() {
        // Close is forwarded even when no ad is held, unlike show and click.
        onClosed()
    }

    override fun onVideoComplete() {
    }

    override fun onSkippedVideo() {
    }

    override fun onError(code: Int, msg: String?) {
        // SDK load failures pass their code and message to the base failure path.
        failLoadWith(code, msg)
    }

    override fun destroy() {
        super.destroy()
        // Clearing the ad after the base cleanup turns later doShow calls into no-ops.
        fullScreenAd = null
    }

}
