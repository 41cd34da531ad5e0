/*
 * One graph per tab, each started at a Screen; route returns that start screen, so a graph and its
 * first screen share a route.
 */
package com.belvirel.navigation

import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.core.Graph
import unnamed.NavDestination

sealed class NavigationBarGraphs(open val startDest: Screen): Graph {
    override val route: NavDestination
        get() = startDest

    data object TabOverviewGraph: NavigationBarGraphs(Screen.Overview)

    data object TabMarketsGraph: NavigationBarGraphs(Screen.Markets)

    /**
     * Only the spot tab takes a start screen, defaulting to Screen.Spot.defaultInstance.
     */
    data class TabSpotGraph(
        override val startDest: Screen.Spot = Screen.Spot.defaultInstance,
    ) : NavigationBarGraphs(startDest)

    data object TabHubGraph: NavigationBarGraphs(Screen.Hub)

    data object TabSupportGraph: NavigationBarGraphs(Screen.Support)
}
