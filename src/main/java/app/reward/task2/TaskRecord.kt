package app.reward.task2

data class TaskRecord(
    val code: Int,
    val taskPosition: String,
    val taskReward: Int
)
