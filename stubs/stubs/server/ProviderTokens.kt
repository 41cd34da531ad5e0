// Stub server: the ID tokens of the external sign-in provider (Google) as its stand-in on the device
// (unnamed.AndroidCredentialStore) issues them and the external login checks them: provider, account
// and an HMAC-SHA256 over both under a key only the stubs hold.
package stubs.server

import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object ProviderTokens {
    private const val KEY = "stub-provider-signing-key"

    fun issue(provider: String, account: String): String {
        val body = Base64.getUrlEncoder().withoutPadding().encodeToString("$provider:$account".toByteArray())
        return "$body.${sign(body)}"
    }

    /** The account a token of [provider] was issued for, or null when it isn't one of the provider's. */
    fun verify(provider: String, token: String): String? {
        val body = token.substringBefore('.', "")
        if (body.isEmpty() || token.substringAfter('.') != sign(body)) return null
        val (tokenProvider, account) = String(Base64.getUrlDecoder().decode(body)).split(':', limit = 2).takeIf { it.size == 2 } ?: return null
        return account.takeIf { tokenProvider == provider }
    }

    private fun sign(body: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(KEY.toByteArray(), "HmacSHA256")) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(body.toByteArray()))
    }
}
