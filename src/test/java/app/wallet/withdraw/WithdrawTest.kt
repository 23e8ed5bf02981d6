package app.wallet.withdraw

import adplatform.AdPlatform
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ad.flyweight.AdTrackData
import app.home.ui.HomeActivity
import com.b.w.mobile.ui.core.wallet.WalletAdditional
import com.b.w.mobile.ui.core.wallet.WalletConfigData
import com.b.w.mobile.ui.core.wallet.WalletItemData
import core.AdContext
import device.DeviceId
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reward.task.RewardCallback
import reward.task.TaskReporter
import server.StandIn

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    private val results = mutableListOf<WithdrawStatus>()
    private val listener = object : WithdrawStateListener {
        override fun onWithdrawResult(status: WithdrawStatus, item: WalletItemData) {
            results += status
        }
    }
    private val viewModel = WalletWithdrawViewModel(RuntimeEnvironment.getApplication())

    // the stand-in's first item: 3000 coins for 0.3 yuan
    private fun item(coin: Int) = WalletItemData(coin, 1, WalletAdditional("item_1", 0, 0, 1, 0, true))

    // a reward video worth price / 100 coins, reported as the wallet page reports it; the main looper stands still, so the
    // policy fetched after each change of the balance (its JSON names are hidden) does not set it back before a check
    private fun credit(price: Long) {
        val before = WalletManager.balanceFlow.value
        TaskReporter.reportTask("u", "", 2000, 1, "ad", price, 0L, null, GlobalScope)
        val end = System.currentTimeMillis() + 10_000
        while (WalletManager.balanceFlow.value == before) { check(System.currentTimeMillis() < end); Thread.sleep(10) }
    }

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

    @Test
    fun withdrawPageShowsTheBalanceTheServerAnswersTheWalletsReport() {
        val server = StandIn.start()
        credit(300_000L)
        runBlocking { WalletManager.sendUserInfo() }   // the report the wallet sends when it starts
        // the page preloads slot 1030 into the process-wide ad cache: a slot that fails leaves the cache as other tests expect it
        AdContext.getConfig().slots[1030] = AdTrackData("", AdPlatform(1), "1030", "300")
        Robolectric.buildActivity(HomeActivity::class.java).setup().use { home ->
            home.get().onFuncClick("wallet_withdraw")
            Robolectric.buildActivity(WalletWithdrawActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup().use {
                assertEquals(server.account(DeviceId.get()).balance.toString(), it.get().binding.tvWalletBalance.text.toString())
            }
        }
    }

    @Test
    fun itemNeedingTwoVideosIsRefusedAfterOneAndAllowedAfterTwo() {
        StandIn.start()
        AdContext.getConfig().slots[1030] = AdTrackData("", AdPlatform(1), "1030", "300")
        // the stand-in's second item: 10000 coins for 1 yuan, once two videos are watched
        val item = WalletItemData(10000, 3, WalletAdditional("item_2", 0, 2, 1, 1, true))
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val page = WalletWithdrawDialog().apply {
                arguments = Bundle().apply { putSerializable("", WalletConfigData(0, listOf(item), null)) }
            }
            page.show(controller.get().supportFragmentManager, "wallet")
            shadowOf(Looper.getMainLooper()).idle()
            for (videos in 1..2) {
                page.binding.ivWalletWithdrawal.performClick()
                StandIn.waitFor { WalletManager.viewCount == videos }
                credit(1_000_000L)
                viewModel.withdrawItem(item, listener)
            }
            assertEquals(listOf(WithdrawStatus.VIEW_COUNT_DISCONTENT, WithdrawStatus.START_WITHDRAW), results)
            viewModel.confirmWithdraw(item, listener)
            StandIn.waitFor { results.size == 3 }
            assertEquals(WithdrawStatus.SUCCESS, results[2])
        }
    }
}
