package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Navigator of the transactions history: it shows the filter dialog the view model asks for, opens
 * a transaction's details, and opens receive when a tab has no transactions to show.
 */
interface HistoryNavigator : NavigableView<Screen.TransactionsHistory> {
    fun handleEvent(event: DialogAction.TransactionsFilterDialog)

    /** The empty tab's action: receive coins into the account shown. */
    fun onRefresh(type: AccountType)

    fun openTransactionDetails(screen: Screen.TransactionDetails)

    fun openReceive()
}
