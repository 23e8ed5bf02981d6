package app.ads.nativead

import android.app.Activity
import android.view.View
import com.qq.e.ads.nativ.NativeUnifiedADData

/**
 * 原生广告渲染器抽象类
 * 负责将 SDK 返回的 NativeUnifiedADData 数据渲染到 View 上
 */
abstract class NativeAdRenderer(val adData: NativeUnifiedADData) {
    
    /**
     * 渲染原生广告到 Activity
     * @param activity 当前 Activity
     * @return 渲染好的 View
     */
    abstract fun renderView(activity: Activity): View
}
