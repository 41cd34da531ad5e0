package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.NavigationBarGraphs
import com.belvirel.navigation.RootGraphs
import com.belvirel.navigation.SharedGraphs
import kotlin.reflect.KClass

/**
 * Holder for Screen.TradingOverview destinations: the trade account's assets open in the overview
 * tab beside it, withdrawal, the deposit's transfer and web pages on the root navigator, the spot
 * screen in its tab.
 */
internal class TradingOverviewPresenter(
    router: NavRouter,
    screenClass: KClass<Screen.TradingOverview>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.TradingOverview>(
    router,
    screenClass,
    clearArgsOnRead,
), TradingOverviewNavigator {

    override fun navigateToAssets(screen: Screen.Assets) {
        context.containerNavController.navigate(SharedGraphs.SharedAssetsGraph(screen)) {}
    }

    override fun navigateToWebView(screen: Screen.WebView) {
        navigator.navigate(RootGraphs.WebViewGraph(screen)) {}
    }

    override fun navigateToWithdrawal(screen: Screen.Withdrawal) {
        NavigationHelper.open(navigator, RootGraphs.SendGraph(screen))
    }

    override fun navigateToHome() {
        context.containerNavController.navigate(NavigationBarGraphs.TabOverviewGraph) { launchSingleTop = true }
    }

    override fun navigateToSpot(screen: Screen.Spot) {
        context.containerNavController.navigate(NavigationBarGraphs.TabSpotGraph(screen)) { launchSingleTop = true }
    }

    override fun navigateToDeposit() {
        NavigationHelper.open(navigator, RootGraphs.TransferGraph)
    }
}
