/*
 * Promo code menu entry whose ActionItem properties each return one of its own fields, so the
 * defaults give the promo header, a promo icon id and a no-op click.
 */
package unnamed

import com.belvirel.bundle.R

data class PromoCodeItem(
    override val title: UiText = UiText.resource(R.string.header_promo_code),
    val subtitle: UiText? = null,
    val iconResId: Int = R.drawable.ic_promocode,
    val badgeCount: String? = null,
    val enabled: Boolean = true,
    val navigate: () -> Unit = {}
) : ActionItem {
    // The subtitle, not an icon, is what this item exposes as icon.
    override val icon: UiText? get() = subtitle

    override val priority: Int get() = iconResId

    override val description: String? get() = badgeCount

    override val isEnabled: Boolean get() = enabled

    override val onClick: () -> Unit get() = navigate
}
