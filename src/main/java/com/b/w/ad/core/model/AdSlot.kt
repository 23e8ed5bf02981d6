/*
 * Declares AdSlot, serialized by a Moshi-generated adapter that maps each property to a short JSON
 * name; the three ad fields are nullable.
 */
package com.b.w.ad.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdSlot(@Json(name = "slotid") val slotId: Int, @Json(name = "nm") val slotName: String, @Json(name = "nab") val enable: Int, @Json(name = "gb") val globalTime: Int, @Json(name = "b") val biddingAD: BiddingAD?, @Json(name = "p") val priceAD: PriceAD?, @Json(name = "bo") val bottomAD: BottomAD?)
