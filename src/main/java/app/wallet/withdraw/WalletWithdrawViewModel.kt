package app.wallet.withdraw

import android.app.Application
import com.b.w.mobile.ui.core.BaseViewModel
import com.b.w.mobile.ui.core.wallet.WalletConfigData
import com.b.w.mobile.ui.core.wallet.WalletItemData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 提现页: the policy's items, and the checks before a withdraw (coins, watched videos, login days)
 */
class WalletWithdrawViewModel(application: Application) : BaseViewModel(application) {

    val walletItems = MutableStateFlow<List<WalletItemData>?>(null)

    private val _loginDays = MutableStateFlow(0)
    val loginDays: StateFlow<Int> = _loginDays

    fun setConfig(config: WalletConfigData) {
        walletItems.value = config.list
    }

    /** Checks the item; START_WITHDRAW when it can be withdrawn, otherwise what is short. */
    fun withdrawItem(item: WalletItemData, listener: WithdrawStateListener) {
        _loginDays.value = item.additional.loginDay
        val status = when {
            WalletManager.balanceFlow.value < item.coin -> WithdrawStatus.COIN_DISCONTENT
            WalletManager.viewCount < item.additional.needViewCount -> WithdrawStatus.VIEW_COUNT_DISCONTENT
            item.additional.loginDay < item.additional.needLoginDays -> WithdrawStatus.LOGIN_DAY_DISCONTENT
            else -> WithdrawStatus.START_WITHDRAW
        }
        listener.onWithdrawResult(status, item)
    }

    /** Withdraws the item; the result (SUCCESS or FAILED) goes to the listener. */
    fun confirmWithdraw(item: WalletItemData, listener: WithdrawStateListener) {
        WalletManager.withdraw(item.toEntity()) { status, _ ->
            listener.onWithdrawResult(status, item)
        }
    }
}
