package unnamed

/** A passed code check: the new session's tokens. */
data class CodeConfirmationResult(
    val accessToken: String?,
    val refreshToken: String?,
)
