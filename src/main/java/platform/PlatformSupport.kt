package platform

/** Mediation platforms: the network that really serves the ad is known only at show time. */
object PlatformSupport {
    private val mediationPlatforms = setOf(1001, 1002)

    @JvmStatic
    fun isMediation(platformId: Int): Boolean = platformId in mediationPlatforms
}
