/*
 * Runs a Google sign-in for a sign-in view model. It marks the state as loading and asks the view
 * model's Google sign-in service to authenticate. On failure it clears loading, and shows a
 * message dialog only for GoogleAuthException. On success it passes the returned ID token to an
 * ExternalLoginCoroutine, started through the view model's timer under secondId. That login is
 * given AuthSuccessCoroutine as its follow-up, which clears loading and then calls the success
 * callback.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class AuthWithGoogleCoroutine(
    private val viewModel: SignInViewModel,
    private val request: SuspendingLookup,
    private val context: Context,
    private val onSuccess: SuccessCallback,
) {

    suspend fun authWithGoogle() {
        viewModel.stateFlow.update { it.copy(isLoading = true) }
        val externalLoginResult = viewModel.googleSignInService.authenticate(request, context)
        externalLoginResult.onFailure {
            if (it is GoogleAuthException)
                MessageDialogs.showMessage(viewModel)
            viewModel.stateFlow.update { state -> state.copy(isLoading = false) }
        }.onSuccess { (idToken) ->
            viewModel.launchTimer(
                id = viewModel.secondId,
                delay = RelaunchPolicy.SKIP,
                block = ExternalLoginCoroutine(
                    viewModel = viewModel,
                    siteName = LoginProvider.Google(false),
                    idToken = idToken,
                    onSuccess = AuthSuccessCoroutine(viewModel, onSuccess)
                )
            )
        }
    }

    class AuthSuccessCoroutine(
        private val viewModel: SignInViewModel,
        private val onSuccess: SuccessCallback,
    ) {
        suspend fun authSuccess() {
            viewModel.stateFlow.update { it.copy(isLoading = false) }
            // Switching to Main runs the callback on the UI dispatcher, whatever dispatcher the
            // login finished on.
            withContext(Dispatchers.Main) {
                onSuccess.invoke()
            }
        }
    }
}
