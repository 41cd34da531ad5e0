package unnamed

/**
 * Nothing here derives percentageText from percentage, so callers must keep the two consistent.
 */
data class MerchantStatisticsItemUiModel(
    val name: UiText.Str,
    val type: PaymentType,
    val amount: String,
    val percentageText: String,
    val percentage: Double,
    val color: Color
)
