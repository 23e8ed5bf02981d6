package app.wallet.withdraw

/**
 * 提现标志
 *
 * @property flag 标志
 */
data class WithdrawFlag(val flag: String)
