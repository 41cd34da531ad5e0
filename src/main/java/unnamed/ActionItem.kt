package unnamed

/**
 * Title and icon are UiText, while the description is a plain string; icon and description may
 * be missing.
 */
interface ActionItem {
    val title: UiText
    val description: String?
    val icon: UiText?
    val onClick: () -> Unit
    val isEnabled: Boolean
    val priority: Int
}
