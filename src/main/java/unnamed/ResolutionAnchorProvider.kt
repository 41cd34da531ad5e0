/*
 * Companion helpers cover block doubling over 16 bytes, reflective construction, time formatting,
 * a blocking OpenID key fetch, RSA key parsing and signature checks, and packing two floats into a
 * long. Several of them turn parse or crypto errors into null or false rather than throwing. The
 * instance side is an ApiHolder whose fetchFirecracker picks one of two flag suppliers by kind.
 */
package unnamed

import android.util.Base64
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.experimental.or
import kotlin.experimental.xor

class ResolutionAnchorProvider(val kind: Int) : ApiHolder {
    companion object {
        // Shifts the 128-bit block left by one bit; a carried-out top bit is folded back in with 0x87.
        @JvmStatic
        fun doubleBlock(bs: ByteArray): ByteArray {
            require(bs.size == 16) { "value must be a block." }
            val Z: ByteArray = ByteArray(16)
            // The signed byte shifts arithmetically, so carry is 0 when the top bit is clear and
            // -1 when it is set; carry and 0x87 therefore yields either 0 or 0x87.
            val carry = bs[0].toInt() shr 7

            for (i in 0 until 16) {
                // Each byte moves left one bit and takes the next byte's top bit as its low bit;
                // for example, 0x81 followed by 0x80 gives 0x03.
                Z[i] = (bs[i].toNum() shl 1 and 0xFE).toByte()
                if (i < 15) {
                    Z[i] = Z[i] or (((bs[i + 1].toNum() shr 7) and 1).toByte())
                }
            }
            Z[15] = Z[15] xor ((carry and 0x87).toByte())
            return Z
        } // End of doubleBlock

        /**
         * Reads the byte as unsigned 0 to 255 so that right shifts do not pull in sign bits.
         */
        private fun Byte.toNum(): Int {
            return this.toInt() and 0xFF
        } // End of toNum

        /**
         * Calls the declared no-argument constructor reflectively. A missing constructor, an
         * abstract class or an access failure is rethrown as RuntimeException. An exception thrown
         * by the constructor itself, or a class that is not a ResolutionAnchor, propagates
         * unchanged.
         */
        @JvmStatic
        fun createInstance(clazz: Class<*>): ResolutionAnchor {
            return try {
                val ctor = clazz.getDeclaredConstructor()
                ctor.newInstance() as ResolutionAnchor
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $clazz", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $clazz", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $clazz", e)
            }
        } // End of createInstance

        /**
         * Parses an ISO zoned date-time and keeps the hour and minute of its own offset, so a time
         * of 7:05 gives "07:05"; unparseable input gives null.
         */
        @JvmStatic
        fun formatHourMinute(time: String): String? {
            return runCatching {
                val zonedTime = ZonedDateTime.parse(time)
                val hours = zonedTime.hour
                val minutes = zonedTime.minute

                String.format("%02d:%02d", hours, minutes)
            }.getOrNull()
        } // End of formatHourMinute

        @JvmField
        val anchorTag = LogTag("ResolutionAnchorProvider")

        @JvmStatic
        @Throws(InterruptedException::class, MalformedURLException::class)
        fun fetchOpenIdKey(token: String): String? {
            val oauthUri = withoutPrefix(SdkConfig.domain, "www.")
                .run {
                    URL("https", this, "/.well-known/oauth/openid/keys/")
                }

            val lock = ReentrantLock()
            val condition = lock.newCondition()
            val fetchResult = ValueHolder<String>()

            SdkConfig.executor().execute(
                KeyFetchTask(oauthUri, fetchResult, token, lock, condition, 0)
            )

            lock.withLock {
                // The wait ends on a signal or after 5000 ms, and the holder is read either way,
                // so null is returned when nothing was stored in time.
                condition.await(5000L, TimeUnit.MILLISECONDS)
            }

            return fetchResult.value
        } // End of fetchOpenIdKey

        /**
         * Reads "yyyy-MM-dd HH:mm:ss" text as UTC and prints it in the device's default zone as
         * "dd.MM.yyyy HH:mm:ss", so 12:00:00 UTC shows as 15:00:00 in a UTC+3 zone; null or
         * unparseable input gives null.
         */
        @JvmStatic
        fun formatDateTime(originalDateTime: String?): String? {
            val outputFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")

            return runCatching {
                originalDateTime
                    ?.let { source ->
                        val formattedTime = LocalDateTime.parse(source, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                        val utcZoned = formattedTime.atZone(ZoneOffset.UTC)
                        val timeZone = ZoneId.systemDefault()
                        val localTime = utcZoned.withZoneSameInstant(timeZone)

                        localTime.format(outputFormatter)
                    } // End of let
            }.getOrNull()
        } // End of formatDateTime

        /**
         * Removes newlines and the PEM header and footer, Base64-decodes the rest and builds an
         * RSA key from the X.509 bytes; bad Base64 or key bytes throw rather than returning null.
         */
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun parsePublicKey(x509PublicKey: String): PublicKey {
            val keyContent = x509PublicKey.replace("\n", "")
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")

            val binaryPublicKey = Base64.decode(keyContent, Base64.DEFAULT)

            val keySpec = X509EncodedKeySpec(binaryPublicKey)
            val keyFactory = KeyFactory.getInstance("RSA")

            return keyFactory.generatePublic(keySpec)
        } // End of parsePublicKey

        /**
         * Verifies a URL-safe Base64 signature over the text's bytes with SHA256withRSA; any
         * exception, including null text failing at the !! check, yields false.
         */
        @JvmStatic
        fun verifySignature(publicKey: PublicKey, text: String?, signature: String?): Boolean {
            return try {
                val signer = Signature.getInstance("SHA256withRSA")
                signer.run {
                    initVerify(publicKey)
                    update(text!!.toByteArray(TextCharsets.standard))
                    verify(Base64.decode(signature, Base64.URL_SAFE))
                }
            } catch (e: Exception) {
                false
            } // End of try-catch
        } // End of verifySignature

        /**
         * Places f1's raw bits in the high 32 bits and f2's in the low 32; the mask stops a
         * negative f2 from sign-extending over f1, so 1.0f and -0.0f give 0x3F80000080000000.
         */
        @JvmStatic
        fun packFloats(f1: Float, f2: Float): Long {
            return (f1.toRawBits().toLong() shl 32) or (f2.toRawBits().toLong() and 0xFFFFFFFFL)
        } // End of packFloats

        @JvmField
        val scratchInts = IntArray(2)
    }

    /**
     * kind 8 reads ResolutionFlag's supplier and every other kind reads AnchorFlag's current
     * value, with the supplier obtained through get on each call.
     */
    override fun fetchFirecracker(): Any? {
        return when (kind) {
            8 -> ResolutionFlag.supplier.get().readFlag()
            else -> AnchorFlag.supplier.get().currentValue()
        } // End of when
    } // End of fetchFirecracker
}
