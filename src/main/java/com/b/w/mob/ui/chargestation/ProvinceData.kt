package com.b.w.mob.ui.chargestation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 省份数据
 *
 */
@JsonClass(generateAdapter = true)
data class ProvinceData(@Json(name = "name") val provinceName: String, @Json(name = "city") val cityList: List<CityData>)
