package app.ad.flyweight

import adplatform.AdPlatform

/** What the app's ad config says about a slot: unit id, platform, the slot id (as text) and the ad type (as text). */
data class AdTrackData(val placementId: String, val platform: AdPlatform?, val slotId: String, val typeText: String)
