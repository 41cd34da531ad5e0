package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import com.belvirel.navigation.SharedGraphs
import kotlin.reflect.KClass

/**
 * Holder for Screen.Personal destinations. Each method targets a fixed graph through
 * host.navigator, rootNavigator, sharedNavigator or GraphNavigation, which decides which stack
 * changes.
 */
internal class PersonalScreenNavigator(
    router: AppRouter,
    initialScreen: KClass<out Screen.Personal>,
    isNested: Boolean,
) : BaseScreenHolder2<Screen.Personal>(
    router,
    initialScreen,
    isNested,
), PersonalNavigator {

    override fun openWithdrawal(screen: Screen.Withdrawal) {
        GraphNavigation.open(host.navigator, RootGraphs.SendGraph(screen))
    }

    override fun openKyc() {
        GraphNavigation.open(host.navigator, RootGraphs.TransferGraph)
    }

    /**
     * Goes forward to CurrencySelectGraph on rootNavigator. Nothing is popped here.
     */
    override fun navigateBack() {
        rootNavigator.navigate(RootGraphs.CurrencySelectGraph) {}
    }

    override fun openTransactionDetails(screen: Screen.TransactionDetails) {
        rootNavigator.navigate(RootGraphs.TransactionDetailsGraph(screen)) {}
    }

    override fun openNotifications() {
        GraphNavigation.open(sharedNavigator, SharedGraphs.SharedStakingOverviewGraph)
    }

    override fun openHelp() {
        host.navigator.navigate(RootGraphs.ReceiveGraph) {}
    }

    override fun openSettings() {
        sharedNavigator.navigate(SharedGraphs.SharedTradeGraph) {}
    }

    override fun openAssets(screen: Screen.Assets) {
        sharedNavigator.navigate(SharedGraphs.SharedAssetsGraph(screen)) {}
    }

    override fun openSecurity() {
        host.navigator.navigate(RootGraphs.ConvertGraph) {}
    }

    override fun openTransactionsHistory(screen: Screen.TransactionsHistory) {
        sharedNavigator.navigate(SharedGraphs.SharedTransactionHistoryGraph(screen)) {}
    }

}
