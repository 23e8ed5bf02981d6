/*
 * Tracks one ad slot from request through load, show, click, close, render failure or destroy. It
 * keeps a numeric adState, elapsed-realtime timestamps and a per-instance sessionId that every
 * report carries. Subclasses supply doShow, and platform adapters call the load, show, click,
 * close and failure entry points. Each entry point logs, updates state where it applies, notifies
 * the registered load or show callbacks, and sends an event to the configured eventReporter when
 * one is set. Load callbacks are dropped after the first load result, while show callbacks persist
 * for later show, click, close and render events. Reward and full-video sessions register activity
 * lifecycle callbacks on show and unregister them on close or destroy.
 */
package app.ad.flyweight

import codes.AdErrorCode
import core.AdContext
import errors.AdError
import logging.Logger
import platform.PlatformSupport
import strings.StringDecoder
import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import java.util.UUID
import kotlin.math.abs

abstract class FlyweightAdSession(val adInfo: AdSlotInfo) : AdFlyweight {
    /**
     * Taken from elapsedRealtime, so it counts from boot and ignores wall-clock changes.
     */
    override val createdAt: Long = SystemClock.elapsedRealtime()

    // 1 requested, 2 loaded, 3 showing, 4 clicked, 5 failed, 6 destroyed
    var adState: Int = 0
    /**
     * Set in onLoaded and used as the base for click and render-failure latencies.
     */
    var loadTime: Long = 0
    /**
     * Assigned only in onClicked, so it stays 0 for a session that is never clicked. onClosed
     * measures its logged duration from this value.
     */
    var showTime: Long = 0
    /**
     * Built on the first read of activityCallbacks, wrapping lifecycleCallback so that
     * activity-visible events reach the reporter. onClosed and destroy read it even for non-video
     * types, which creates the instance at that point.
     */
    val activityCallbacksLazy = lazy { ActivityCallbacks(lifecycleCallback) }
    private val lifecycleCallbackLazy = lazy { LifecycleCallback() }
    /**
     * Stays 0 until request() runs, and every load latency subtracts it.
     */
    var requestTime: Long = 0
    /**
     * As a set, adding an equal callback twice keeps one entry. onLoaded and failLoad clear it
     * after notifying, so each callback hears at most one load outcome.
     */
    val loadCallbacks: MutableSet<LoadCallback> = mutableSetOf()
    /**
     * Never cleared here, so a callback added once receives onShown, onClicked, onRenderFailed and
     * onClosed for the whole session.
     */
    val showCallbacks: MutableSet<ShowCallback> = mutableSetOf()
    /**
     * A random UUID per instance that ties this session's request, load, show, click and close
     * reports together.
     */
    val sessionId = UUID.randomUUID().toString()
    /**
     * The !! makes construction throw when adInfo.platform is null. onClicked may later overwrite
     * this with the platform id it reports, and onClosed passes the current value on.
     */
    var platformId = adInfo.platform!!.platformId
    var platformAdId = adInfo.adId
    /**
     * Integer part of the last parsed price from notifyShown or onClicked. For example, "3.9"
     * becomes 3, and a null or non-numeric price becomes 0.
     */
    var priceValue = 0

    /**
     * Reached only from show() and only while the activity is neither finishing nor destroyed.
     */
    protected abstract fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?)

    @CallSuper
    override fun show(activity: Activity, parentView: ViewGroup, flyweightShowCallback: ShowCallback?) {
        // A dead activity only gets a log line. State and callbacks stay untouched and doShow is
        // not called.
        if (!activity.isFinishing && !activity.isDestroyed) {
            adState = 3
            flyweightShowCallback?.let { showCallbacks.add(it) }
            Logger.withTag(StringDecoder.decode("", ""))
                .debug(StringDecoder.decode("", "") + this + StringDecoder.decode("", "") + sessionId)
            doShow(activity, parentView, flyweightShowCallback)
        } else {
            Logger.withTag(StringDecoder.decode("", ""))
                .debug(StringDecoder.decode("", "") + hashCode())
        }
        // Runs after both branches, so reward and full-video sessions register the lifecycle
        // callbacks even when the activity check failed.
        when (adInfo.adType) {
            AdLoader.REWARD,
            AdLoader.FULL_VIDEO ->
                (AdContext.context as? Application)?.registerActivityLifecycleCallbacks(activityCallbacks)
        }
    }

    @CallSuper
    override fun request() {
        // Also stamps requestTime, which the load report uses as its latency base.
        adState = 1
        Logger.withTag(StringDecoder.decode("", ""))
            .debug(StringDecoder.decode("", "") + this + StringDecoder.decode("", "") + sessionId)
        requestTime = SystemClock.elapsedRealtime()
        // Direct sessions fill the first platform and ad id pair with the configured ids.
        // Mediation sessions put them in the second pair and leave the first pair as 0 and "".
        if (!isMediation)
            AdContext.getConfig().eventReporter
                ?.reportRequest(
                    sessionId,
                    adInfo.zoneId,
                    adInfo.adType,
                    adInfo.platform!!.platformId,
                    adInfo.adId,
                    0,
                    "",
                    0
                )
        else
            AdContext.getConfig().eventReporter
                ?.reportRequest(sessionId, adInfo.zoneId, adInfo.adType, 0, "", adInfo.platform!!.platformId, adInfo.adId, 0)
    }

    override val state: Int
        get() = adState

    fun addLoadCallback(flyweightLoadCallback: LoadCallback) {
        loadCallbacks.add(flyweightLoadCallback)
    }

    fun addShowCallback(flyweightShowCallback: ShowCallback) {
        showCallbacks.add(flyweightShowCallback)
    }

    protected val isMediation
        get() = PlatformSupport.isMediation(adInfo.platform!!.platformId)

    /**
     * Notifies and clears the load callbacks before reporting. The reported latency is the time
     * since request(), or the time since boot if request() never ran.
     */
    fun failLoad(adError: AdError) {
        Logger.withTag(StringDecoder.decode("", ""))
            .warn(StringDecoder.decode("", "") + this + "" + adError + StringDecoder.decode("", "") + sessionId)
        adState = 5
        loadCallbacks.forEach { it.onFailed(adError) }
        loadCallbacks.clear()
        // Parts are concatenated as text, not added. For example, status 1, platform 7 and code
        // -23 give "1723", which becomes the long 1723. abs keeps a minus sign out of the middle
        // of the number.
        val errorCode = "${AdErrorCode.AD_REQUEST_FAILURE.status}${adInfo.platform?.platformId}${abs(adError.code.toLong())}"
        if (isMediation)
            AdContext.getConfig().eventReporter
                ?.reportLoad(
                    sessionId,
                    adInfo.zoneId,
                    adInfo.adType,
                    0,
                    "",
                    adInfo.platform!!.platformId,
                    adInfo.adId,
                    0,
                    errorCode.toLong(),
                    SystemClock.elapsedRealtime() - requestTime,
                    null
                )
        else
            AdContext.getConfig().eventReporter
                ?.reportLoad(
                    sessionId,
                    adInfo.zoneId,
                    adInfo.adType,
                    adInfo.platform!!.platformId,
                    adInfo.adId,
                    0,
                    "",
                    0,
                    errorCode.toLong(),
                    SystemClock.elapsedRealtime() - requestTime,
                    null
                )
    }

    /**
     * A null error code becomes 0 before it is wrapped in an AdError.
     */
    fun failLoadWith(errorCode: Int?, errorMessage: String?) {
        failLoad(AdError(errorCode ?: 0, errorMessage))
    }

    /**
     * A mediation session passes 0 and "" as the served platform and ad. A direct one passes its
     * own ids, so both id pairs in the load report match.
     */
    open fun onLoadedWithPrice(price: String, contentMap: Map<*, *>? = null) {
        if (isMediation) {
            onLoaded(0, "", price, contentMap)
        } else {
            onLoaded(adInfo.platform!!.platformId, adInfo.adId, price, contentMap)
        }
    }

    /**
     * The platformId and adId parameters fill the first id pair of the load report. The configured
     * ids always fill the second pair.
     */
    open fun onLoaded(platformId: Int, adId: String, price: String, contentMap: Map<*, *>? = null) {
        AdTracker.track(
            "",
            "",
            adId,
            "",
            "",
            price
        )
        // Marks the session loaded before callbacks run, so a callback that reads state sees 2.
        adState = 2
        loadTime = SystemClock.elapsedRealtime()
        Logger.withTag(StringDecoder.decode("", ""))
            .debug(
                StringDecoder.decode("", "") + this + StringDecoder.decode("", "") + (loadTime - requestTime) +
                    StringDecoder.decode("", "") + sessionId
            )
        // Load callbacks are cleared right after this loop, so a later failLoad or repeat onLoaded
        // reaches only callbacks added since.
        loadCallbacks.forEach { it.onLoaded() }
        loadCallbacks.clear()
        // The price is truncated to an int, so "12.7" reports 12 and an unparsable price reports
        // 0. The 1 sits in the slot where failLoad puts its error code.
        AdContext.getConfig().eventReporter
            ?.reportLoad(
                sessionId,
                adInfo.zoneId,
                adInfo.adType,
                platformId,
                adId,
                adInfo.platform!!.platformId,
                adInfo.adId,
                (price.toDoubleOrNull() ?: 0.0).toInt(),
                1,
                loadTime - requestTime,
                contentMap
            )
    }

    /**
     * Uses the configured platform and ad id, and a fixed decoded string as the price.
     */
    fun notifyShownDefault() {
        notifyShown(adInfo.platform?.platformId, adInfo.adId, StringDecoder.decode("", ""))
    }

    open fun notifyShown(platformId: Int?, platformAdId: String?, price: String?) {
        val logger = Logger.withTag(StringDecoder.decode("", ""))
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        builder.append(this)
        builder.append(StringDecoder.decode("", ""))
        builder.append(adState)
        logger.debug(builder.append(sessionId).toString())
        // Leaves adState unchanged. Only the price and the listeners are affected here.
        priceValue = price?.toDoubleOrNull()?.toInt() ?: 0
        showCallbacks.forEach { it.onShown() }
        // On the mediation path, the !! means platformId and platformAdId must be non-null or the
        // report throws. The direct path ignores both parameters.
        if (isMediation)
            AdContext.getConfig().eventReporter
                ?.reportShown(
                    sessionId,
                    adInfo.zoneId,
                    adInfo.adType,
                    platformId!!,
                    platformAdId!!,
                    adInfo.platform!!.platformId,
                    adInfo.adId,
                    price?.toDoubleOrNull()?.toInt() ?: 0,
                    0
                )
        else
            AdContext.getConfig().eventReporter
                ?.reportShown(
                    sessionId,
                    adInfo.zoneId,
                    adInfo.adType,
                    adInfo.platform!!.platformId,
                    adInfo.adId,
                    0,
                    "",
                    price?.toDoubleOrNull()?.toInt() ?: 0,
                    0
                )
    }

    fun notifyShownWithPrice(price: String) {
        notifyShown(adInfo.platform?.platformId, adInfo.adId, price)
    }

    /**
     * Unregisters the activity callbacks first, then passes listeners the current platformId,
     * platformAdId and priceValue, which onClicked may have overwritten. adState is not changed.
     */
    fun onClosed() {
        val endTime = SystemClock.elapsedRealtime()
        (AdContext.context as? Application)?.unregisterActivityLifecycleCallbacks(activityCallbacks)
        val logger = Logger.withTag(StringDecoder.decode("", ""))
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        builder.append(this)
        builder.append(StringDecoder.decode("", ""))
        builder.append(endTime - showTime)
        builder.append(StringDecoder.decode("", ""))
        builder.append(adState)
        logger.debug(builder.append(sessionId).toString())
        // Show callbacks are kept after the close, so the same listeners still receive any later
        // event.
        showCallbacks.forEach { listener ->
            listener.onClosed(sessionId, adInfo.zoneId, platformId, platformAdId, priceValue.toLong(), activityCallbacks.activityStartTime)
        }
        if (isMediation)
            AdContext.getConfig().eventReporter
                ?.reportClosed(sessionId, adInfo.zoneId, adInfo.adType, 0, "", adInfo.platform!!.platformId, adInfo.adId, 0, 0)
        else
            AdContext.getConfig().eventReporter
                ?.reportClosed(sessionId, adInfo.zoneId, adInfo.adType, adInfo.platform!!.platformId, adInfo.adId, 0, "", 0, 0)
    }

    fun onClickedDefault() {
        onClicked(adInfo.platform?.platformId, adInfo.adId, StringDecoder.decode("", ""))
    }

    /**
     * Updates the session's platformId only when the platform supplies one, and platformAdId only
     * when it is non-empty. This keeps the configured values as fallbacks for onClosed.
     */
    open fun onClicked(platformId: Int?, platformAdId: String?, price: String?) {
        platformId?.let { this.platformId = it }
        if (!platformAdId.isNullOrEmpty()) this.platformAdId = platformAdId
        adState = 4
        // Records the click time. The reported latency is click time minus load time.
        showTime = SystemClock.elapsedRealtime()
        Logger.withTag(StringDecoder.decode("", ""))
            .debug(
                StringDecoder.decode("", "") + this + StringDecoder.decode("", "") + (showTime - loadTime) +
                    StringDecoder.decode("", "") + platformId +
                    StringDecoder.decode("", "") + platformAdId +
                    StringDecoder.decode("", "") + price +
                    StringDecoder.decode("", "") + sessionId
            )
        showCallbacks.forEach { listener -> listener.onClicked() }

        // Only reward and full-video sessions report an activity start time, because only they
        // register the activity callbacks in show().
        val activityStartTime = when (adInfo.adType) {
            AdLoader.REWARD, AdLoader.FULL_VIDEO -> activityCallbacks.activityStartTime
            else -> 0L
        }
        priceValue = price?.toDoubleOrNull()?.toInt() ?: 0
        // As in notifyShown, the mediation branch requires non-null platformId and platformAdId.
        if (isMediation)
            AdContext.getConfig().eventReporter
                ?.reportEvent(
                    sessionId,
                    adInfo.zoneId,
                    adInfo.adType,
                    platformId!!,
                    platformAdId!!,
                    adInfo.platform!!.platformId,
                    adInfo.adId,
                    priceValue,
                    1,
                    showTime - loadTime,
                    activityStartTime,
                    activityCallbacks.activityResumeTime
                )
        else
            AdContext.getConfig().eventReporter
                ?.reportEvent(
                    sessionId,
                    adInfo.zoneId,
                    adInfo.adType,
                    adInfo.platform!!.platformId,
                    adInfo.adId,
                    0,
                    "",
                    priceValue,
                    1,
                    showTime - loadTime,
                    activityStartTime,
                    activityCallbacks.activityResumeTime
                )
    }

    fun onClickedWithPrice(price: String) {
        onClicked(adInfo.platform?.platformId, adInfo.adId, price)
    }

    /**
     * Sets the failed state without touching the load callbacks and reports AD_RENDER_FAILURE as
     * the status. Its latency uses showTime, which stays 0 unless a click was recorded.
     */
    fun onRenderFailed(adError: AdError) {
        adState = 5
        Logger.withTag(StringDecoder.decode("", ""))
            .debug(
                StringDecoder.decode("", "") + hashCode() +
                    StringDecoder.decode("", "") + (SystemClock.elapsedRealtime() - loadTime) +
                    StringDecoder.decode("", "") + adError +
                    StringDecoder.decode("", "") + sessionId
            )
        showCallbacks.forEach { listener -> listener.onRenderFailed(adError) }
        if (isMediation)
            AdContext.getConfig().eventReporter
                ?.reportEvent(
                    sessionId,
                    adInfo.zoneId,
                    adInfo.adType,
                    0,
                    "",
                    adInfo.platform!!.platformId,
                    adInfo.adId,
                    0,
                    AdErrorCode.AD_RENDER_FAILURE.status,
                    showTime - loadTime,
                    0,
                    null
                )
        else
            AdContext.getConfig().eventReporter
                ?.reportEvent(
                    sessionId,
                    adInfo.zoneId,
                    adInfo.adType,
                    adInfo.platform!!.platformId,
                    adInfo.adId,
                    0,
                    "",
                    0,
                    AdErrorCode.AD_RENDER_FAILURE.status,
                    showTime - loadTime,
                    0,
                    null
                )
    }

    /**
     * A null error code becomes 0 before it is wrapped in an AdError.
     */
    fun failRender(errorCode: Int?, errorMessage: String?) {
        onRenderFailed(AdError(errorCode ?: 0, errorMessage))
    }

    @CallSuper
    override fun destroy() {
        // Unregistering here and in onClosed means a session destroyed without a close still drops
        // its lifecycle registration.
        adState = 6
        Logger.withTag(StringDecoder.decode("", ""))
            .debug(StringDecoder.decode("", "") + this + StringDecoder.decode("", "") + sessionId)
        (AdContext.context as? Application)?.unregisterActivityLifecycleCallbacks(activityCallbacks)
    }

    /**
     * The first read creates the ActivityCallbacks instance, and every later read returns that
     * same instance.
     */
    val activityCallbacks: ActivityCallbacks
        get() = activityCallbacksLazy.value

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onActivityStart() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onActivityResume() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onActivityDestroy() {
        // A non-interstitial session that is still showing falls back to the loaded state rather
        // than being destroyed. Every other case, including interstitials, goes through destroy().
        if (adState == 3 && this !is InterstitialAdCapability) {
            adState = 2
        } else {
            destroy()
        }
    }

    private val lifecycleCallback: LifecycleCallback
        get() = lifecycleCallbackLazy.value

    /**
     * Forwards each visible activity to the reporter with this session's zone and ad type.
     */
    private inner class LifecycleCallback : ActivityCallbackBase() {
        override fun onActivityVisible(activity: Activity) {
            AdContext.getConfig().eventReporter?.reportActivityVisible(adInfo.zoneId, adInfo.adType, activity)
        }
    }
}
