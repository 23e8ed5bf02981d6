package app.init

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.kwad.sdk.api.proxy.app.FeedDownloadActivity

/**
 * KS 广告 SDK 初始化单例对象，封装 SDK 的初始化逻辑。
 */
object KsSdkInitializer {
    const val DEFAULT_APP_ID = ""

    /**
     * 初始化 KS SDK。
     * @param appContext 应用上下文
     * @param appName 初始化使用的应用名称
     * @return true 表示已调用初始化，false 表示缺少 appId
     */
    fun init(appContext: Context, appName: String): Boolean {
        if (TextUtils.isEmpty(DEFAULT_APP_ID)) {
            return false
        }

        // 构建 KS SDk 初始化配置
        val sdkConfig = SdkConfig.Builder()
            .appId(DEFAULT_APP_ID)
            .appName(appName)
            .showNotification(true)
            .debug(true)
            .build()
        // 调用 KS SDK 初始化
        KsAdSDK.init(appContext, sdkConfig)
        return true
    }

    /**
     * 判断当前 Activity 是否为 KS SDK 的应用下载页面。
     */
    fun isFeedDownloadActivity(activity: Activity): Boolean {
        return activity is FeedDownloadActivity
    }
}
