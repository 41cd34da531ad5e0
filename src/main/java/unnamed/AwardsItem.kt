package unnamed

import com.belvirel.bundle.R

/**
 * The settings entry of the award centre; only navigate differs between instances.
 */
data class AwardsItem(
    override val title: UiText = UiText.resource(R.string.header_awards_center),
    val subtitle: UiText? = null,
    val iconResId: Int = R.drawable.ic_gift_awards,
    val badgeCount: String? = null,
    val enabled: Boolean = true,
    val navigate: () -> Unit = {}
) : ActionItem {
    override val icon: UiText? get() = subtitle

    override val priority: Int get() = iconResId

    override val description: String? get() = badgeCount

    override val isEnabled: Boolean get() = enabled

    override val onClick: () -> Unit get() = navigate
}
