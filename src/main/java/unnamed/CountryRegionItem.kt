package unnamed

import com.belvirel.bundle.R

/**
 * Settings row for the country / region of residence picker (Screen.CountryRegion); each
 * ActionItem member reads one of the constructor fields below, as in the page's other rows.
 */
data class CountryRegionItem(
    override val title: UiText = UiText.resource(R.string.header_country_region),
    val subtitle: UiText? = null,
    val iconResId: Int = R.drawable.ic_map_pin,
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
