/*
 * Holds a flag; toString appends it to a decoded prefix plus ')'.
 */
package app.wallet.withdraw

import strings.StringDecoder

data class FlagHolder(val flag: String) {
    override fun toString(): String = StringDecoder.decode("", "") + flag + ')'
}
