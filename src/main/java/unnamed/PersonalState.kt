package unnamed

/**
 * The personal account screen: its balance in the equivalent currency, the trading and staked
 * balances beside it, the last transactions, and the sheet or dialog a tapped transaction opens.
 * Null values are not loaded yet.
 */
data class PersonalState(
    val isRefreshing: Boolean = false,
    val balance: String? = null,
    val balanceChange: String? = null,
    val wallet: PersonalWalletModel? = null,
    val transactions: List<WalletTransactionUiModel>? = null,
    val cursor: String? = null,
    val isTransactionDetailsVisible: Boolean = false,
    val transactionDetails: WalletTransactionUiModel? = null,
    val isTransactionCheckVisible: Boolean = false,
)
