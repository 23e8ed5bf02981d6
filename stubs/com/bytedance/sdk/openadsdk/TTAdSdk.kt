// Stand-in for the ad SDK's (com.bytedance.sdk.openadsdk) entry points (com.bytedance.sdk.openadsdk: TTAdSdk, TTAdConfig, TTAdManager,
// TTCustomController, TTAdConstant). Only the members the app calls; no ad service behind it.
package com.bytedance.sdk.openadsdk

import android.content.Context

object TTAdSdk {
    private var config: TTAdConfig? = null

    interface InitCallback {
        fun success()
        fun fail(code: Int, msg: String)
    }

    @JvmStatic
    fun init(context: Context, config: TTAdConfig, callback: InitCallback?) {
        this.config = config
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

class TTAdConfig private constructor(val appId: String?, val customController: TTCustomController?) {
    class Builder {
        private var appId: String? = null
        private var customController: TTCustomController? = null

        fun appId(appId: String?) = apply { this.appId = appId }
        fun useTextureView(use: Boolean) = this
        fun appName(name: String?) = this
        fun titleBarTheme(theme: Int) = this
        fun allowShowNotify(allow: Boolean) = this
        fun debug(debug: Boolean) = this
        fun directDownloadNetworkType(vararg types: Int) = this
        fun supportMultiProcess(support: Boolean) = this
        fun needClearTaskReset(vararg names: String) = this
        fun customController(controller: TTCustomController?) = apply { this.customController = controller }
        fun build() = TTAdConfig(appId, customController)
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
