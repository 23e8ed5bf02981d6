/*
 * Coordinates reward tasks by sending each start and submit first to a local handler and then to a
 * server controller, each created once on first use, and keeps counters and a zero-time stamp in
 * Fridge storage. Only the local handler decides isEnabled, and the rate is fixed. The counters
 * only grow here, while setZeroTime overwrites its stored value.
 */
package reward.task

import app.reward.task.TaskRewardHandler
import app.reward.task.AdRecord
import app.reward.task.RewardTaskController
import strings.StringDecoder
import com.bml.common.fridge.Fridge

internal object TaskManagerImpl : TaskManager {
    val dailyCountKey = StringDecoder.decode("", "")

    private val zeroTimeKey: String = StringDecoder.decode("", "")

    val sessionCountKey: String = StringDecoder.decode("", "")

    /**
     * Created on first access under a lock, so concurrent first calls share one handler.
     */
    private val localTaskManager: Lazy<TaskRewardHandler> =
        lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { TaskRewardHandler() }

    private val serverTaskManager: Lazy<RewardTaskController> =
        lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { RewardTaskController() }

    val taskCountKey: String = StringDecoder.decode("", "")

    override fun isEnabled(): Boolean {
        return getLocalTaskManager().isEnabled()
    }

    override fun startTask(taskPosition: String, serverTaskParams: AdRecord?) {
        getLocalTaskManager().startTask(taskPosition, serverTaskParams)
        // Runs after the local call, so if the local handler throws, the server controller never
        // sees this start.
        getServerTaskManager().startTask(taskPosition, serverTaskParams)
    }

    override fun getRate(): Float {
        return 1f
    }

    override fun submitTask(serverTaskParams: AdRecord?) {
        getLocalTaskManager().submitTask(serverTaskParams)
        getServerTaskManager().submitTask(serverTaskParams)
    }

    fun getSessionCount(): Int {
        return Fridge.get().getInt(sessionCountKey, 0)
    }

    fun getLocalTaskManager(): TaskRewardHandler {
        return localTaskManager.value
    }

    // the local manager converts coins to yuan (Float.convertToYuan)
    fun coinConverter(): TaskRewardHandler = getLocalTaskManager()

    fun getLocalTaskManagerCompat(): TaskRewardHandler {
        return getLocalTaskManager()
    }

    fun getTaskCount(): Int {
        return Fridge.get().getInt(taskCountKey, 0)
    }

    fun getZeroTime(): Long {
        return Fridge.get().getLong(zeroTimeKey, 0)
    }

    /**
     * Returns the server controller through the TaskManager interface, not this object.
     */
    fun getTaskManager(): TaskManager {
        return getServerTaskManager()
    }

    fun getServerTaskManager(): RewardTaskController {
        return serverTaskManager.value
    }

    fun getDailyCount(): Int {
        return Fridge.get().getInt(dailyCountKey, 0)
    }

    fun increaseSessionCount() {
        // A missing key reads as 0, so the first call stores 1.
        Fridge.get().putInt(sessionCountKey, Fridge.get().getInt(sessionCountKey, 0) + 1)
    }

    fun increaseTaskCount() {
        Fridge.get().putInt(taskCountKey, Fridge.get().getInt(taskCountKey, 0) + 1)
    }

    fun increaseDailyCount() {
        Fridge.get().putInt(dailyCountKey, Fridge.get().getInt(dailyCountKey, 0) + 1)
    }

    fun setZeroTime(zeroTime: Long) {
        Fridge.get().putLong(zeroTimeKey, zeroTime)
    }
}
