/*
 * Holds the ad code's app-wide state. It has one application context, which must be assigned
 * before any metric or Config getter is read; screen size and dp conversions are read live from
 * that context's display metrics on each call; and it keeps one Config instance. Config carries
 * the event reporter, device and user identifiers, per-platform app ids and per-slot track data,
 * while country, app name and the debuggable flag are recomputed on each read rather than stored.
 */
package core

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import java.util.Locale
import app.ad.flyweight.AdTrackData

/** App-wide ad context: the app's context, screen metrics and the ad config. */
object AdContext {
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException, and
     * every metric getter and Config.appName and isDebuggable depend on it.
     */
    lateinit var context: Context

    private val config = Config()

    @JvmStatic
    fun getConfig(): Config = config

    @JvmStatic
    fun getScreenWidth(): Int = context.resources.displayMetrics.widthPixels

    /**
     * Divides by density with no rounding: 300 px at density 2.0 gives 150.0 dp, and 301 px gives
     * 150.5 dp.
     */
    @JvmStatic
    fun pxToDp(px: Number): Float = px.toFloat() / context.resources.displayMetrics.density

    /**
     * Multiplies by density: 16 dp at density 3.0 gives 48.0 px, returned as a Float without
     * rounding.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * context.resources.displayMetrics.density

    /**
     * Same value as getScreenWidth, so it follows rotation on every read.
     */
    val defaultWidth: Int
        get() = getScreenWidth()

    val defaultHeight: Int
        get() = context.resources.displayMetrics.heightPixels

    /** The ad config: who reports ad events, the device and user ids the SDKs ask for, app ids per platform and the slots' settings. */
    class Config {
        /**
         * Starts as TrackerEventReporter; it is nullable and can be replaced at run time.
         */
        var eventReporter: EventReporter? = TrackerEventReporter
        val deviceInfo = DeviceInfo()
        val userInfo = UserInfo()
        /**
         * Both maps are mutable and shared through the single Config, so writers and readers see
         * the same entries.
         */
        val platformAppIds: MutableMap<Int, String> = mutableMapOf()
        val slots: MutableMap<Int, AdTrackData> = mutableMapOf()
        var channel: String = ""
        var extras: String = ""

        val country: String
            get() = Locale.getDefault().country

        val appName: String
            get() = context.applicationInfo.loadLabel(context.packageManager).toString()

        val isDebuggable: Boolean
            get() = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    class DeviceInfo {
        var oaid: String = ""
        var androidId: String = ""
        var imei: String = ""
        var macAddress: String = ""
        /**
         * Starts false; canUsePermission only reports this flag and checks no runtime permission
         * itself.
         */
        var permissionAllowed = false

        fun canUsePermission(): Boolean = permissionAllowed
    }

    class UserInfo {
        /**
         * Empty until setUserId is called, and it is reachable only through the getter and setter
         * pair.
         */
        private var userId: String = ""

        fun getUserId(): String = userId

        fun setUserId(userId: String) {
            this.userId = userId
        }
    }

    /** Ships the ad sessions' lifecycle events. */
    interface EventReporter {
        fun reportRequest(sessionId: String, zoneId: Int, adType: Int, platformId: Int, platformAdId: String, wfPlatformId: Int, wfAdId: String, price: Int)
        fun reportLoad(sessionId: String, zoneId: Int, adType: Int, platformId: Int, platformAdId: String, wfPlatformId: Int, wfAdId: String, price: Int, result: Long, timeMs: Long, content: Map<*, *>?)
        fun reportShown(sessionId: String, zoneId: Int, adType: Int, platformId: Int, platformAdId: String, wfPlatformId: Int, wfAdId: String, price: Int, result: Int)
        fun reportClosed(sessionId: String, zoneId: Int, adType: Int, platformId: Int, platformAdId: String, wfPlatformId: Int, wfAdId: String, price: Int, result: Int)
        fun reportEvent(sessionId: String, zoneId: Int, adType: Int, platformId: Int, platformAdId: String, wfPlatformId: Int, wfAdId: String, price: Int, result: Int, timeMs: Long, activityStartTime: Long, activityResumeTime: Long?)
        fun reportActivityVisible(zoneId: Int, adType: Int, activity: Activity)
    }
}
