package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Bound to Screen.Business; what the business account screen opens: its merchants, its assets, its
 * transaction history, the equivalent currency choice and the targets of its actions.
 */
interface BusinessNavigator : NavigableView<Screen.Business> {
    fun navigateToMerchant(merchant: MerchantModel)

    fun navigateToMerchants()

    fun navigateToCreateMerchant()

    fun navigateToAssets(type: String)

    fun navigateToTransactionHistory()

    fun navigateToChangeCurrency()

    fun navigateToTransfer()

    fun navigateToWithdrawal(withdrawal: Screen.Withdrawal)

    override fun navigateBack()
}
