/*
 * A graph holding a tab graph: its route is that start graph, so TabsGraph routes to
 * TabOverviewGraph.
 */
package com.belvirel.navigation

import com.belvirel.navigation.core.Graph
import unnamed.NavDestination

sealed class GraphContainer(
    open val startDest: NavigationBarGraphs.TabOverviewGraph
): Graph {
    override val route: NavDestination
        get() = startDest

    data object TabsGraph: GraphContainer(NavigationBarGraphs.TabOverviewGraph)
}
