/*
 * Holds a whole number of coins as a value with data-class equality.
 */
package reward.task

data class CoinAmount(val coinNum: Int)
