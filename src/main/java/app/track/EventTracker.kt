/*
 * Acts as the static entry point for tracking, with every method also reachable from Java as a
 * static call. init wires up the context holder, ad support and event tracker once per process,
 * guarded by the shared initialized flag. The other methods pass their arguments straight to the
 * value of a module holder (profileTracker, reporter, adSupport or eventTracker), and none of them
 * checks that flag.
 */
package app.track

import android.content.Context
import app.adsupport.adSupport
import app.config.AppConfig
import app.context.AppConfigHolder
import app.prefs.AppContextHolder
import app.event.eventTracker
import app.profile.LoginCallback
import app.profilestore.profileTracker
import app.report.EReportAdAction
import app.reporting.reporter

/**
 * 事件跟踪入口
 * @description 这个类负责初始化跟踪模块，并上报事件、用户状态以及广告数据
 */
object EventTracker {
    @JvmField
    var initialized = false

    @JvmStatic
    fun init(
        context: Context,
        epConfig: EpConfig,
        trackConfig: TrackConfig? = null,
        bwInitializedCallback: InitCallback? = null
    ) {
        // 只初始化一次
        if (initialized) {
            return
        }
        // The flag is set before any module initializes, so if one of them throws, a later init
        // call still returns without retrying.
        initialized = true
        // Runs in a fixed order: context holder with the EpConfig, then ad support with the
        // optional callback, then the event tracker with the optional TrackConfig. Both optional
        // arguments default to null.
        AppContextHolder.init(context, epConfig)
        adSupport.value.init(context, epConfig, bwInitializedCallback)
        eventTracker.value.init(context, trackConfig)

    }

    /**
     * Read from AppConfigHolder on every access, not cached here.
     */
    @JvmStatic
    val config: AppConfig
        get() = AppConfigHolder.config.value

    @JvmStatic
    fun registerLoginCallback(loginCallback: LoginCallback?) {
        profileTracker.value.registerLoginCallback(loginCallback)
    }

    /**
     * 设置归因接入状态标识。
     *
     * @param atrbStatus 归因接入状态
     */
    @JvmStatic
    fun setAttributionStatus(atrbStatus: Boolean) {
        profileTracker.value.setAttributionStatus(atrbStatus)
    }

    @JvmStatic
    fun reportPrice(
        slotId: Int,
        platformId: Int,
        platformAdId: String,
        price: Int
    ) {
        reporter.value.reportPrice(slotId, platformId, platformAdId, price)
    }

    @JvmStatic
    fun reportAdAction(
        actionType: EReportAdAction,
        uuid: String,
        slotId: Int,
        platformId: Int,
        platformAdId: String,
        waterfallId: Int,
        waterfallAdId: String,
        price: Int,
        result: Int,
        timeLength: Long
    ) {
        // Arguments go through unchanged and in the same order, with no validation at this level.
        reporter.value.reportAdAction(
            actionType,
            uuid,
            slotId,
            platformId,
            platformAdId,
            waterfallId,
            waterfallAdId,
            price,
            result,
            timeLength
        )
    }

    @JvmStatic
    fun reportAdData(
        uuid: String,
        slotId: Int,
        platformId: Int,
        platformAdId: String,
        waterfallId: Int,
        waterfallAdId: String,
        price: Int,
        modelId: Int,
        content: String
    ) {
        reporter.value.reportAdData(
            uuid,
            slotId,
            platformId,
            platformAdId,
            waterfallId,
            waterfallAdId,
            price,
            modelId,
            content
        )
    }

    @JvmStatic
    fun onForegroundChanged(isForeground: Boolean) {
        adSupport.value.onForegroundChanged(isForeground)
    }

    /**
     * customParams defaults to null for Kotlin callers, and Java callers must pass all three
     * arguments.
     */
    @JvmStatic
    fun track(action: String, type: String, customParams: Map<String, Any?>? = null) {
        eventTracker.value.track(action, type, customParams)
    }
}
