package unnamed

/**
 * Subtype of ResendScreen that adds no members of its own.
 */
interface ScreenComponent : ResendScreen {
}
