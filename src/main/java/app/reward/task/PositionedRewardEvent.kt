/*
 * Reward paired with the task position where it was earned.
 */
package app.reward.task

public data class PositionedRewardEvent(val taskPosition: String, val taskReward: Int)
