/*
 * Answers the Pangle SDK's device-access questions from the shared AdContext configuration. Phone
 * state, external storage and location all return the same canUsePermission result, so they are
 * granted or denied together. Each answer is read from the config on every call rather than stored
 * here.
 */
package app.ad.pangle

import core.AdContext
import com.bytedance.sdk.openadsdk.TTCustomController

/**
 * 自定义控制器类，用于管理广告行为
 * 继承自TTCustomController，用于控制广告SDK的行为策略
 */
class CustomController : TTCustomController() {
    /**
     * 判断设备是否允许使用手机状态
     * 用于确定是否可以访问设备的手机状态信息
     *
     * @return 是否允许使用手机状态
     */
    override fun isCanUsePhoneState(): Boolean {
        return AdContext.getConfig().deviceInfo.canUsePermission()
    }

    /**
     * 获取开发者的自定义OAID
     *
     * @return 返回开发者自定义的OAID
     */
    override fun getDevOaid(): String {
        // The OAID and the Android ID are passed through as stored in the configured device info.
        return AdContext.getConfig().deviceInfo.oaid
    }

    /**
     * 判断设备是否允许使用外部存储
     * 用于确定是否可以访问设备的外部存储
     *
     * @return 是否允许使用外部存储
     */
    override fun isCanUseWriteExternal(): Boolean {
        return AdContext.getConfig().deviceInfo.canUsePermission()
    }

    /**
     * 获取设备的Android ID
     *
     * @return 返回设备的Android ID
     */
    override fun getAndroidId(): String {
        return AdContext.getConfig().deviceInfo.androidId
    }

    /**
     * 判断设备是否允许获取地理位置信息
     * 用于确定是否可以使用地理位置服务
     *
     * @return 是否允许获取地理位置信息
     */
    override fun isCanUseLocation(): Boolean {
        return AdContext.getConfig().deviceInfo.canUsePermission()
    }
}
