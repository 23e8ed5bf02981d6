package com.b.w.ad.core.model

/** The ad-request config: names by number, a list of numbers and the slots' settings. */
data class AdReq(val intStringMap: Map<Int, String>, val intList: List<Int>?, val slots: List<AdSlot>)

/** A slot's price tier: its bounds and the ads in it. */
data class PriceAD(val low: Int, val high: Int, val items: List<ADData>)

/** A slot's bidding tier. */
class BiddingAD

/** A slot's bottom (fallback) tier. */
class BottomAD

/** An ad of a price tier. */
class ADData
