package app.wallet.withdraw

import android.os.Looper
import app.home.ui.HomeActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import server.StandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WalletFragmentTest {

    @Test
    fun theWalletClosesCleanlyWhileItsButtonsPulse() {
        StandIn.start()
        ShadowChoreographer.setPaused(true)   // frames only as the clock is moved: the buttons pulse for ever
        // the page's notification permission (its name is hidden) was granted before: the page asks nothing as it opens
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("")
        Robolectric.buildActivity(HomeActivity::class.java).setup().use { controller ->
            val fm = controller.get().supportFragmentManager
            val wallet = WalletFragment.newInstance(true)   // the novice page the home's reward tab opens
            wallet.show(fm, "wallet")
            repeat(8) { idle(50) }   // the loops run

            // today's red packet is not yet taken: closing offers it, and closing that closes the page
            wallet.binding.ivWalletV2Close.performClick()
            idle(0)
            fm.fragments.filterIsInstance<RewardFiveDialog>().single().binding.ivReward5RpClose.performClick()
            repeat(40) { idle(50) }   // animation frames after the close
            assertFalse(wallet.isAdded)
        }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
