package unnamed

/**
 * Gives the interceptors the access token and device id.
 */
class AuthHeaderProvider(@JvmField val preferences: TokenProvider)
