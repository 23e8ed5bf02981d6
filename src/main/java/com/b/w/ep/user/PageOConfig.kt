/*
 * Holds five integer settings that Moshi reads and writes through a generated adapter, binding
 * each property to the short JSON key given in its annotation.
 */
package com.b.w.ep.user

import annotations.AdRequestInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@AdRequestInfo
@JsonClass(generateAdapter = true)
data class PageOConfig(
    @param:Json(name = "avs")
    val adValidStrategy: Int,
    @param:Json(name = "intt")
    val interval: Int,
    @param:Json(name = "dl")
    val dayLimit: Int,
    @param:Json(name = "hl")
    val hourLimit: Int,
    @param:Json(name = "wgt")
    val weight: Int
)
