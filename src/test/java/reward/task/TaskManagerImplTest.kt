/*
 * Checks TaskManagerImpl.startTask end to end against the StandIn server. A started task must post
 * a PositionedRewardEvent with the low schedule's fixed first reward, add that amount to
 * WalletManager's pending balance, and post one TaskRecord. Both event types are collected through
 * the application-scoped FlowBusCore by an owner that stays resumed and is registered before the
 * task starts.
 */
package reward.task

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.reward.task.PositionedRewardEvent
import app.reward.task.LowRewardStrategy
import app.reward.task.AdRecord
import app.reward.task.TaskRecord
import app.wallet.withdraw.WalletManager
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import com.bml.common.fridge.Fridge
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandIn

@RunWith(RobolectricTestRunner::class)
class TaskManagerImplTest {

    private class Owner : LifecycleOwner {
        /**
         * RESUMED from construction, so observers needing STARTED receive events as soon as they
         * are posted.
         */
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    private inline fun <reified T : Any> observe(owner: Owner, into: MutableList<T>) {
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .observeEvent(owner, T::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { event: T ->
                into.add(event)
            }
    }

    @Test
    fun startedTaskCreditsTheScheduledRewardAndIsReported() {
        StandIn.start()
        Fridge.get().putInt(LowRewardStrategy.counterKey, 0) // the low schedule from its start
        val owner = Owner()
        val rewards = mutableListOf<PositionedRewardEvent>()
        val records = mutableListOf<TaskRecord>()
        observe(owner, rewards)
        observe(owner, records)
        shadowOf(Looper.getMainLooper()).idle()
        // Read before the task starts, so the check compares the change rather than an absolute
        // balance.
        val pending = WalletManager.pendingFlow.value

        TaskManagerImpl.startTask("task", AdRecord("uuid", 2000, 1, "ad", 25_000L, 0L))
        // Only the record is waited on; the reward and pending checks assume both are done by the
        // time it arrives.
        StandIn.waitFor { records.isNotEmpty() }

        // this app's package takes the low schedule, whose first reward is fixed
        assertEquals(listOf(PositionedRewardEvent("task", LowRewardStrategy.getFixedReward())), rewards)
        assertEquals(pending + LowRewardStrategy.getFixedReward(), WalletManager.pendingFlow.value)
        assertEquals(TaskRecord(200, "task", 250), records.single())
    }
}
