/*
 * Builds a native-ad renderer by reflection, naming the class as a fixed prefix followed by
 * modelId.
 */
package app.ads.nativead

import strings.StringDecoder
import com.qq.e.ads.nativ.NativeUnifiedADData

/**
 * 原生渲染器工厂
 */
object NativeAdRendererFactory {
    fun createRenderer(modelId: String?, adData: NativeUnifiedADData): NativeAdRenderer? {
        return try {
            // 按 modelId 反射加载对应的渲染器类，失败时返回 null
            val className = StringDecoder.decode("", "") + modelId
            val clazz = Class.forName(className)
            // The class needs a public constructor taking one NativeUnifiedADData. A class that is
            // not a NativeAdRenderer fails the cast and also yields null.
            val constructor = clazz.getConstructor(NativeUnifiedADData::class.java)
            constructor.newInstance(adData) as NativeAdRenderer
        } catch (e: Exception) {
            null
        }
    }
}
