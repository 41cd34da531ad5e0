/*
 * Defines a closed set of intents. Each one is either a data class carrying its values or a data
 * object with none, and because the interface is sealed, an exhaustive when over it needs no else
 * branch.
 */
package unnamed

sealed interface TransactionsIntent {
    data class TransactionClicked(val walletTransactionModel: TransactionModel) : TransactionsIntent
    /**
     * config, customType and customChips may be null, but walletTitles must always be given.
     */
    data class ScreenStarted(
        val config: AccountType?,
        val customType: FilterOptions?,
        val customChips: List<ValueProvider2<List<String>>>?,
        val walletTitles: FilterOptions,
    ) : TransactionsIntent

    data object RefreshPulled : TransactionsIntent
    data object TransactionDetailsDismissed : TransactionsIntent
    data object SearchTransactionsClicked : TransactionsIntent
    data class TransactionSearchUpdated(val value: String) : TransactionsIntent
    data class FilterTypeSelected(val type: AccountType) : TransactionsIntent
    data class FilterDialogFabClicked(
        val types: FilterOptions,
        val wallets: FilterOptions,
    ) : TransactionsIntent

    data object ResetAllFiltersClicked : TransactionsIntent
    data object TransactionDetailsLoaderDismissed : TransactionsIntent
    data object PaginationRetryClicked : TransactionsIntent
    data object EndOfPaginationReached : TransactionsIntent
}
