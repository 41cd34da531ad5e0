package unnamed

import kotlinx.serialization.Serializable

/**
 * The answer of a password change, read as both its success and its error body; callers only look at whether it came.
 */
@Serializable
class CredentialsResult
