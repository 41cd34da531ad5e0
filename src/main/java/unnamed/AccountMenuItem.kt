/*
 * Holds the data for one menu entry, with a default for each field. It serves that data through
 * the ActionItem properties, and each property is a getter that returns one constructor field
 * unchanged.
 */
package unnamed

import com.belvirel.bundle.R

data class AccountMenuItem(
    override val title: UiText.Res = UiText.resource(R.string.header_account),
    val subtitle: UiText? = null,
    val iconResId: Int = R.drawable.ic_shield,
    val badgeCount: String? = null,
    val navigate: () -> Unit = {},
    val enabled: Boolean = true,
) : ActionItem {
    override val icon: UiText? get() = subtitle

    override val priority: Int get() = iconResId

    override val description: String? get() = badgeCount

    override val isEnabled: Boolean get() = enabled

    override val onClick: () -> Unit get() = navigate

    // The text starts with the name Account rather than the class name, and it lists all six
    // constructor fields. The navigate lambda prints as its own default string form.
    override fun toString(): String =
        "Account(title=$title, subtitle=$subtitle, iconResId=$iconResId, badgeCount=$badgeCount, navigate=$navigate, enabled=$enabled)"
}
