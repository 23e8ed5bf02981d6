/*
 * Turns Base64 text back into bytes using Android's DEFAULT decoding flags.
 */
package util

import android.util.Base64

object Base64Codec {
    @JvmStatic
    fun decode(text: String): ByteArray = Base64.decode(text, Base64.DEFAULT)
}
