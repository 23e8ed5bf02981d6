package ad.kuaishou

import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.FlyweightAdSession

import com.kwad.sdk.api.KsScene

/**
 * Base class for Kuaishou ads; builds the KsScene lazily from the ad info's id.
 */
abstract class KuaishouAdBase(adInfo: AdSlotInfo) : FlyweightAdSession(adInfo) {

    fun formatEcpm(originalECPM: Int?): String {
        return (originalECPM ?: 0).toString()
    }

    open fun configureScene(builder: KsScene.Builder): KsScene.Builder {
        return builder
    }

    val scene: KsScene by lazy {
        configureScene(KsScene.Builder(adInfo.adId.toLong())).build()
    }
}
