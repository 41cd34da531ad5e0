package unnamed

/**
 * The password the user typed to confirm deleting the account.
 */
data class PasswordRequest(
    val password: String,
)
