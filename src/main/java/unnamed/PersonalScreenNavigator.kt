package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import com.belvirel.navigation.SharedGraphs
import kotlin.reflect.KClass

/**
 * Holder for Screen.Personal destinations. Each method targets a fixed graph through the root
 * navigator or the controller that holds the shared graphs (the tab's), which decides which stack
 * changes.
 */
internal class PersonalScreenNavigator(
    router: NavRouter,
    screenClass: KClass<Screen.Personal>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.Personal>(
    router,
    screenClass,
    clearArgsOnRead,
), PersonalNavigator {

    override fun openWithdrawal(screen: Screen.Withdrawal) {
        NavigationHelper.open(navigator, RootGraphs.SendGraph(screen))
    }

    override fun openTransfer() {
        NavigationHelper.open(navigator, RootGraphs.TransferGraph)
    }

    /**
     * Goes forward to CurrencySelectGraph on the root navigator. Nothing is popped here.
     */
    override fun navigateToChangeCurrency() {
        navigator.navigate(RootGraphs.CurrencySelectGraph) {}
    }

    override fun openTransactionDetails(screen: Screen.TransactionDetails) {
        navigator.navigate(RootGraphs.TransactionDetailsGraph(screen)) {}
    }

    override fun openStaking() {
        NavigationHelper.open(context.containerNavController, SharedGraphs.SharedStakingOverviewGraph)
    }

    override fun openReceive() {
        navigator.navigate(RootGraphs.ReceiveGraph) {}
    }

    override fun navigateToTradingOverview() {
        context.containerNavController.navigate(SharedGraphs.SharedTradeGraph) {}
    }

    override fun openAssets(screen: Screen.Assets) {
        context.containerNavController.navigate(SharedGraphs.SharedAssetsGraph(screen)) {}
    }

    override fun openConvert() {
        navigator.navigate(RootGraphs.ConvertGraph) {}
    }

    override fun openTransactionsHistory(screen: Screen.TransactionsHistory) {
        context.containerNavController.navigate(SharedGraphs.SharedTransactionHistoryGraph(screen)) {}
    }

}
