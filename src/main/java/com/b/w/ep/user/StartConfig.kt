/*
 * A config with a single Int under the JSON key sw, read and written by StartConfigJsonAdapter.
 */
package com.b.w.ep.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartConfig(
    @Json(name = "sw")
    val sw: Int
)
