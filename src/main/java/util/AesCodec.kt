package util

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** AES (ECB, PKCS5) over Base64 text, with keys made from a pass phrase. */
object AesCodec {
    @JvmField
    val keyFactory = KeyFactory()

    @JvmStatic
    fun decodeAES(cipherText: String, key: SecretKeySpec): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key)
        return String(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)), Charsets.UTF_8)
    }

    class KeyFactory {
        /** A 128-bit key: the MD5 of the pass phrase. */
        fun buildKey(phrase: String): SecretKeySpec =
            SecretKeySpec(MessageDigest.getInstance("MD5").digest(phrase.toByteArray()), "AES")
    }
}
