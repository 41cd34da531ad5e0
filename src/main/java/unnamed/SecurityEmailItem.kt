package unnamed

/**
 * The e-mail row of the security settings; the user's address is its subtitle.
 */
data class SecurityEmailItem(
    override val navigate: () -> Unit,
    override val title: UiText,
    val email: UiText?,
    val visible: Boolean,
    override val iconResId: Int,
    override val composeKey: String,
) : SecurityListItem {
    override val subtitle: UiText? get() = email
    override val isVisible: Boolean get() = visible
}
