/*
 * Holds five Int settings; the @Json names set the JSON keys, and generateAdapter asks Moshi's
 * code generator for an adapter.
 */
package com.b.w.ep.user

import strings.StringDecoder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HearBeatConfig(
    @Json(name = "sw") val sw: Int,
    @Json(name = "ktm") val keyTime: Int,
    @Json(name = "cron_cnt") val cronCount: Int,
    @Json(name = "crontm_max") val cronTimeMax: Int,
    @Json(name = "crontm_min") val cronTimeMin: Int
) {
    /**
     * Replaces the data-class toString by putting a decoded label before each field value, in
     * constructor order, and ending with ')'.
     */
    override fun toString(): String = buildString {
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        append(sw)
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        append(keyTime)
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        append(cronCount)
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        append(cronTimeMax)
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        append(cronTimeMin)
        append(')')
    }
}
