/*
 * Outcome of a withdraw check or attempt; the DISCONTENT values name the shortfall.
 */
package app.wallet.withdraw

/**
 * 提现状态
 */
enum class WithdrawStatus {
    START_WITHDRAW,
    SUCCESS,
    FAILED,
    COIN_DISCONTENT,
    VIEW_COUNT_DISCONTENT,
    LOGIN_DAY_DISCONTENT
}
