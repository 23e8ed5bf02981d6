package com.b.w.mob.ui.chargestation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 城市数据
 */
@JsonClass(generateAdapter = true)
data class CityData(@Json(name = "name") val cityName: String)
