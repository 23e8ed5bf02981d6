package com.b.w.mobile.ui.core.wallet

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * 支付策略: 金币余额与提现项
 */
@JsonClass(generateAdapter = true)
data class WalletConfigData(
    val coin: Int?,
    val list: List<WalletItemData>?,
    val updateTime: String?
) : Serializable
