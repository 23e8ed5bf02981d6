package app.wallet.withdraw

/**
 * 提现结果回调: a signed pre-pay goes to success, a refusal to failed; every withdraw ends in onResult
 */
fun interface WithdrawResultCallback {
    fun onResult(status: WithdrawStatus, entity: WalletItemEntity)

    fun success(data: TaskLauncherData) {}

    fun failed(message: String) {}
}
