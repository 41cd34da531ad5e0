/*
 * Declares the navigation actions an implementer must provide for the Personal screen, some taking
 * a Screen argument to open.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface PersonalNavigator : NavigableView<Screen.Personal> {
    fun openAssets(
        assetsScreen: Screen.Assets
    )

    fun openTransfer()

    fun openReceive()

    fun openWithdrawal(
        withdrawal: Screen.Withdrawal
    )

    fun openStaking()

    fun openConvert()

    fun navigateToTradingOverview()

    fun navigateToChangeCurrency()

    fun openTransactionsHistory(
        transactionsHistory: Screen.TransactionsHistory
    )

    fun openTransactionDetails(
        transactionDetails: Screen.TransactionDetails
    )

    /**
     * Redeclared without a body, so every implementer must define it even if NavigableView gives a
     * default.
     */
    override fun navigateBack()
    
}
