package unnamed

/**
 * What the payment history screen shows besides its pages: its title (the merchant's name), the
 * search field, how many filters are on, and the payment whose details sheet is open.
 */
data class PaymentHistoryState(
    val title: UiText = UiText.empty,
    val searchValue: String = "",
    val isSearchEnabled: Boolean = false,
    val filtersCount: Int = 0,
    val shownPayment: WalletPaymentUiModel? = null,
    val isPaymentDetailsShown: Boolean = false,
)
