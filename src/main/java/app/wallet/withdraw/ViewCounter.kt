package app.wallet.withdraw

import com.bml.common.fridge.Fridge

/**
 * 激励视频观看次数 (counted toward an item's needViewCount)
 */
object ViewCounter {
    private const val KEY = "wallet_view_count"

    fun count(): Int = Fridge.get().getInt(KEY, 0)

    fun reset() {
        Fridge.get().putInt(KEY, 0)
    }
}
