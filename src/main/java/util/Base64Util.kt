/*
 * Encodes bytes as one Base64 line; NO_WRAP adds no newlines.
 */
package util

import android.util.Base64

object Base64Util {
    @JvmStatic
    fun encode(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)
}
