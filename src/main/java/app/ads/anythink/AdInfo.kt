package app.ads.anythink

import app.ad.registry.AdNetworkRegistry
import com.anythink.core.api.ATAdInfo

/**
 * 按 networkFirmId 取内部平台名称，未知时返回空串
 */
fun ATAdInfo?.getNetworkName(): String {
    return when (this?.getNetworkFirmId()) {
        15 -> AdNetworkRegistry.find(1)?.name ?: ""
        8 -> AdNetworkRegistry.find(2)?.name ?: ""
        22 -> AdNetworkRegistry.find(3)?.name ?: ""
        else -> ""
    }
}

/**
 * 按 networkFirmId 取内部平台编码，未知时返回 0
 */
fun ATAdInfo?.getNetworkCode(): Int {
    return when (this?.getNetworkFirmId()) {
        15 -> AdNetworkRegistry.find(1)!!.code
        2 -> AdNetworkRegistry.find(8)!!.code
        8 -> AdNetworkRegistry.find(2)!!.code
        6 -> AdNetworkRegistry.find(6)!!.code
        22 -> AdNetworkRegistry.find(3)!!.code
        28 -> AdNetworkRegistry.find(5)!!.code
        29 -> AdNetworkRegistry.find(7)!!.code
        46 -> AdNetworkRegistry.find(1001)!!.code
        else -> 0
    }
}
