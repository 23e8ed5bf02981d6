/*
 * Carries the reward amount posted after a task is submitted.
 */
package app.reward.task

 data class RewardEvent(val taskReward: Int) {

}
