/*
 * Contract for reward tiers: fixed payout, next reward and ceiling.
 */
package app.reward.task

interface RewardStrategy {
    // 获取固定奖励
    fun getFixedReward(): Int
    // 计算下一个奖励
    fun nextReward(): Int
    // 获取最大奖励
    fun getMaxReward(): Int
}
