package com.b.w.mobile.ui.core.wallet

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * 提现项
 *
 * @property coin 所需金币 (10000 金币 = 1 元)
 * @property remain 剩余数量
 */
@JsonClass(generateAdapter = true)
data class WalletItemData(
    val coin: Int,
    val remain: Int,
    val additional: WalletAdditional
) : Serializable
