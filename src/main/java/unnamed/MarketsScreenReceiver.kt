package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass
import com.belvirel.navigation.NavigationBarGraphs

class MarketsScreenReceiver(owner: NavRouter, screenClass: KClass<Screen.Markets>, clearArgsOnRead: Boolean) : BaseScreenHolder2<Screen.Markets>(owner, screenClass, clearArgsOnRead), MarketsNavigationListener {
    override fun onSpotClicked(spot: Screen.Spot) {
        // Each click navigates into the spot tab graph (a destination of the tab shell's host), carrying the clicked spot; the
        // markets graph leaves the stack as on a tab change (its state kept), so the bar's Markets opens it again.
        context.containerNavController.navigate(NavigationBarGraphs.TabSpotGraph(spot)) { popUpTo(NavigationBarGraphs.TabOverviewGraph.name) { saveState = true }; launchSingleTop = true }
    }
}
