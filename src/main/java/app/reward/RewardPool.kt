package app.reward

import strings.StringDecoder
import kotlin.random.Random

object RewardPool {

    @JvmField
    val MESSAGE_01 = StringDecoder.decode("", "")
    @JvmField
    val MESSAGE_02 = StringDecoder.decode("", "")
    @JvmField
    val MESSAGE_03 = StringDecoder.decode("", "")
    @JvmField
    val MESSAGE_04 = StringDecoder.decode("", "")
    @JvmField
    val MESSAGE_05 = StringDecoder.decode("", "")
    @JvmField
    val MESSAGE_06 = StringDecoder.decode("", "")
    @JvmField
    val MESSAGE_07 = StringDecoder.decode("", "")
    @JvmField
    val MESSAGE_08 = StringDecoder.decode("", "")
    @JvmField
    val MESSAGE_09 = StringDecoder.decode("", "")

    const val TIMEOUT_MILLIS = 60000L

    @JvmField
    val ITEMS = arrayListOf(
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardItem2(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    )

    // Splits amount into `total` random positive parts that add up to amount, in shuffled order;
    // empty when that is not possible.
    fun splitAmount(total: Int, amount: Long): ArrayList<Long> {
        if (amount < total || total < 1) return ArrayList()
        var s = amount
        var kn = total
        val res = LongArray(kn)
        for (i in 0..total - 2) {
            val m = s / kn * 2
            val t = Random.nextLong(m - 1) + 1
            res[i] = t
            s -= t
            kn--
        }
        res[total - 1] = s
        val result = res.toCollection(ArrayList())
        result.shuffle()
        return result
    }

    fun randomItem(): RewardItem2 {
        return ITEMS[Random.nextInt(0, ITEMS.size)]
    }

    fun randomItems(count: Int): ArrayList<RewardItem2> {
        val result = ArrayList<RewardItem2>()

        val temp = ITEMS.shuffled()

        result.addAll(temp.take(count))

        return result
    }
}
