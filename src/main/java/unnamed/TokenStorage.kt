package unnamed

/**
 * Gives its holder the stored session: read to tell whether a user is logged in, cleared when a refresh fails.
 */
class TokenStorage(@JvmField val preferences: TokenProvider) {
    /** Whether a user is logged in (a session token is stored). */
    fun isValid(): Boolean = preferences.getToken().isNotEmpty()
}
