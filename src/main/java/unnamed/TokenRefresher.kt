package unnamed

/**
 * Gives AuthInterceptor the refresh token a session refresh sends.
 */
class TokenRefresher(@JvmField val preferences: TokenProvider)
