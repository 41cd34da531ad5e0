package unnamed

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.NavigationBarGraphs

class MarketsScreenReceiver(owner: ScreenOwner, screenClass: KClass<Screen.Markets>, addIfExists: Boolean) : ScreenReceiver<Screen.Markets>(owner, screenClass, addIfExists), MarketsNavigationListener {
    override fun onSpotClicked(spot: Screen.Spot) {
        // Each click navigates into the spot tab graph, carrying the clicked spot.
        context.navigator.navigate(NavigationBarGraphs.TabSpotGraph(spot), NavigationOptions(10))
    }
}
