package unnamed

import com.belvirel.navigation.NavigationBarGraphs

/**
 * The tabs of the main screen's bottom bar, in no particular order (TabBar sets the order), each
 * with the tab graph it opens.
 */
enum class BottomTab(val graph: NavigationBarGraphs) {
    Overview(NavigationBarGraphs.TabOverviewGraph),
    Markets(NavigationBarGraphs.TabMarketsGraph),
    Spot(NavigationBarGraphs.TabSpotGraph()),
    Support(NavigationBarGraphs.TabSupportGraph),
    Hub(NavigationBarGraphs.TabHubGraph),
}
