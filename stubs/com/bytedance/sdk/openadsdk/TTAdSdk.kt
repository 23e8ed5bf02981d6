// Stand-in for the ad SDK's (com.bytedance.sdk.openadsdk) entry points (com.bytedance.sdk.openadsdk: TTAdSdk, TTAdConfig, TTAdManager,
// TTCustomController, TTAdConstant). Only the members the app calls; no ad service behind it.
package com.bytedance.sdk.openadsdk

import android.content.Context

object TTAdSdk {
    interface InitCallback {
        fun success()
        fun fail(code: Int, msg: String)
    }

    @JvmStatic
    fun init(context: Context, config: TTAdConfig, callback: InitCallback?) {
        // Calls success at once and ignores the context and config, whereas the real SDK sets
        // itself up from the config and can answer fail.
        callback?.success()
    }

    @JvmStatic
    fun getAdManager(): TTAdManager = PlainAdManager
}

interface TTAdManager {
    fun createAdNative(context: Context): TTAdNative
}

internal object PlainAdManager : TTAdManager {
    override fun createAdNative(context: Context): TTAdNative = PlainAdNative(context)
}

class TTAdConfig private constructor() {
    class Builder {
        /**
         * Each setter drops its value and build gives an empty config, unlike the real builder,
         * which keeps them for init.
         */
        fun appId(appId: String?) = this
        fun useTextureView(use: Boolean) = this
        fun appName(name: String?) = this
        fun titleBarTheme(theme: Int) = this
        fun allowShowNotify(allow: Boolean) = this
        fun debug(debug: Boolean) = this
        fun directDownloadNetworkType(vararg types: Int) = this
        fun supportMultiProcess(support: Boolean) = this
        fun needClearTaskReset(vararg names: String) = this
        fun customController(controller: TTCustomController?) = this
        fun build() = TTAdConfig()
    }
}

abstract class TTCustomController {
    open fun isCanUsePhoneState(): Boolean = true
    open fun getDevOaid(): String? = null
    open fun isCanUseWriteExternal(): Boolean = true
    open fun getAndroidId(): String? = null
    open fun isCanUseLocation(): Boolean = true
}

object TTAdConstant {
    const val INTERACTION_TYPE_DOWNLOAD = 4
}
