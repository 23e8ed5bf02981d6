package codes

/** Leading digit of the result code in the ad reports. */
enum class AdErrorCode(val status: Int) {
    AD_REQUEST_FAILURE(2),
    AD_RENDER_FAILURE(3)
}
