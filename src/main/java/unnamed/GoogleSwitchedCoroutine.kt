package unnamed

import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope
import android.content.Context
import kotlinx.coroutines.flow.update

internal class GoogleSwitchedCoroutine(
    private val switchedOn: Boolean,
    private val viewModel: AuthorizationViewModel,
    private val account: SignInHost,
    private val context: Context,
) : CoroutineUseCase {
    /**
     * On switch-on, connects the account and submits a Google authorization; on switch-off,
     * disconnects, then sends an auth-method update with Google disabled.
     */
    override suspend fun run() {
        val state = viewModel.uiState
        if (switchedOn) {
            val result = viewModel.stateStore.connect(account, context)
            result.fold(
                onSuccess = { signIn ->
                    viewModel.submitAuthorization(signIn.data, AuthMethod.Google(true))
                },
                onFailure = { error: Throwable ->
                    if (error is SignInFailureException) {
                        // Only sign-in failures are logged here; every failure still clears the
                        // in-progress flag.
                        viewModel.logError()
                    }
                    state.update {
                        it.copyWith(isGoogleAuthInProgress = false)
                    }
                }
            )
        } else {
            // The method update is sent only after a successful disconnect; its results pass
            // through the disable handler, then the completion step.
            val result = viewModel.stateStore.disconnect(account)
            result.fold(
                onSuccess = {
                    val method = AuthMethod.Google(false)
                    val request = UpdateAuthMethodsParams(AuthMethodList.of(method))
                    val updates = viewModel.scopeProvider.execute(request, viewModel.viewModelScope)
                    val handled = updates.onEach(GoogleDisableResultHandler(viewModel, null))
                    collectFlow(viewModel, handled.onEach(GoogleDisableCompletion(null, viewModel, method)))
                },
                onFailure = { error: Throwable ->
                    state.update {
                        it.copyWith(isGoogleAuthInProgress = false)
                    }
                    viewModel.logError()
                    AppLogger.error(describeError(error))
                }
            )
        }
    }

}
