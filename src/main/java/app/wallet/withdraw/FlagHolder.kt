package app.wallet.withdraw

import app.strings.StringDecoder

data class FlagHolder(val flag: String) {
    override fun toString(): String = StringDecoder.decode("", "") + flag + ')'
}
