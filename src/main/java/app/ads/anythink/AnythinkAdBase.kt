/*
 * Turns AnyThink ad-info objects into the network code, placement key and scaled eCPM string that
 * the inherited session callbacks take: onLoaded for loads, onClicked for clicks and notifyShown
 * for shows. When the network firm id is 46, the network and key come instead from one entry of
 * the ext-info map, and the network is passed through mapNetworkId.
 */
package app.ads.anythink

import app.ad.flyweight.AdSlotInfo
import app.ad.flyweight.FlyweightAdSession
import adplatform.AdPlatform
import strings.StringDecoder
import com.anythink.core.api.ATAdInfo

abstract class AnythinkAdBase(adInfo: AdSlotInfo) : FlyweightAdSession(adInfo) {

    /**
     * 将 extInfo 中的渠道编号映射为内部平台编码，未知时返回 0
     */
    fun mapNetworkId(networkId: Int): Int {
        // Each known id is looked up through AdPlatform.find with a different code, e.g. 2 looks
        // up 8; an unknown id, or a lookup that returns null, gives 0.
        return when (networkId) {
            1 -> AdPlatform.find(1)?.platformId ?: 0
            2 -> AdPlatform.find(8)?.platformId ?: 0
            3 -> AdPlatform.find(2)?.platformId ?: 0
            4 -> AdPlatform.find(6)?.platformId ?: 0
            8 -> AdPlatform.find(7)?.platformId ?: 0
            6 -> AdPlatform.find(3)?.platformId ?: 0
            7 -> AdPlatform.find(5)?.platformId ?: 0
            else -> 0
        }
    }

    open fun reportAdInfo(atAdInfo: ATAdInfo?, contentMap: Map<*, *>? = null) {
        val network = atAdInfo?.getNetworkCode() ?: 0
        val key = atAdInfo?.getNetworkPlacementId() ?: ""
        // At or below 1.0 the value is the Int 0, sent as "0"; otherwise it is a Double, so an
        // eCPM of 2.5 is sent as "25000.0". A null atAdInfo gives network 0, an empty key and "0".
        val value = if (atAdInfo == null || atAdInfo.getEcpm() <= 1.0) {
            0
        } else {
            atAdInfo.getEcpm() * 10000
        }
        super.onLoaded(network, key, value.toString(), contentMap)
    }

    fun reportClick(atAdInfo: ATAdInfo) {
        // With no ext-info map nothing is reported for the click.
        if (atAdInfo.getExtInfoMap() != null) {
            val network = if (atAdInfo.getNetworkFirmId() == 46) {
                mapNetworkId("${atAdInfo.getExtInfoMap()[StringDecoder.decode("", "")]}".toIntOrNull() ?: 0)
            } else {
                atAdInfo.getNetworkCode()
            }
            val key = if (atAdInfo.getNetworkFirmId() == 46) {
                "${atAdInfo.getExtInfoMap()[StringDecoder.decode("", "")]}"
            } else {
                atAdInfo.getNetworkPlacementId()
            }
            // The cutoff here is 1.1 rather than 1.0, so an eCPM of 1.05 is sent as "0".
            val value = if (atAdInfo.getEcpm() <= 1.1) 0 else atAdInfo.getEcpm() * 10000
            onClicked(network, key, value.toString())
        }
    }

    fun reportShow(atAdInfo: ATAdInfo) {
        val network = if (atAdInfo.getNetworkFirmId() == 46) {
            // A missing map still reports: the looked-up text becomes "null", which gives network
            // 0 and the key "null".
            mapNetworkId("${atAdInfo.getExtInfoMap()?.get(StringDecoder.decode("", ""))}".toIntOrNull() ?: 0)
        } else {
            atAdInfo.getNetworkCode()
        }
        val key = if (atAdInfo.getNetworkFirmId() == 46) {
            "${atAdInfo.getExtInfoMap()?.get(StringDecoder.decode("", ""))}"
        } else {
            atAdInfo.getNetworkPlacementId()
        }
        val value = if (atAdInfo.getEcpm() <= 1.1) 0 else atAdInfo.getEcpm() * 10000
        notifyShown(network, key, value.toString())
    }
}
