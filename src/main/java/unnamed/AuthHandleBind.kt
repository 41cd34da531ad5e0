/*
 * Handles the result of binding a Google or Facebook sign-in method. On success it marks the UI
 * state as bound and shows a success alert naming that provider. Loading and failure leave the
 * state unchanged.
 */
package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.flow.update

private fun AuthorizationViewModel.handleBindResult(
    method: AuthMethod,
    res: Resource.ResourceState<out Unit, *>,
) {
    when (res) {
        is Resource.ResourceState.Loading -> {
            /* no-op */
        }
        is Resource.ResourceState.ResourceSuccess -> {
            uiState.update { it.copyWith(isBound = true) }
            showMessage(
                UiText.resource(
                    when (method) {
                        is AuthMethod.Google -> R.string.settings_personal_security_google_bind
                        is AuthMethod.Facebook -> R.string.settings_personal_security_facebook_bind
                    },
                ),
                AlertVariant.SUCCESS,
            )
        }
        is Resource.ResourceState.Failure -> {
        }
    }
}
