/*
 * Wraps the list of ChargeBeep entries in one JSON object for Moshi.
 */
package com.b.w.mob.ui.chargebeep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeBeepList(val items: List<ChargeBeep>)
