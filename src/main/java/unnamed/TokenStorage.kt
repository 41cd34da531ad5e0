package unnamed

/** Hands the session tokens to those who only check or clear them (loader, token refresh). */
class TokenStorage(val preferences: TokenRepository)
