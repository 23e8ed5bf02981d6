/*
 * One wheel cell's cash amount and whether nonzero draws may stop there.
 */
package app.luckydraw

data class CashItem(
    val cashNum: Int,
    val enable: Boolean
)
