/*
 * Settings action entry whose title defaults to the referrals header string and whose click action
 * defaults to doing nothing; each interface property reads one constructor value.
 */
package unnamed

import com.belvirel.bundle.R

data class ReferralsItem(
    override val title: UiText = UiText.resource(R.string.header_referrals),
    val subtitle: UiText? = null,
    val iconResId: Int = R.drawable.ic_referal,
    val badgeCount: String? = null,
    val enabled: Boolean = true,
    val navigate: () -> Unit = {}
) : ActionItem {
    // The interface members map to fields this way: icon to subtitle, priority to iconResId, and
    // description to badgeCount.
    override val icon: UiText? get() = subtitle

    override val priority: Int get() = iconResId

    override val description: String? get() = badgeCount

    override val isEnabled: Boolean get() = enabled

    override val onClick: () -> Unit get() = navigate

}
