package app.wallet.withdraw

/**
 * 预支付签名结果
 */
class TaskLauncherData(
    val packageName: String,
    val signature: ByteArray,
    val signTime: Long,
    val responseData: String
)
