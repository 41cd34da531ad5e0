/*
 * Runs a Google sign-up attempt only when a country is selected and the terms are accepted.
 * Otherwise it sets the country and terms error flags in the view model's shared UI state. The
 * four branches cover every combination of the two checks.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.update

internal class AuthWithGoogleCoroutine(
    private val viewModel: SignUpViewModel,
    private val provider: SuspendingLookup,
    private val context: Context
) : InvokeBlock {

    private val uiState
        get() = viewModel.uiState

    override suspend fun run() {
        if (
            uiState.value.selectedCountry != null && uiState.value.isTermsAccepted
        ) {
            uiState.update { it.copy(isLoading = true) }

            // A RecoverableAuthException also shows the snackbar, and any failure stops loading.
            // On success the ID token goes to an ExternalLoginJob launched under the view model's
            // firstId, with LaunchPolicy.SKIP as the policy for a job that has already started.
            viewModel.googleAuthUseCase.signIn(provider, context).onFailure { error ->
                if (error is RecoverableAuthException) viewModel.showSnackbar()

                uiState.update { it.copy(isLoading = false) }
            }.onSuccess { credential ->
                viewModel.launchTimer(
                    viewModel.firstId,
                    external = ExternalLoginJob(viewModel, SocialAuth.Google(false), credential.idToken),
                    ifStarted = LaunchPolicy.SKIP
                )
            }
        } else if (uiState.value.selectedCountry == null && uiState.value.isTermsAccepted) {
            uiState.update { it.copy(isTermsError = false, isErrorCountry = true) }
        } else if (uiState.value.selectedCountry == null && !uiState.value.isTermsAccepted) {
            uiState.update {
                it.copy(isTermsError = true, isErrorCountry = true)
            }
        } else if (uiState.value.selectedCountry != null && !uiState.value.isTermsAccepted) {
            uiState.update { it.copy(isTermsError = true, isErrorCountry = false) }
        }
    }
}
