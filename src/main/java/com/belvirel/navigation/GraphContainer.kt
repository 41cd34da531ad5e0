package com.belvirel.navigation

import com.belvirel.navigation.core.Graph

/**
 * startDest is narrowed to TabOverviewGraph, so every container opens on the overview tab.
 */
sealed class GraphContainer(
    override val startDest: NavigationBarGraphs.TabOverviewGraph
): Graph {

    data object TabsGraph: GraphContainer(NavigationBarGraphs.TabOverviewGraph)
}
