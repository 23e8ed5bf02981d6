/*
 * Supplies the larger reward tier. Each nextReward call reads a call counter persisted in Fridge,
 * stores it incremented and reports it through send. The pre-increment value then picks a band
 * whose reward falls as the count grows.
 */
package app.reward.task

import strings.StringDecoder
import app.reward.send
import com.bml.common.fridge.Fridge

object HighRewardStrategy : RewardStrategy {

    @JvmField
    val counterKey = StringDecoder.decode("", "")

    override fun getFixedReward(): Int = 8888

    override fun nextReward(): Int {
        // Count is the number of earlier calls, 0 on first use.
        val count = Fridge.get().getInt(counterKey, 0)
        Fridge.get().putInt(counterKey, count + 1)
        send(StringDecoder.decode("", "") + count + " ")

        return when {
            count < 2 -> getFixedReward()
            // For count 2 this gives 1760 to 1770, and the base drops by 10 with each further
            // call.
            count < 9 -> 1700 + (8 - count) * 10 + (0..10).random()
            count < 14 -> 1100 + (13 - count) * 10 + (0..10).random()
            count < 18 -> 600 + (17 - count) * 5 + (0..10).random()
            count < 25 -> 400 + (24 - count) * 8 + (0..5).random()
            count < 39 -> 200 + (38 - count) * 4 + (0..3).random()
            // The modulo makes values cycle: count 30 gives 58 or 59.
            count < 89 -> 50 + (88 - count) % 10 + (0..1).random()
            count < 159 -> 10 + (158 - count) % 10 + (0..1).random()
            else -> 1
        }
    }

    override fun getMaxReward(): Int = 50000
}
