/*
 * Maps the numeric network firm id on an ATAdInfo to this app's own platform record, as a name or
 * a platform id. A null info or an unlisted firm id gives an empty name or 0.
 */
package app.ads.anythink

import adplatform.AdPlatform
import com.anythink.core.api.ATAdInfo

/**
 * 按 networkFirmId 取内部平台名称，未知时返回空串
 */
fun ATAdInfo?.getNetworkName(): String {
    return when (this?.getNetworkFirmId()) {
        15 -> AdPlatform.find(1)?.name ?: ""
        8 -> AdPlatform.find(2)?.name ?: ""
        22 -> AdPlatform.find(3)?.name ?: ""
        else -> ""
    }
}

/**
 * 按 networkFirmId 取内部平台编码，未知时返回 0
 */
fun ATAdInfo?.getNetworkCode(): Int {
    return when (this?.getNetworkFirmId()) {
        // Each listed find must return a platform; a null there throws rather than giving 0.
        15 -> AdPlatform.find(1)!!.platformId
        2 -> AdPlatform.find(8)!!.platformId
        8 -> AdPlatform.find(2)!!.platformId
        6 -> AdPlatform.find(6)!!.platformId
        22 -> AdPlatform.find(3)!!.platformId
        28 -> AdPlatform.find(5)!!.platformId
        29 -> AdPlatform.find(7)!!.platformId
        46 -> AdPlatform.find(1001)!!.platformId
        else -> 0
    }
}
