// Stand-in for the device's credential manager as the app calls it (renamed CredentialStore): asks
// the sign-in provider for the ID token of the account on the device. The real one is a system
// service with the provider's account picker; see AndroidCredentialStore for what this one hands over.
package unnamed

import android.content.Context

interface CredentialStore {
    /** The ID token that [provider] issues for the device's account; throws when there is none. */
    suspend fun getIdToken(context: Context, provider: String): String

    /** Forgets the credential the app was handed (the app signs out of the provider's account). */
    suspend fun clearCredentialState()
}
