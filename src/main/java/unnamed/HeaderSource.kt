package unnamed

/**
 * Gives the auth header of the current session through [headerProvider].
 */
class HeaderSource(val headerProvider: AuthHeaderProvider)
