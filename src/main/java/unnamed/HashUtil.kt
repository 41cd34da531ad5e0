package unnamed

import java.security.MessageDigest

object HashUtil {
    /**
     * Digest of the UTF-8 text with the named algorithm, as lower-case hex.
     */
    @JvmStatic
    fun hash(text: String, algorithm: String): String =
        MessageDigest.getInstance(algorithm).digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
