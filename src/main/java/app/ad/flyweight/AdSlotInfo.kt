package app.ad.flyweight

import adplatform.AdPlatform

/** One ad slot's setting: the platform's unit id, the platform serving it, the app's slot, ad type, extras, size (px) and the ad's sub-type code. */
data class AdSlotInfo(
    val adId: String,
    val platform: AdPlatform?,
    val zoneId: Int,
    val adType: Int,
    val extraJson: String?,
    val width: Int,
    val height: Int,
    val typeCode: Int = 0
)
