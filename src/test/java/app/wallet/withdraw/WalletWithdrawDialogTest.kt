package app.wallet.withdraw

import adplatform.AdPlatform
import android.os.Bundle
import app.ad.flyweight.AdTrackData
import core.AdContext
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.home.ui.HomeActivity
import app.reward.dialog.AgainRewardDialog
import com.b.w.mobile.ui.core.wallet.WalletConfigData
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import server.StandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WalletWithdrawDialogTest {

    @Test
    fun rewardVideoEarnsCoins() {
        StandIn.start()
        // the page preloads slot 1030 into the process-wide ad cache: a slot that fails leaves the cache as other tests expect it
        AdContext.getConfig().slots[1030] = AdTrackData("", AdPlatform(1), "1030", "300")
        val before = WalletManager.balanceFlow.value
        Robolectric.buildActivity(HomeActivity::class.java).setup().use { controller ->
            val balances = mutableListOf<Int>()
            // the policy fetched after each change sets the balance again (its JSON names are hidden): watch every value
            controller.get().lifecycleScope.launch { WalletManager.balanceFlow.collect { balances += it } }
            val dialog = WalletWithdrawDialog().apply {
                arguments = Bundle().apply { putSerializable("", WalletConfigData(before, emptyList(), null)) }
            }
            dialog.show(controller.get().supportFragmentManager, "wallet")
            shadowOf(Looper.getMainLooper()).idle()

            dialog.binding.ivWalletWithdrawal.performClick()
            StandIn.waitFor { dialog.childFragmentManager.fragments.any { it is AgainRewardDialog } }
            // the stand-in's video reports no price: the server credits one coin
            assertTrue(balances.toString(), (before + 1) in balances)
        }
    }

    @Test
    fun thePageClosesCleanlyWhileItsButtonPulses() {
        StandIn.start()
        // as above: the page preloads slot 1030
        AdContext.getConfig().slots[1030] = AdTrackData("", AdPlatform(1), "1030", "300")
        ShadowChoreographer.setPaused(true)   // frames only as the clock is moved: the button pulses again and again
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val dialog = WalletWithdrawDialog().apply {
                arguments = Bundle().apply { putSerializable("", WalletConfigData(0, emptyList(), null)) }
            }
            dialog.show(controller.get().supportFragmentManager, "wallet")
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }   // within a pulse

            dialog.binding.icWalletClose.performClick()
            repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }   // animation frames after the close
            assertFalse(dialog.isAdded)
        }
    }
}
