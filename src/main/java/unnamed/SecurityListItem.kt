package unnamed

/**
 * One row of the security settings: its icon, title and optional subtitle, whether it shows, and
 * what tapping it does.
 */
interface SecurityListItem {
    val iconResId: Int
    val title: UiText
    val subtitle: UiText?
    val isVisible: Boolean
    val navigate: () -> Unit
    val composeKey: String
}
