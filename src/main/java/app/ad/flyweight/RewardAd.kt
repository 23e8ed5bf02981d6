package app.ad.flyweight

/** A reward ad: lets the caller hear when the reward is earned. */
interface RewardAd {
    fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback)
}

fun interface RewardVerifyCallback {
    fun onRewardVerify()
}
