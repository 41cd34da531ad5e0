/*
 * Describes a theme menu entry with resource defaults; its ActionItem members forward constructor
 * fields, taking priority from iconResId, icon from subtitle and description from badgeCount.
 */
package unnamed

import com.belvirel.bundle.R

data class ThemeItem(
    override val title: UiText = UiText.resource(R.string.header_theme),
    val subtitle: UiText? = null,
    val iconResId: Int = R.drawable.ic_theme,
    val badgeCount: String? = null,
    val enabled: Boolean = true,
    val navigate: () -> Unit = {},
) : ActionItem {
    override val priority: Int get() = iconResId

    override val onClick: () -> Unit get() = navigate

    override val icon: UiText? get() = subtitle

    override val isEnabled: Boolean get() = enabled

    override val description: String? get() = badgeCount
}
