package com.b.w.ep.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 个性化的配置
 */
@JsonClass(generateAdapter = true)
data class UPersonalizedConfigData(

    /** 时间戳*/
    @Json(name = "tmstamp") val timestamp: Long,

    /** 心跳配置*/
    @Json(name = "hb") val hearBeatConfig: HearBeatConfig,

    /** 日志配置*/
    @Json(name = "lg") val logConfig: LogConfig,

    @Json(name = "base") val baseConfig: BaseConfig

)
