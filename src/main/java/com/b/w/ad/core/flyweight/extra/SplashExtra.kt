package com.b.w.ad.core.flyweight.extra

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 开屏广告业务字段
 */
@JsonClass(generateAdapter = true)
data class SplashExtra(
    @Json(name = "du") val duration: Int,
    @Json(name = "") val platformId: Int,
    @Json(name = "") val platformAppId: String?,
    @Json(name = "") val platformAdId: String?
) {

    /**
     * 开屏广告停留时长
     */
    fun getDurationValue() = duration

    /**
     * 渠道ID
     */
    fun getPlatformIdValue() = platformId

    /**
     * 渠道 APP ID
     */
    fun getPlatformAppIdValue() = platformAppId

    /**
     * 渠道广告位ID
     */
    fun getPlatformAdIdValue() = platformAdId
}
