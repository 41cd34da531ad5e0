/*
 * Runs an external sign-in. It maps the provider, sends it with the token and the view model's
 * login params to the repository, and hands each emitted state to ExternalLoginResultCoroutine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ExternalLoginCoroutine(
    private val viewModel: SignInViewModel,
    val provider: ExternalAuth.AuthProvider,
    val token: String,
    val callback: LoginSuccessAction

) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a result handler that is still running when a newer state arrives.
        viewModel.loginRepository.externalLogin(ExternalAuthData(AuthProviderMapper.map(provider), token), viewModel.loginParams)
            .collectLatest(ExternalLoginResultCoroutine(viewModel, callback))
    }
}
