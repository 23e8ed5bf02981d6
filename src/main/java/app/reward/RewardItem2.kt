package app.reward

data class RewardItem2(val name: String, val value: String)
