package app.util

import java.math.BigDecimal
import java.math.RoundingMode

/** Money as text: at most [digits] decimals, rounded down, no trailing zeros. */
object MoneyFormatter {
    @JvmStatic
    @JvmOverloads
    fun format(value: Number, digits: Int = 2): String =
        BigDecimal(value.toString()).setScale(digits, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
}
