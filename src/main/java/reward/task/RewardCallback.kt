/*
 * Receives a task's outcome: a coin reward count, or an error code with a message.
 */
package reward.task

interface RewardCallback {

    fun onReward(rewardCoinNumber: Long)

    fun onError(code: Int, message: String)
}
