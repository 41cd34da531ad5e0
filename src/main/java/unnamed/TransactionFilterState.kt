/*
 * Immutable state for transaction search and filtering. It starts loading, with empty search text
 * and the PERSONAL filter type; every other flag is false and no transaction is shown. toString is
 * overridden to print all ten fields under the name State rather than the class name.
 */
package unnamed

data class TransactionFilterState(
    val transactionCheckIsRunning: Boolean = false,
    val isLoading: Boolean = true,
    val searchValue: String = "",
    val currentFilterType: AccountType = AccountType.PERSONAL,
    val isSearchEnabled: Boolean = false,
    val isTransactionDetailsShown: Boolean = false,
    val shownTransaction: TransactionModel? = null,
    val filtersCount: Int = 0,
    val isEmpty: Boolean = false,
    val isErrorShown: Boolean = false,
) {
    override fun toString(): String =
        "State(transactionCheckIsRunning=$transactionCheckIsRunning, isLoading=$isLoading" +
            ", searchValue=$searchValue, currentFilterType=$currentFilterType" +
            ", isSearchEnabled=$isSearchEnabled, isTransactionDetailsShown=$isTransactionDetailsShown" +
            ", shownTransaction=$shownTransaction, filtersCount=$filtersCount" +
            ", isEmpty=$isEmpty, isErrorShown=$isErrorShown)"
}
