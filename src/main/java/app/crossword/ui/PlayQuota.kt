package app.crossword.ui

data class PlayQuota(
    val freeTimes: Int,         //今日免费次数
    val awardedTimes: Int,      //奖励次数
    val increaseTimes: Int,     //额外增加次数
    val passTimes: Int          //过关次数
)
