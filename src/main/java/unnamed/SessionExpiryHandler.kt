package unnamed

/**
 * Takes the session value a refresh returns, and stores it.
 */
class SessionExpiryHandler(@JvmField val preferences: TokenProvider)
