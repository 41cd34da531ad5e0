package unnamed

import com.belvirel.bundle.R

/**
 * Every field has a default, so BusinessSettingsItem() gives the business settings entry with the
 * settings icon, enabled, without subtitle or badge.
 */
data class BusinessSettingsItem(
    override val title: UiText = UiText.resource(
        R.string.header_business_settings
    ),
    val subtitle: UiText? = null,
    val iconResId: Int = R.drawable.ic_settings,
    val badgeCount: String? = null,
    val enabled: Boolean = true,
    val navigate: Callback<Unit> = DefaultNavigate(0),
) : ActionItem {

    override fun getPriority(): Int = iconResId

    override fun getIcon(): UiText? = subtitle

    override fun getDescription(): String? = badgeCount

    override fun isEnabled(): Boolean = enabled

    override fun getOnClick(): Callback<Unit> = navigate
}
