package unnamed

/**
 * The security API that SecurityRepository holds. Nothing in the app calls a method on it, so it
 * declares none.
 */
interface SecurityApi
