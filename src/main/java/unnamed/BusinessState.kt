package unnamed

/**
 * The business account screen: its balance in the equivalent currency with its share of the total,
 * its merchants, the last transactions, and the transaction a tap opened in the details sheet.
 * Null values are not loaded yet.
 */
data class BusinessState(
    val isRefreshing: Boolean = false,
    val balance: String? = null,
    val convertedBalance: String? = null,
    val currency: String? = null,
    val merchants: List<MerchantModel>? = null,
    val transactions: List<WalletTransactionUiModel>? = null,
    val showProgress: Boolean = false,
    val transaction: WalletTransactionUiModel? = null,
)
