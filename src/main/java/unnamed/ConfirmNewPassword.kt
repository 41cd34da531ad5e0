/*
 * Submits the entered password and the view model's query to the session store, and handles each
 * emitted state with a new collector.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CreateNewPasswordViewModel.confirmNewPassword() {
  val data = ChangePasswordData(
    password = mutableState.value.password.value,
    payload = query,
  )

  sessionStore.execute(data, scope)
    .collectLatest { state: Resource.ResourceState<CodeConfirmationResult, String> ->
      ConfirmClickResultCollector(this).handle(state)
    }
}
