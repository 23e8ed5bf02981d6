/*
 * Holds decoded message strings, a timeout constant and a list of reward items, and offers random
 * helpers over them. Every string field is decoded once, when the object is first initialized.
 * splitAmount divides a sum into random parts without touching the lists, while randomItem and
 * randomItems both draw from ITEMS.
 */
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

    /**
     * Declared const, so its value is inlined at each use site rather than read from the object.
     */
    const val TIMEOUT_MILLIS = 60000L

    /**
     * ITEMS is a mutable ArrayList, so entries added or removed elsewhere change what the random
     * helpers can return.
     */
    @JvmField
    val ITEMS = arrayListOf(
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
        RewardPoolItem(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    )

    // Splits amount into `total` random positive parts that add up to amount, in shuffled order;
    // empty when that is not possible.
    fun splitAmount(total: Int, amount: Long): ArrayList<Long> {
        // Needs at least one part and at least 1 per part; otherwise the result is an empty list.
        if (amount < total || total < 1) return ArrayList()
        var remaining = amount
        var partsLeft = total
        val parts = LongArray(partsLeft)
        for (i in 0..total - 2) {
            // Bound is twice the integer-divided average of what remains, and nextLong's limit is
            // exclusive, so the part falls in 1..bound-1. Remaining never drops below partsLeft,
            // which keeps bound at 2 or more. For example, total 3 and amount 10 give bound 6 and
            // a part of, say, 4; then 6 over 2 parts gives bound 6 again and a part of, say, 5.
            val bound = remaining / partsLeft * 2
            val part = Random.nextLong(bound - 1) + 1
            parts[i] = part
            remaining -= part
            partsLeft--
        }
        // The last slot takes whatever is left, so the parts sum to amount, 1 in the example
        // above; with total 1 the loop is skipped and this slot is amount itself.
        parts[total - 1] = remaining
        val result = parts.toCollection(ArrayList())
        // Shuffling breaks the link between a part's position and the order it was drawn in.
        result.shuffle()
        return result
    }

    fun randomItem(): RewardPoolItem {
        // Uniform pick over ITEMS; nextInt throws if ITEMS is empty.
        return ITEMS[Random.nextInt(0, ITEMS.size)]
    }

    fun randomItems(count: Int): ArrayList<RewardPoolItem> {
        val result = ArrayList<RewardPoolItem>()

        // shuffled works on a copy, so ITEMS keeps its order; take returns at most ITEMS.size
        // distinct entries and throws on a negative count.
        result.addAll(ITEMS.shuffled().take(count))

        return result
    }
}
