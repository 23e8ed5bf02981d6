/*
 * Holds one reward pool entry as a name and its value, both text.
 */
package app.reward

data class RewardPoolItem(val name: String, val value: String)
