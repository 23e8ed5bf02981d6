/*
 * Only onWithdrawResult must be implemented; the failure and cancel hooks default to doing
 * nothing.
 */
package app.wallet.withdraw

import com.b.w.mobile.ui.core.wallet.WalletItemData

/**
 * 提现过程监听
 */
interface WithdrawStateListener {

    /**
     * 提现的某一步结果
     */
    fun onWithdrawResult(status: WithdrawStatus, item: WalletItemData)

    fun onWithdrawFailed() {}

    fun onWithdrawCancelled() {}
}
