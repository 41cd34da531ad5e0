/*
 * Builds the shared transaction history graph as a nested graph that starts at the storage's start
 * destination. It registers the history screen in that graph with the router and actions, and
 * builds it last so the screen is included. The built graph is then added to the parent.
 */
package unnamed

import com.belvirel.navigation.SharedGraphs

/**
 * Registers the shared transaction history navigation graph.
 *
 * @param graphBuilder The navigation graph builder
 */
fun register(graphBuilder: GraphBuilder) {
    val storage = SharedGraphs.SharedTransactionHistoryGraph
    with(graphBuilder.router) {
        val commonGraph = NestedGraphBuilder(
            navGraphBuilder.provider,
            storage.startDestination.name,
            storage.name,
        )

        showTransactionsHistoryScreen(
            ScreenEntryPoint(
                storage = storage,
                router = router,
                navGraphRef = navGraphRef,
                navGraphBuilder = commonGraph,
                actions = graphBuilder.actions,
            ),
        )

        navGraphBuilder.destinations.add(commonGraph.build())
    }
}
