package unnamed

/**
 * Both fields are required and non-null for every password change.
 */
data class ChangePasswordUseCaseData(
    val password: String,
    val payload: String
)
