package unnamed

/**
 * The account page: whether an action is running ([isLoading]; [isChecked] is what the page
 * raises on the shared busy flag) and whether the account has a password.
 */
data class AccountState(
    val isLoading: Boolean = false,
    val hasPassword: Boolean = false,
) {
    val isChecked: Boolean get() = isLoading
}
