package com.b.w.mob.ui.chargestation

import moshi.Json
import moshi.JsonClass

/**
 * 省份数据
 *
 */
@JsonClass(generateAdapter = true)
data class ProvinceData(@Json(name = "name") val provinceName: String, @Json(name = "city") val cityList: List<CityData>)
