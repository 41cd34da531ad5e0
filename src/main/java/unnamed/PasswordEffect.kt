package unnamed

/**
 * One-off events of the account deletion's password step.
 */
sealed interface PasswordEffect
