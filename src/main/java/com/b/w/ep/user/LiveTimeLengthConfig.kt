package com.b.w.ep.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 直播分段计时配置
 */
@JsonClass(generateAdapter = true)
data class LiveTimeLengthConfig(
        /**
         * 开关
         */
        @Json(name = "sw")
        val sw: Int,
        @Json(name = "end")
        val end: Int,
        @Json(name = "cron")
        val cron: List<Int>
)
