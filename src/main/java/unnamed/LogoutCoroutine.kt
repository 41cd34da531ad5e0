package unnamed

/**
 * Thin wrapper; all logout behaviour lives in logoutHandler.
 */
internal suspend fun AccountDeletingViewModel.logout() {
    logoutHandler.logout(true)
}
