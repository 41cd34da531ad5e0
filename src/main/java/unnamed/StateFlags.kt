package unnamed

/**
 * Both flags are read-only here, so implementers decide how they change.
 */
interface StateFlags : ResendScreen {

    val isExpanded: Boolean

    val isEnabled: Boolean
}
