package unnamed

/** The session tokens an external (OAuth) login gives. */
data class OauthTokens(
    val accessToken: String?,
    val refreshToken: String?,
)
