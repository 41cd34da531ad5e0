/*
 * Logs out through the view model's handler, then emits a LoggedOut effect.
 */
package unnamed

internal suspend fun CodeConfirmViewModel.logout() {
    logoutHandler.logout(true)
    sendEffect(SuccessDeleteAccountIntent.LoggedOut)
}
