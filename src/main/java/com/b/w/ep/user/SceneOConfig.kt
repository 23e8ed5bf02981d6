/*
 * Scene configuration read by a Moshi-generated adapter from short JSON names; sw and intt are
 * required, while uli, iggi and pgs may be absent or null.
 */
package com.b.w.ep.user

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SceneOConfig(
        @Json(name = "sw") val enabled: Int,
        @Json(name = "intt") val interval: Int,
        @Json(name = "uli") val unLockInterval: Int?,
        @Json(name = "iggi") val ignoreGlobalInterval: Int?,
        @Json(name = "pgs") val pages: Map<String, PageOConfig>?
)
