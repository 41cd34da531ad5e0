/*
 * Handles a sign-up confirmation dialog result by submitting its first code together with the
 * current referral code. Unhandled failures from the request flow go back to the dialog result. On
 * success with both tokens, it notifies the dialog, stores the tokens and navigates to PIN
 * creation. The flow runs through the view model's launchFlow with its loading state.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.onEach

class ShowConfirmationDialogContinuation(
    private val signUpViewModel: SignUpViewModel,
) {

    suspend operator fun invoke(result: DialogAction.Confirmation.Result) {
        val confirmationRequestList = result.confirmList.map {
            BatchItem(it.type, it.code, it.payload)
        }
        // Only the first confirmation is used; an empty list, or a null payload or code, ends the
        // call without submitting anything or notifying the result.
        val codeData = confirmationRequestList.firstOrNull() ?: return
        val payload = codeData.payload ?: return
        val code = codeData.code ?: return
        SignUpCodeConfirmationUseCaseData(
            code = code,
            payload = payload,
            referralCode = signUpViewModel.uiState.value.referralCode.value
        ).run {
            val request = signUpViewModel.navigator.submit(input = this, dispatcher = signUpViewModel.dispatcher).onEach { state ->
                when (state) {
                    is Resource.ResourceState.Loading, is Resource.ResourceState.ResourceSuccess -> Unit
                    is Resource.ResourceState.Failure -> if (!state.isHandled) {
                        // Failures flagged isHandled are not passed to onFailure, so only the rest
                        // reach the dialog.
                        result.onFailure(state.error)
                    }
                }
            }.onEach { state ->
                when (state) {
                    is Resource.ResourceState.Loading -> Unit
                    is Resource.ResourceState.ResourceSuccess -> {
                        val accessToken = state.data.accessToken
                        val refreshToken = state.data.refreshToken
                        // If either token is null, onSuccess is not called, nothing is stored and
                        // no navigation happens.
                        if (accessToken != null && refreshToken != null) {
                            result.onSuccess()
                            with(signUpViewModel) {
                                accessTokenStore.storage.saveAccessToken(accessToken)
                                eventBus.storage.saveRefreshToken(refreshToken)
                                sendEffect(NavigateEffect(Screen.PinCodeCreate(Screen.PinCodeCreate.Mode.CREATE, true)))
                            }
                        }
                    }
                    is Resource.ResourceState.Failure -> Unit
                }
            }
            // Nothing runs until launchFlow collects the flow; the two onEach steps only attach
            // handlers.
            signUpViewModel.launchFlow(request, signUpViewModel.loadingState)
        }
    }
}
