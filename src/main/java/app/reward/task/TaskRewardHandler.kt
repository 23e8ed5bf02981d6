/*
 * Grants task rewards. The strategy is chosen by the app's package name, its next reward is added
 * to WalletManager.pendingFlow and an event is posted through FlowBusCore. startTask posts a
 * PositionedRewardEvent. submitTask posts a RewardEvent and also stores false under prefKey.
 */
package app.reward.task

import strings.StringDecoder
import app.util.AppContext
import app.wallet.withdraw.WalletManager
import com.b.w.mobile.ui.core.bus.ApplicationScopeViewModelProvider
import com.b.w.mobile.ui.core.bus.FlowBusCore
import com.bml.common.fridge.Fridge
import reward.task.TaskManager

class TaskRewardHandler : TaskManager {

    @JvmField
    val prefKey = StringDecoder.decode("", "")

    /**
     * Returns true until submitTask has stored false.
     */
    override fun isEnabled(): Boolean = Fridge.get().getBoolean(prefKey, true)

    override fun startTask(taskPosition: String, serverTaskParams: AdRecord?) {
        // Each draw advances the strategy's persisted counter, so start and submit calls share one
        // sequence.
        val reward = getRewardStrategy().nextReward()
        WalletManager.pendingFlow.value += reward
        val event = PositionedRewardEvent(taskPosition, reward)
        // The event's class name serves as the bus key, with no delay.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java)
            .postEvent(PositionedRewardEvent::class.java.name, event, 0L)
    }

    override fun getRate(): Float {
        return 100f
    }

    /**
     * At rate 100, 250f converts to 2.5.
     */
    fun Float.convertToYuan(): Float = this / getRate()

    override fun submitTask(serverTaskParams: AdRecord?) {
        val reward = getRewardStrategy().nextReward()
        Fridge.get().putBoolean(prefKey, false)
        WalletManager.pendingFlow.value += reward
        val event = RewardEvent(reward)
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowBusCore::class.java).postEvent(RewardEvent::class.java.name, event, 0L)
    }

    // The app's package name selects the reward tier
    fun getRewardStrategy(): RewardStrategy {
        // Throws if AppContext.appContext was never set.
        val packageName = AppContext.appContext!!.packageName
        return if (packageName == StringDecoder.decode("", "") ||
            packageName == StringDecoder.decode("", "")) {
            HighRewardStrategy
        } else {
            LowRewardStrategy
        }
    }
}
