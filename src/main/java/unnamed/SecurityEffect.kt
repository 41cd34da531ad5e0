package unnamed

/**
 * One-off events of the security settings.
 */
sealed interface SecurityEffect
