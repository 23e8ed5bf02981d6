package app.wallet.withdraw

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.wallet.WalletAdditional
import com.b.w.mobile.ui.core.wallet.WalletItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reward.task.RewardCallback
import reward.task.TaskReporter
import server.StandIn

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    private val results = mutableListOf<WithdrawStatus>()
    private val listener = object : WithdrawStateListener {
        override fun onWithdrawResult(withdrawErrorCode: WithdrawStatus, item: WalletItemData) {
            results += withdrawErrorCode
        }
    }
    private val viewModel = WalletWithdrawViewModel(RuntimeEnvironment.getApplication())

    // the stand-in's first item: 3000 coins for 0.3 yuan
    private fun item(coin: Int) = WalletItemData(coin, 1, WalletAdditional("item_1", 0, 0, 1, 0, true))

    @Test
    fun affordableItemIsWithdrawnAfterTheConfirmStep() {
        StandIn.start()
        var coins = -1L
        // a reward video worth 3000 coins, reported as the wallet page reports it
        TaskReporter.reportTask("u", "", 2000, 1, "ad", 300_000L, 0L, object : RewardCallback {
            override fun onReward(rewardCoinNumber: Long) { coins = rewardCoinNumber }
            override fun onError(code: Int, message: String) {}
        }, ProcessLifecycleOwner.get().lifecycleScope)
        StandIn.waitFor { coins >= 0 }
        val item = item(3000)

        viewModel.withdrawItem(item, listener)
        assertEquals(listOf(WithdrawStatus.START_WITHDRAW), results)
        viewModel.confirmWithdraw(item, listener)
        StandIn.waitFor { results.size == 2 }
        assertEquals(WithdrawStatus.SUCCESS, results[1])
    }

    @Test
    fun itemBeyondTheBalanceIsRefused() {
        viewModel.withdrawItem(item(WalletManager.balanceFlow.value + 1), listener)
        assertEquals(listOf(WithdrawStatus.COIN_DISCONTENT), results)
    }
}
