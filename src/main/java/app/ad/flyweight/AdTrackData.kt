package app.ad.flyweight

import adplatform.AdPlatform

/** What the app's ad config says about a slot: unit id, platform, the slot (as text) and the ad type (as text). */
data class AdTrackData(val placementId: String, val platform: AdPlatform?, val platformId: String, val typeText: String)
