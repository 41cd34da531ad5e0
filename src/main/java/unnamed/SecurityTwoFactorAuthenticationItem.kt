/*
 * Holds one security list entry's data; each constructor field overrides a SecurityListItem
 * property.
 */
package unnamed

data class SecurityTwoFactorAuthenticationItem(
    override val iconResId: Int,
    override val title: UiText,
    override val subtitle: UiText?,
    override val isVisible: Boolean,
    override val navigate: () -> Unit,
    override val composeKey: String,
) : SecurityListItem
