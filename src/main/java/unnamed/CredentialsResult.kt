package unnamed

import kotlinx.serialization.Serializable

/**
 * The answer of a password change, read as both its success and its error body: the new
 * session's tokens, or the message of a refusal.
 */
@Serializable
class CredentialsResult(
    val result: UploadResult.Result? = null,
    val message: String? = null,
)
