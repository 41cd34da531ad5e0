/*
 * Switches a linked sign-in account on or off for the authorization screen. When switched on, it
 * connects the credential store and submits the returned id token with
 * AlternativeAuth.Default(true). When switched off, it disconnects, then runs an unbind request
 * for the provider of Default(false) and collects its updates in the view model's scope. Either
 * failure clears isLoading in uiState.
 */
package unnamed

import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope
import android.content.Context
import kotlinx.coroutines.flow.update

internal class GoogleSwitchedCoroutine(
    private val switchedOn: Boolean,
    private val viewModel: AuthorizationViewModel,
    private val account: CredentialStore,
    private val context: Context,
) : CoroutineUseCase {
    override suspend fun run() {
        val state = viewModel.uiState
        if (switchedOn) {
            val result = viewModel.stateStore.connect(account, context)
            result.fold(
                onSuccess = { idToken ->
                    viewModel.submitAuthorization(idToken, AlternativeAuth.Default(true))
                },
                onFailure = { error: Throwable ->
                    if (error is SignInFailureException) {
                        // Only a SignInFailureException reaches logError here; any other connect
                        // failure just ends loading.
                        viewModel.logError()
                    }
                    state.update {
                        it.copy(isLoading = false)
                    }
                }
            )
        } else {
            // The unbind is sent only after a successful disconnect; its results pass through the
            // disable handler, then the completion step.
            val result = viewModel.stateStore.disconnect(account)
            result.fold(
                onSuccess = {
                    val method = AlternativeAuth.Default(false)
                    val request = ExternalAuthData(provider = method.provider)
                    val updates = viewModel.scopeProvider.execute(request, viewModel.viewModelScope)
                    val handled = updates.onEach { GoogleDisableResultHandler(viewModel).handle(it) }
                    with(viewModel) { handled.onEach { GoogleDisableCompletion(viewModel).handle(it) }.collectFlow() }
                },
                onFailure = { error: Throwable ->
                    state.update {
                        // Loading is cleared first; unlike the connect path, every disconnect
                        // failure is logged, both through logError and through AppLogger.
                        it.copy(isLoading = false)
                    }
                    viewModel.logError()
                    AppLogger.error(error)
                }
            )
        }
    }

}
