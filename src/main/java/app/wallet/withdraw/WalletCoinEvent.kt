package app.wallet.withdraw

/**
 * 提现成功后的金币事件
 *
 * @property coin 金币
 */
data class WalletCoinEvent(val coin: Int)
