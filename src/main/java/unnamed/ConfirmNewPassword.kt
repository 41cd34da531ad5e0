package unnamed

import kotlinx.coroutines.flow.collectLatest

internal suspend fun CreateNewPasswordViewModel.confirmNewPassword() {
  val data = ChangePasswordData(
    password = mutableState.value.emailPassword.password,
    payload = query,
  )

  // collectLatest cancels an unfinished handler when a newer state arrives; each state gets a new
  // collector.
  sessionStore.changePassword(data, defaultDispatcher)
    .collectLatest { state: Resource.ResourceState<PasswordChangeResult, String> ->
      ConfirmClickResultCollector(this).handle(state)
    }
}
