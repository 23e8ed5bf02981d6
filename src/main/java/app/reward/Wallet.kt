/*
 * Parcelable holder of a count and a money amount, defaulting to 8 and 128, whose equality, hash
 * and text form are all built from those two fields.
 */
package app.reward

import strings.StringDecoder
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Wallet(
    var count: Int = 8,
    var money: Int = 128,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Wallet) return false
        if (count != other.count) return false
        return money == other.money
    }

    /**
     * Combines count and money with the usual 31 multiplier, so equal wallets hash alike.
     */
    override fun hashCode(): Int {
        var result = count
        result = 31 * result + money

        return result
    }

    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode("", ""))
            append(count)
            append(StringDecoder.decode("", ""))
            append(money)
            append(')')
        }
    }
}
