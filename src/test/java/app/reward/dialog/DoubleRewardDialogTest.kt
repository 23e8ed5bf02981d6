/*
 * Checks DoubleRewardDialog's two-click flow. The first click posts one PositionedRewardEvent
 * worth the low strategy's fixed reward and swaps the button image; the second click closes the
 * dialog. Events are gathered by FlowBusCore observers bound to the activity at STARTED on
 * Dispatchers.Main.immediate, so they land in the lists as the main looper runs.
 */
package app.reward.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.reward.task.LowRewardStrategy
import app.reward.task.PositionedRewardEvent
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import com.bml.common.fridge.Fridge
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reward.task.CoinAmount
import server.StandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DoubleRewardDialogTest {
    /**
     * Advances the main looper's clock by ms in one step, running everything due by then.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun rewardIsDoubledOnceThenTheButtonCloses() {
        StandIn.start()
        Fridge.get().putInt(LowRewardStrategy.counterKey, 0) // the low schedule from its start
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val rewards = mutableListOf<PositionedRewardEvent>()
            val amounts = mutableListOf<CoinAmount>()
            val bus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            // Events are matched by their class name, and each list holds only what this activity
            // saw while started.
            bus.observeEvent(activity, PositionedRewardEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { e: PositionedRewardEvent -> rewards += e }
            bus.observeEvent(activity, CoinAmount::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { e: CoinAmount -> amounts += e }
            val dialog = DoubleRewardDialog.newInstance(0, "double")
            dialog.show(activity.supportFragmentManager, "double")
            idle(1000)

            dialog.binding.btnDoubleReward.performClick()
            idle(1000)
            // Exactly one event, positioned under "double" (the tag given to newInstance) and
            // worth the fixed reward.
            assertEquals(listOf(PositionedRewardEvent("double", LowRewardStrategy.getFixedReward())), rewards)
            // The button now shows the done image, which Robolectric's shadow reports by its
            // resource id.
            assertEquals(R.drawable.btn_double_reward_done, shadowOf(dialog.binding.btnDoubleReward.drawable).createdFromResId)

            dialog.binding.btnDoubleReward.performClick()
            idle(1000)
            // Still one event, because the second click does not pay again.
            assertEquals(1, rewards.size)
            assertFalse(dialog.isAdded)
            // Across both clicks exactly one CoinAmount was posted, equal to the fixed reward.
            assertEquals(listOf(CoinAmount(LowRewardStrategy.getFixedReward())), amounts)
        }
    }
}
