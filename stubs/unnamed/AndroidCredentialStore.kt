// Stand-in for the sign-in provider on the device (Google's account, as the credential manager hands
// it over), which no registry serves and which can't run here. The device's account is the e-mail
// address in the JVM system property belvirel.oauth.account (unset: google.user@mail.test); its ID
// token is signed as the stub server's external login checks it (stubs.server.ProviderTokens).
package unnamed

import android.content.Context
import stubs.server.ProviderTokens

class AndroidCredentialStore(private val context: Context) : CredentialStore {
    override suspend fun getIdToken(context: Context, provider: String): String {
        val account = System.getProperty("belvirel.oauth.account") ?: "google.user@mail.test"
        return ProviderTokens.issue(provider, account)
    }

    /** The stand-in hands out a new token on each ask and keeps none: nothing to clear. */
    override suspend fun clearCredentialState() {}
}
