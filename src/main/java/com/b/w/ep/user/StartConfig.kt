package com.b.w.ep.user

import app.json.Json
import app.json.JsonClass

@JsonClass(generateAdapter = true)
data class StartConfig(
    @Json(name = "sw")
    val sw: Int
)
