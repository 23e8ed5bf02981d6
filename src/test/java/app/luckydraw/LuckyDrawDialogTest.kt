/*
 * Runs the lucky-draw dialogs under Robolectric after StandIn.start(). A draw from the wheel with
 * no item ends in LuckyDrawFailedDialog, and the wheel can then be shown again. A win's withdraw
 * button leads to WithdrawSuccessDialog. Each of the three dialogs can be closed while its looping
 * animation runs. closesCleanly holds the steps shared by the last three tests, and each test
 * passes its own dialog and a lambda that picks the view that closes it.
 */
package app.luckydraw

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.account.AccountHelper
import app.base.BaseBindingDialog
import app.home.ui.HomeActivity
import app.wallet.withdraw.WalletItemEntity
import app.wallet.withdraw.WithdrawSuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import reward.task.RewardCallback
import reward.task.TaskReporter
import server.StandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LuckyDrawDialogTest {
    @Test
    fun drawWithoutAnItemStopsOnAZeroCellAndOpensTheFailedDialog() {
        StandIn.start()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val fm = activity.supportFragmentManager
            LuckyDrawDialog.show(fm)
            // The dialog is waited for instead of being assumed present, then fetched with
            // single(), which fails unless exactly one is there.
            StandIn.waitFor { fm.fragments.any { it is LuckyDrawDialog } }
            val draw = fm.fragments.filterIsInstance<LuckyDrawDialog>().single()

            draw.binding.btnLuckyDrawStart.performClick()
            // Five seconds of looper time let the wheel run and stop before the result is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

            assertEquals(1, fm.fragments.filterIsInstance<LuckyDrawFailedDialog>().size)
            // The wheel must have removed itself by the time the failed dialog is open.
            assertFalse(draw.isAdded)
            // the dialog can be opened again
            LuckyDrawDialog.show(fm)
            StandIn.waitFor { fm.fragments.any { it is LuckyDrawDialog } }
            assertTrue(fm.fragments.any { it is LuckyDrawDialog })
        }
    }

    @Test
    fun winsWithdrawPlaysTheVideoAndWithdraws() {
        StandIn.start()
        // onReward sets this, and the waitFor below holds the test until the reported task has
        // been credited.
        var credited = false
        // a reward video worth the 3000 coins of the stand-in's first item, the one a win pays out
        TaskReporter.reportTask("u", "", 2000, 1, "ad", 300_000L, 0L, object : RewardCallback {
            override fun onReward(rewardCoinNumber: Long) { credited = true }
            override fun onError(code: Int, message: String) {}
        }, ProcessLifecycleOwner.get().lifecycleScope)
        StandIn.waitFor { credited }
        Robolectric.buildActivity(HomeActivity::class.java).setup().use { controller ->
            val fm = controller.get().supportFragmentManager
            AccountHelper.login(controller.get())
            // The same WalletItemEntity values are used by the close test for the win dialog
            // below.
            val win = LuckyDrawSuccessDialog.newInstance(WalletItemEntity(0, 30, "item_1", 1, false, false, false, false))
            win.show(fm, "win")
            shadowOf(Looper.getMainLooper()).idle()

            win.binding.btnLuckyDrawSuccessWithdraw.performClick()
            // Tapping withdraw has to end with WithdrawSuccessDialog added and the win dialog
            // removed.
            StandIn.waitFor { fm.fragments.any { it is WithdrawSuccessDialog } }
            assertFalse(win.isAdded)
        }
    }

    /**
     * Each of these tests passes a fresh dialog and the view that closes it.
     */
    @Test
    fun theWheelClosesCleanlyWhileItsButtonPulses() = closesCleanly(LuckyDrawDialog()) { it.binding.ivLuckyDrawClose }

    @Test
    fun theMissClosesCleanlyWhileItPulses() = closesCleanly(LuckyDrawFailedDialog()) { it.binding.btnLuckyDrawFailedContinue }

    @Test
    fun theWinClosesCleanlyWhileItsLightTurns() =
        closesCleanly(LuckyDrawSuccessDialog.newInstance(WalletItemEntity(0, 30, "item_1", 1, false, false, false, false))) {
            // For the win dialog, tvLuckyDrawSuccessNotYet is the view tapped to close it.
            it.binding.tvLuckyDrawSuccessNotYet
        }

    // opens the dialog, lets its looping animations start, taps the close and moves the clock on
    private fun <D : BaseBindingDialog<*>> closesCleanly(dialog: D, close: (D) -> View) {
        StandIn.start()
        ShadowChoreographer.setPaused(true)   // frames only as the clock is moved: the animations loop for ever
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            dialog.show(controller.get().supportFragmentManager, "draw")
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }   // the intro ends, the loops run
            // The close view comes from the caller, so one helper serves the wheel, the miss and
            // the win.
            close(dialog).performClick()
            repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }   // animation frames after the close
            // isAdded being false means the fragment manager has removed the dialog after the tap
            // and the extra frames.
            assertFalse(dialog.isAdded)
        }
    }
}
