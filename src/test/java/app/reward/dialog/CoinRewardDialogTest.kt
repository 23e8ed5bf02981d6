/*
 * Shows CoinRewardDialog and waits for an AgainRewardDialog to join the fragments. By then the
 * coin dialog must already have been removed.
 */
package app.reward.dialog

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandIn

@RunWith(RobolectricTestRunner::class)
class CoinRewardDialogTest {
    @Test
    fun theVideosRewardOpensTheCoinDialogAndClosesThisOne() {
        StandIn.start()
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val fm = controller.get().supportFragmentManager
            val dialog = CoinRewardDialog.newInstance("coin")
            dialog.show(fm, "coin")
            StandIn.waitFor { fm.fragments.any { it is AgainRewardDialog } }
            // Checked right after the wait, so the removal must happen no later than the next
            // dialog's arrival.
            assertFalse(dialog.isAdded)
        }
    }
}
