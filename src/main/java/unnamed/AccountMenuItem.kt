package unnamed

import com.belvirel.bundle.R

/**
 * Every field has a default, so AccountMenuItem() is the enabled account entry with the shield
 * icon and no badge.
 */
data class AccountMenuItem(
    override val title: UiText.Res = UiText.resource(R.string.header_account),
    override val subtitle: UiText? = null,
    override val iconResId: Int = R.drawable.ic_shield,
    override val badgeCount: String? = null,
    override val navigate: Callback<Unit> = AccountNavigation(0),
    override val enabled: Boolean = true,
) : ActionItem {
    /**
     * Written by hand so the text reads Account(...) instead of the class name.
     */
    override fun toString(): String =
        "Account(title=$title, subtitle=$subtitle, iconResId=$iconResId, badgeCount=$badgeCount, navigate=$navigate, enabled=$enabled)"
}
