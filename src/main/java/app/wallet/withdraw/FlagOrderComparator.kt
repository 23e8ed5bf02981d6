/*
 * Orders wallet items by the number after the last delimiter in their flag; a null flag sorts
 * first, and a non-numeric tail makes toInt throw.
 */
package app.wallet.withdraw

import strings.StringDecoder

import com.b.w.mobile.ui.core.wallet.WalletItemData

/**
 * 标志排序比较器
 *
 */
class FlagOrderComparator : Comparator<WalletItemData> {
    override fun compare(o1: WalletItemData, o2: WalletItemData): Int {
        val order1 = o1.additional.flag?.split(StringDecoder.decode("", ""))?.last()?.toInt()
        val order2 = o2.additional.flag?.split(StringDecoder.decode("", ""))?.last()?.toInt()
        return compareValues(order1, order2)
    }
}
