package unnamed

import android.content.Context

/**
 * The device's sign-in provider (Google) as the linked-accounts screen asks it through the
 * credential store: connecting gives the ID token of the device's account, which the server binds;
 * disconnecting clears the credential the app holds for it.
 */
class StateStore {

    /** The ID token of the device's account; a refusal of the provider fails as [SignInFailureException]. */
    suspend fun connect(account: CredentialStore, context: Context): kotlin.Result<String> =
        try {
            kotlin.Result.success(account.getIdToken(context, AlternativeAuth.Default(true).provider))
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            kotlin.Result.failure(SignInFailureException(e))
        }

    suspend fun disconnect(account: CredentialStore): kotlin.Result<Unit> =
        runCatching { account.clearCredentialState() }
}
