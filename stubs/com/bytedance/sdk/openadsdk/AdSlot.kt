// Stand-in for the ad SDK's (com.bytedance.sdk.openadsdk) ad request (com.bytedance.sdk.openadsdk.AdSlot). Only the members the app calls.
package com.bytedance.sdk.openadsdk

/**
 * Keeps code id, sizes and ad count; deep link support, orientation and user id are dropped,
 * unlike the SDK's slot.
 */
class AdSlot private constructor(
    val codeId: String?,
    val imageWidth: Int,
    val imageHeight: Int,
    val expressWidth: Float,
    val expressHeight: Float,
    val adCount: Int
) {
    class Builder {
        private var codeId: String? = null
        private var imageWidth = 0
        private var imageHeight = 0
        private var expressWidth = 0f
        private var expressHeight = 0f
        private var adCount = 1

        fun setCodeId(codeId: String?) = apply { this.codeId = codeId }
        fun setSupportDeepLink(support: Boolean) = this
        fun setImageAcceptedSize(width: Int, height: Int) = apply { imageWidth = width; imageHeight = height }
        fun setOrientation(orientation: Int) = this
        fun setExpressViewAcceptedSize(width: Float, height: Float) = apply { expressWidth = width; expressHeight = height }
        fun setUserID(userId: String?) = this
        fun setAdCount(count: Int) = apply { adCount = count }
        fun build() = AdSlot(codeId, imageWidth, imageHeight, expressWidth, expressHeight, adCount)
    }
}
