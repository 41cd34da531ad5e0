// Stub server: the authenticator app (TwoFactorApi). Enabling hands out a new secret and sends an
// e-mail (or SMS) code; the check takes the app's code for that secret (TOTP, RFC 6238: HMAC-SHA1,
// 30-second steps, 6 digits) with the sent code, and turns the app on. Sign-in then asks for the
// app's code beside the sent one (AuthRoutes). There is no disabling: that goes through support.
package stubs.server

import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object TwoFactorRoutes {

    fun register(routes: Routes, state: StubState) {

        // -> Google2FaResponse {result: {confirmation: [ItemDto], google2fa: {secret, image}}}: the image
        // is the QR code of the secret's otpauth:// key URI (a PNG data URI) that an authenticator app scans
        routes.post("v1/user/two_factor/google2fa", needsToken = true) { call ->
            val account = call.account
            if (account.google2faSecret != null) {
                Replies.error(422, "Two-factor authentication is already enabled.")
            } else {
                val secret = Totp.newSecret()
                account.pendingGoogle2faSecret = secret
                val confirmation = state.send(Purpose.TWO_FACTOR, account.login)
                Replies.ok(buildJsonObject {
                    put("confirmation", buildJsonArray { add(Replies.sentCode(confirmation.channel, account.login, confirmation.payload)) })
                    putJsonObject("google2fa") {
                        put("secret", secret)
                        put("image", Totp.qrImage(account.login, secret))
                    }
                })
            }
        }

        // Google2FaRequest {code, secret, confirm: [{type, code, payload}]}: the app's code for the
        // secret handed out and the sent code turn the app on
        routes.post("v1/user/two_factor/google2fa/check-code", needsToken = true) { call ->
            val account = call.account
            val secret = call.string("secret")
            when {
                secret == null || secret != account.pendingGoogle2faSecret ->
                    Replies.error(422, "The secret has expired.", mapOf("code" to "The secret has expired."))
                !Totp.verify(secret, call.string("code").orEmpty()) ->
                    Replies.error(422, "The two-factor code is invalid.", mapOf("code" to "The two-factor code is invalid."))
                else -> AuthRoutes.checkCodes(call, state, Purpose.TWO_FACTOR, account.login) {
                    account.google2faSecret = secret
                    account.pendingGoogle2faSecret = null
                    Replies.ok(buildJsonObject { put("google2fa", true) })
                }
            }
        }
    }
}

/** Time-based one-time codes (RFC 6238) over base32 secrets, as authenticator apps compute them. */
object Totp {
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
    private val random = SecureRandom()

    /** A new 160-bit secret in base32. */
    fun newSecret(): String = (1..32).map { ALPHABET[random.nextInt(32)] }.joinToString("")

    /** The 6-digit code of [secret] at [timeMillis]. */
    fun code(secret: String, timeMillis: Long = System.currentTimeMillis()): String {
        val counter = timeMillis / 1000 / 30
        val message = ByteArray(8) { i -> (counter ushr (8 * (7 - i))).toByte() }
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(decode(secret), "HmacSHA1")) }
        val hash = mac.doFinal(message)
        val offset = hash.last().toInt() and 0x0f
        val binary = ((hash[offset].toInt() and 0x7f) shl 24) or ((hash[offset + 1].toInt() and 0xff) shl 16) or
            ((hash[offset + 2].toInt() and 0xff) shl 8) or (hash[offset + 3].toInt() and 0xff)
        return String.format("%06d", binary % 1_000_000)
    }

    /** The QR code of [secret]'s key URI for [login] (otpauth://totp/...), as a PNG data URI. */
    fun qrImage(login: String, secret: String): String {
        val uri = "otpauth://totp/" + java.net.URLEncoder.encode(login, "UTF-8").replace("+", "%20") + "?secret=" + secret
        val matrix = com.google.zxing.qrcode.QRCodeWriter().encode(uri, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200)
        val image = java.awt.image.BufferedImage(matrix.width, matrix.height, java.awt.image.BufferedImage.TYPE_BYTE_BINARY)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
        return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png)
    }

    /** Whether [code] is the code of [secret] now or one step either side (clock drift). */
    fun verify(secret: String, code: String): Boolean {
        val now = System.currentTimeMillis()
        return (-1..1).any { code(secret, now + it * 30_000L) == code }
    }

    private fun decode(base32: String): ByteArray {
        var buffer = 0
        var bits = 0
        val out = ArrayList<Byte>()
        for (c in base32.uppercase()) {
            val value = ALPHABET.indexOf(c)
            if (value < 0) continue
            buffer = (buffer shl 5) or value
            bits += 5
            if (bits >= 8) {
                out.add((buffer shr (bits - 8)).toByte())
                bits -= 8
            }
        }
        return out.toByteArray()
    }
}
