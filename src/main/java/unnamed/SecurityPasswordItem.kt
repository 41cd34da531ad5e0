package unnamed

/**
 * The password row of the security settings; it shows only for an account that has a password.
 */
data class SecurityPasswordItem(
    override val navigate: () -> Unit,
    override val title: UiText,
    override val subtitle: UiText?,
    override val composeKey: String,
    val visible: Boolean,
    override val iconResId: Int,
) : SecurityListItem {
    override val isVisible: Boolean get() = visible
}
