/*
 * Gives every GroMore loader a common request path: subclasses supply loadAd and the slot, and
 * request decides when loadAd may run. When a loader needs the SDK config and it is not ready,
 * request registers a config callback and posts a delayed timeout message on a main-thread
 * handler. The callback removes the pending timeout before loading. If the timeout fires first,
 * the load fails with AdTimeoutError. destroy unregisters the callback.
 */
package ad.mediation.gromore

import errors.AdTimeoutError
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.annotation.CallSuper
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.FlyweightAdSession
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotBase

/**
 * GroMore 适配器抽象层
 *
 * 需要时先等待 GroMore 配置加载完成再加载广告；配置等待超时则以超时错误结束加载。
 */
abstract class TimeoutAdLoader(adInfo: AdSlotInfo) : FlyweightAdSession(adInfo) {

    /**
     * How long to wait for the config, four seconds, before the load is failed.
     */
    private val timeoutMs: Long = 4000L
    /**
     * Lazy, so the handler is built only when a config wait starts or the config callback runs.
     */
    private val handler: Handler by lazy { TimeoutHandler() }
    private val msgTimeout = 0x4BC

    // 配置加载完成：取消超时消息并加载广告
    private val configCallback = GMSettingConfigCallback {
        // Removing the message first keeps the timeout from failing a load that is now under way.
        handler.removeMessages(msgTimeout)
        loadAd()
    }

    @CallSuper
    override fun request() {
        super.request()
        // Loaders that override this to return false skip the config wait and load at once.
        if (needsConfig()) {
            if (GMMediationAdSdk.configLoadSuccess()) {
                loadAd()
            } else {
                GMMediationAdSdk.registerConfigCallback(configCallback)
                handler.sendEmptyMessageDelayed(msgTimeout, timeoutMs)
            }
        } else {
            loadAd()
        }
    }

    @CallSuper
    override fun destroy() {
        super.destroy()
        // Uses the same condition under which request may have registered the callback.
        if (needsConfig()) {
            GMMediationAdSdk.unregisterConfigCallback(configCallback)
        }
    }

    // ---- 子类实现项 ----

    /**
     * 子类在此发起广告加载。
     */
    protected abstract fun loadAd()

    /**
     * 子类提供的广告位配置。
     */
    protected abstract fun slotBuilder(): GMAdSlotBase

    protected open fun needsConfig(): Boolean = true

    inner class TimeoutHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Messages with any other code are ignored.
            if (msg.what == msgTimeout) {
                failLoad(AdTimeoutError())
            }
        }
    }
}
