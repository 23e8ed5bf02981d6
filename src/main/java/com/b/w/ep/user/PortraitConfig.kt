package com.b.w.ep.user

import json.Json
import json.JsonClass

@JsonClass(generateAdapter = true)
data class PortraitConfig(
    @Json(
        name = "sw"
)
val smallestWidth: Int
)
