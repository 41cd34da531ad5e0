package unnamed

import com.belvirel.bundle.R

/**
 * Every field has a default, so PromoCodeItem() gives the standard, enabled promo-code entry.
 */
data class PromoCodeItem(
    override val title: UiText = UiText.resource(R.string.header_promo_code),
    override val subtitle: UiText? = null,
    override val iconResId: Int = R.drawable.ic_promocode,
    override val badgeCount: String? = null,
    override val enabled: Boolean = true,
    override val navigate: () -> Unit = UnitFunction()
) : ActionItem
