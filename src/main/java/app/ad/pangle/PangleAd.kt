package app.ad.pangle

import core.AdContext
import androidx.annotation.CallSuper
import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.FlyweightAdSession
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener

/**
 * Pangle广告基类
 * 继承自FlyweightAdSession，用于管理Pangle广告的基本属性和操作
 *
 * @param adInfo 广告信息对象
 */
abstract class PangleAd(adInfo: AdSlotInfo) : FlyweightAdSession(adInfo) {
    /**
     * 广告原生对象，用于加载和管理广告
     */
    var adNative: TTAdNative? = TTAdSdk.getAdManager().createAdNative(AdContext.context)

    /**
     * 销毁广告会话，释放资源
     * 重写父类方法，添加对adNative的置空操作
     */
    @CallSuper
    override fun destroy() {
        super.destroy()
        adNative = null
    }

    /**
     * 创建广告位对象
     * 由子类实现，用于创建适应不同广告类型的广告位
     *
     * @return 广告位对象AdSlot
     */
    abstract fun createAdSlot(): AdSlot

    /**
     * 应用下载监听器
     * 用于监听广告应用下载的各个状态变化
     */
    inner class AppDownloadListener : TTAppDownloadListener {
        /**
         * 下载进度更新回调
         * @param totalBytes 总字节数
         * @param currBytes 当前已下载字节数
         * @param fileName 文件名
         * @param appName 应用名
         */
        override fun onDownloadActive(
            totalBytes: Long,
            currBytes: Long,
            fileName: String?,
            appName: String?
        ) {
        }

        /**
         * 下载暂停回调
         * @param totalBytes 总字节数
         * @param currBytes 当前已下载字节数
         * @param fileName 文件名
         * @param appName 应用名
         */
        override fun onDownloadPaused(
            totalBytes: Long,
            currBytes: Long,
            fileName: String?,
            appName: String?
        ) {
        }

        /**
         * 下载失败回调
         * @param totalBytes 总字节数
         * @param currBytes 当前已下载字节数
         * @param fileName 文件名
         * @param appName 应用名
         */
        override fun onDownloadFailed(
            totalBytes: Long,
            currBytes: Long,
            fileName: String?,
            appName: String?
        ) {
        }

        /**
         * 下载完成回调
         * @param totalBytes 总字节数
         * @param fileName 文件名
         * @param appName 应用名
         */
        override fun onDownloadFinished(
            totalBytes: Long,
            fileName: String?,
            appName: String?
        ) {
        }

        /**
         * 安装完成回调
         * @param fileName 文件名
         * @param appName 应用名
         */
        override fun onInstalled(fileName: String?, appName: String?) {
        }

        /**
         * 下载空闲状态回调
         */
        override fun onIdle() {
        }
    }
}
