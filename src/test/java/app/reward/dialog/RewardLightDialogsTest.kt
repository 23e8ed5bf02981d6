/*
 * Runs one close check on CommonRewardDialog and on WalletNormalRewardDialog through a generic
 * helper. The helper shows the dialog, steps time, clicks the dialog's close view, and asserts
 * that the dialog is gone with no animators left running.
 */
package app.reward.dialog

import android.animation.AnimationHandler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.BaseBindingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import server.StandIn
import java.time.Duration

/** The common and the wallet reward dialogs turn a light behind the coins for as long as they show. */
@RunWith(RobolectricTestRunner::class)
class RewardLightDialogsTest {
    /**
     * Splits ms into 50 ms looper steps, so 1500 gives 30 steps; any remainder under 50 is
     * dropped.
     */
    private fun idle(ms: Long) = repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    @Test
    fun theCommonRewardLightStopsTurningOnceTheDialogIsClosed() =
        lightStopsOnClose(CommonRewardDialog.newInstance(100)) { it.binding.ivCommonRewardDialogClose }

    @Test
    fun theWalletRewardLightStopsTurningOnceTheDialogIsClosed() =
        lightStopsOnClose(WalletNormalRewardDialog.newInstance(100)) { it.binding.ivWalletNormalRewardDialogClose }

    /**
     * close picks the close view out of the dialog's binding, because each dialog names it
     * differently.
     */
    private fun <D : BaseBindingDialog<*>> lightStopsOnClose(dialog: D, close: (D) -> View) {
        StandIn.start()
        ShadowChoreographer.setPaused(true)   // frames only as the clock is moved: the light turns for ever
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            dialog.show(controller.get().supportFragmentManager, "reward")
            idle(1500)

            close(dialog).performClick()
            idle(1500)
            assertFalse(dialog.isAdded)
            // AnimationHandler's count covers the whole process, so 0 also requires nothing else
            // to be animating.
            assertEquals(0, AnimationHandler.getAnimationCount())
        }
    }
}
