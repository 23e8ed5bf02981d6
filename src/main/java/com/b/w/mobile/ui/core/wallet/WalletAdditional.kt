package com.b.w.mobile.ui.core.wallet

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * 提现项的附加条件
 */
@JsonClass(generateAdapter = true)
data class WalletAdditional(
    val flag: String?,
    val viewCount: Int,
    val needViewCount: Int,
    val loginDay: Int,
    val needLoginDays: Int,
    val canWithDraw: Boolean
) : Serializable
