package app.wallet.withdraw

/**
 * 预支付订单
 */
data class WeChatPayResult(
    val outTradeNo: String,
    val prepayId: String?,
    val total: Int,
    val flag: String?
)
