/*
 * Handles navigation from the spot screen by sending each request to a root graph on the inherited
 * navigator. Deposit goes to the receive graph. Convert and trade history call navigate with empty
 * options. Transfer goes through NavigationHelper. Each call to tabsNavigator or toolbarNavigator
 * returns a new anonymous object, and the toolbar one adds no members.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
import kotlin.reflect.KClass

class SpotNavigationScreen(
    router: NavRouter,
    screenClass: KClass<Screen.Spot>?,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.Spot>(router, screenClass, clearArgsOnRead), SpotCoreNavigator {

    override fun navigateToDeposit() {
        navigator.navigate(RootGraphs.ReceiveGraph) {}
    }

    override fun tabsNavigator(): SpotTabsNavigator {
        return object : SpotTabsNavigator {
            /**
             * The chosen trade-history screen is passed to the graph as its argument.
             */
            override fun navigateToTradeHistory(screen: Screen.TradeHistory) {
                navigator.navigate(RootGraphs.TradeHistoryGraph(screen)) {}
            }
        }
    }

    override fun navigateToTransfer() {
        // Transfer goes through NavigationHelper's default options, unlike receive and convert,
        // which navigate on the root controller directly.
        NavigationHelper.open(
            navigator,
            RootGraphs.TransferGraph,
        )
    }

    override fun toolbarNavigator(): SpotToolbarNavigator {
        return object : SpotToolbarNavigator {}
    }

    override fun navigateToConvert() {
        navigator.navigate(RootGraphs.ConvertGraph) {}
    }
}
