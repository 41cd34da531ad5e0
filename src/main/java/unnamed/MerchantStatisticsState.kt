package unnamed

/**
 * What the merchant statistics screen shows: the total turnover ([subtitle]) and conversion, one
 * item per payment type, and the merchant they are for.
 */
data class MerchantStatisticsState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val footerText: String? = null,
    val subtitle: String? = null,
    val conversion: String = "",
    val items: List<MerchantStatisticsItemUiModel> = emptyList(),
    val uuid: String? = null,
)
