/*
 * Supplies the smaller reward tier with the same persisted counter scheme, at about a tenth of the
 * high amounts and a floor of 1 from count 89.
 */
package app.reward.task

import strings.StringDecoder
import com.bml.common.fridge.Fridge

object LowRewardStrategy : RewardStrategy {

    @JvmField
    val counterKey = StringDecoder.decode("", "")
    override fun getFixedReward(): Int = 1332

    override fun nextReward(): Int {
        val count = Fridge.get().getInt(counterKey, 0)
        Fridge.get().putInt(counterKey, count + 1)
        return when {
            // Only the first call, at count 0, returns the fixed 1332.
            count < 1 -> getFixedReward()
            // For count 8 this gives 170 to 180.
            count < 9 -> 170 + (8 - count) * 10 + (0..10).random()
            count < 14 -> 110 + (13 - count) * 10 + (0..10).random()
            count < 18 -> 60 + (17 - count) * 5 + (0..10).random()
            count < 25 -> 40 + (24 - count) * 8 + (0..5).random()
            count < 39 -> 20 + (38 - count) * 4 + (0..3).random()
            count < 89 -> 5 + (88 - count) % 10 + (0..1).random()
            else -> 1
        }
    }

    override fun getMaxReward(): Int = 5000
}
