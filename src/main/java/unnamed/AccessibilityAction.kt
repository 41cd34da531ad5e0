package unnamed

/**
 * Represents a custom accessibility action for a composable.
 *
 * @property label A user-facing description of the action.
 * @property action The action itself.
 */
data class AccessibilityAction<T: ActionFunction<out Boolean>>(
    val label: String?,
    val action: T?
)
