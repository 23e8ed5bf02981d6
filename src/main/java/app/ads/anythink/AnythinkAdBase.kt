package app.ads.anythink

import app.ads.anythink.AdInfo
import app.ad.flyweight.FlyweightAdSession
import app.ad.registry.AdNetworkRegistry
import strings.StringDecoder
import com.anythink.core.api.ATAdInfo

abstract class AnythinkAdBase(adInfo: AdInfo) : FlyweightAdSession(adInfo) {

    /**
     * 将 extInfo 中的渠道编号映射为内部平台编码，未知时返回 0
     */
    fun mapNetworkId(networkId: Int): Int {
        return when (networkId) {
            1 -> AdNetworkRegistry.find(1)?.code ?: 0
            2 -> AdNetworkRegistry.find(8)?.code ?: 0
            3 -> AdNetworkRegistry.find(2)?.code ?: 0
            4 -> AdNetworkRegistry.find(6)?.code ?: 0
            8 -> AdNetworkRegistry.find(7)?.code ?: 0
            6 -> AdNetworkRegistry.find(3)?.code ?: 0
            7 -> AdNetworkRegistry.find(5)?.code ?: 0
            else -> 0
        }
    }

    open fun reportAdInfo(adInfo: ATAdInfo?, contentMap: Map<*, *>? = null) {
        val network = adInfo?.getNetworkCode() ?: 0
        val key = adInfo?.getNetworkPlacementId() ?: ""
        val value = if (adInfo == null || adInfo.getEcpm() <= 1.0) {
            0
        } else {
            adInfo.getEcpm() * 10000
        }
        super.onLoaded(network, key, value.toString(), contentMap)
    }

    fun reportClick(adInfo: ATAdInfo) {
        if (adInfo.getExtInfoMap() != null) {
            val network = if (adInfo.getNetworkFirmId() == 46) {
                mapNetworkId(Integer.parseInt("${adInfo.getExtInfoMap()[StringDecoder.decode("", "")]}"))
            } else {
                adInfo.getNetworkCode()
            }
            val key = if (adInfo.getNetworkFirmId() == 46) {
                "${adInfo.getExtInfoMap()[StringDecoder.decode("", "")]}"
            } else {
                adInfo.getNetworkPlacementId()
            }
            val value = if (adInfo.getEcpm() <= 1.1) 0 else adInfo.getEcpm() * 10000
            onAdClicked(network, key, value.toString())
        }
    }

    fun reportShow(adInfo: ATAdInfo) {
        val network = if (adInfo.getNetworkFirmId() == 46) {
            mapNetworkId(Integer.parseInt("${adInfo.getExtInfoMap()[StringDecoder.decode("", "")]}"))
        } else {
            adInfo.getNetworkCode()
        }
        val key = if (adInfo.getNetworkFirmId() == 46) {
            "${adInfo.getExtInfoMap()[StringDecoder.decode("", "")]}"
        } else {
            adInfo.getNetworkPlacementId()
        }
        val value = if (adInfo.getEcpm() <= 1.1) 0 else adInfo.getEcpm() * 10000
        super.onAdShown(network, key, value.toString())
    }
}
