package unnamed

import kotlinx.serialization.Serializable

/**
 * The new password for the account named by login, sent at the last step of password recovery.
 */
@Serializable
data class CredentialsRequest(
    val password: String,
    val login: String,
)
