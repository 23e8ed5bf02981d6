/*
 * Holds one integer, stored under JSON key "sw" through a generated Moshi adapter.
 */
package com.b.w.ep.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PortraitConfig(
    @Json(
        name = "sw"
)
val switchValue: Int
)
