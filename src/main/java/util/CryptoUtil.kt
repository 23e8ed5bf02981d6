package util

import java.security.MessageDigest

object CryptoUtil {
    /** Lower-case hex MD5 of [text]. */
    @JvmStatic
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
