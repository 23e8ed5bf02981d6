/*
 * Translates the adNetworkPlatformId that GroMore reports for the served ad into the app's own
 * AdPlatform, and returns that platform's id or name. The code lookups map seven network ids,
 * while the name lookups map only three. Any other id, a null ad or a missing showEcpm yields 0 or
 * an empty string. The TTLoadBase and GMNativeAd versions hold identical tables, so a change to
 * one mapping needs the same change in its twin.
 */
package ad.mediation.gromore

import adplatform.AdPlatform
import com.bytedance.msdk.api.base.TTLoadBase
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd

internal fun TTLoadBase?.getPlatformCode(): Int {
    val adNetworkPlatformId = this?.showEcpm?.adNetworkPlatformId
    // For example, a network id of 2 looks up AdPlatform 8, and an id of 5 falls to else and
    // returns 0.
    val platform = when (adNetworkPlatformId) {
        1 -> AdPlatform.find(1)
        2 -> AdPlatform.find(8)
        3 -> AdPlatform.find(2)
        4 -> AdPlatform.find(6)
        6 -> AdPlatform.find(3)
        7 -> AdPlatform.find(5)
        8 -> AdPlatform.find(7)
        else -> null
    }
    return platform?.platformId ?: 0
}

internal fun GMNativeAd?.getNativePlatformName(): String {
    val adNetworkPlatformId = this?.showEcpm?.adNetworkPlatformId
    // Covers only ids 1, 3 and 6, so ads from other networks get an empty name even though their
    // code resolves.
    val platform = when (adNetworkPlatformId) {
        1 -> AdPlatform.find(1)
        3 -> AdPlatform.find(2)
        6 -> AdPlatform.find(3)
        else -> null
    }
    return platform?.name ?: ""
}

internal fun TTLoadBase?.getPlatformName(): String {
    val adNetworkPlatformId = this?.showEcpm?.adNetworkPlatformId
    val platform = when (adNetworkPlatformId) {
        1 -> AdPlatform.find(1)
        3 -> AdPlatform.find(2)
        6 -> AdPlatform.find(3)
        else -> null
    }
    return platform?.name ?: ""
}


internal fun GMNativeAd?.getNativePlatformCode(): Int {
    val adNetworkPlatformId = this?.showEcpm?.adNetworkPlatformId
    val platform = when (adNetworkPlatformId) {
        1 -> AdPlatform.find(1)
        2 -> AdPlatform.find(8)
        3 -> AdPlatform.find(2)
        4 -> AdPlatform.find(6)
        6 -> AdPlatform.find(3)
        7 -> AdPlatform.find(5)
        8 -> AdPlatform.find(7)
        else -> null
    }
    return platform?.platformId ?: 0
}
