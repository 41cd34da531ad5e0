package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import com.belvirel.navigation.SharedGraphs
import kotlin.reflect.KClass

/**
 * Holder for Screen.Business destinations: the merchants list and the send, transfer and currency
 * screens open on the root navigator; the merchant's details, the assets and the transaction history
 * on the controller that holds the shared graphs (the tab's).
 */
internal class BusinessScreenState(
    router: NavRouter,
    screenClass: KClass<Screen.Business>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.Business>(router, screenClass, clearArgsOnRead), BusinessNavigator {

    override fun navigateToMerchant(merchant: MerchantModel) {
        context.containerNavController.navigate(
            SharedGraphs.SharedMerchantDetailGraph(
                Screen.MerchantDetails(merchant.uuid, merchant.name, merchant.status, merchant.turnover?.today?.currencySymbol, merchant.turnover?.today?.amount)
            )
        ) {}
    }

    override fun navigateToMerchants() {
        navigator.navigate(RootGraphs.MerchantsGraph) {}
    }

    /** A new merchant starts on the creation settings with no merchant yet. */
    override fun navigateToCreateMerchant() {
        context.containerNavController.navigate(SharedGraphs.SharedMerchantCreationSettingsGraph.defaultInstance) {}
    }

    override fun navigateToAssets(type: String) {
        context.containerNavController.navigate(SharedGraphs.SharedAssetsGraph(Screen.Assets(type))) {}
    }

    override fun navigateToTransactionHistory() {
        context.containerNavController.navigate(SharedGraphs.SharedTransactionHistoryGraph.defaultInstance) {}
    }

    override fun navigateToChangeCurrency() {
        navigator.navigate(RootGraphs.CurrencySelectGraph) {}
    }

    override fun navigateToTransfer() {
        NavigationHelper.open(navigator, RootGraphs.TransferGraph)
    }

    override fun navigateToWithdrawal(withdrawal: Screen.Withdrawal) {
        NavigationHelper.open(navigator, RootGraphs.SendGraph(withdrawal))
    }
}
