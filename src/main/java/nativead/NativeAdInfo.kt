package nativead

/** What a loaded native ad is: the network that served it, its unit and price. */
data class NativeAdInfo(
    val platform: Int,
    val platformName: String,
    val slotId: String?,
    val errorCode: Int,
    val errorMessage: String,
    val ecpm: Int,
)
