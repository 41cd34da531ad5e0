/*
 * Describes one settings-menu entry whose defaults give a titled, enabled item with the settings
 * icon and a no-op click; each ActionItem member reads one constructor field.
 */
package unnamed

import com.belvirel.bundle.R

data class BusinessSettingsItem(
    override val title: UiText = UiText.resource(
        R.string.header_business_settings
    ),
    val subtitle: UiText? = null,
    val iconResId: Int = R.drawable.ic_settings,
    val badgeCount: String? = null,
    val enabled: Boolean = true,
    val navigate: () -> Unit = {},
) : ActionItem {

    // priority returns the drawable id, so two items get different priorities only when their
    // icons differ.
    override val priority: Int get() = iconResId

    override val icon: UiText? get() = subtitle

    override val description: String? get() = badgeCount

    override val isEnabled: Boolean get() = enabled

    override val onClick: () -> Unit get() = navigate
}
