/*
 * Applies one password-change result to the view model: loading turns the flag on, an unhandled
 * failure turns it off and shows the error text, and success turns it off and then stores both
 * tokens and navigates to PIN creation, or shows a generic error message instead.
 */
package unnamed

import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.update

/** Applies each password change result to the view model's state, messages and navigation. */
internal class ConfirmClickResultCollector(private val viewModel: CreateNewPasswordViewModel) {

  fun handle(result: Resource.ResourceState<CodeConfirmationResult, String>) {
    if (result is Resource.ResourceState.Loading) {
      viewModel.mutableState.update { currentState ->
        currentState.copy(
          isLoading = true
        )
      }
    }

    // A failure already flagged as handled is ignored here and shows no message.
    if (result is Resource.ResourceState.Failure && !result.isHandled) {
      val errorMessage = result.error
      viewModel.mutableState.update { currentState ->
        currentState.copy(
          isLoading = false
        )
      }
      viewModel.showMessage(StringValues.fromNullableText(errorMessage))
    }

    if (result is Resource.ResourceState.ResourceSuccess) {
      val value = result.data
      viewModel.mutableState.update { currentState ->
        currentState.copy(
          isLoading = false
        )
      }

      // Both tokens must be non-empty; if either is null or empty, nothing is stored and no
      // navigation happens.
      if (!value.accessToken.isNullOrEmpty() && !value.refreshToken.isNullOrEmpty()) {
        viewModel.tokenRepository.setAccessToken(value.accessToken)
        viewModel.tokenRepository.setRefreshToken(value.refreshToken)
        viewModel.showMessage(
          UiText.resource(R.string.reset_password_password_changed),
          AlertVariant.SUCCESS
        )

        val target = Screen.PinCodeCreate(Screen.PinCodeCreate.Mode.CREATE, false)
        viewModel.sendEffect(target)
      } else {
        viewModel.showMessage(UiText.somethingWentWrong)
      }
    }
  }
}
