package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Bound to Screen.Personal; methods that need route data take the target Screen, and the others
 * take none.
 */
interface PersonalNavigator : NavigableView<Screen.Personal> {
    fun openAssets(
        assetsScreen: Screen.Assets
    )

    fun openKyc()

    fun openHelp()

    fun openWithdrawal(
        withdrawal: Screen.Withdrawal
    )

    fun openNotifications()

    fun openSecurity()

    fun openSettings()

    fun openTransactionsHistory(
        transactionsHistory: Screen.TransactionsHistory
    )

    fun openTransactionDetails(
        transactionDetails: Screen.TransactionDetails
    )

    override fun navigateBack()
    
}
