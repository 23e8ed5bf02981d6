package adplatform

/** An ad platform by its id (1 Pangle, 2 Tencent, 5 Kuaishou, 1001 GroMore, 1002 TopOn, ...). */
data class AdPlatform(val platformId: Int)
