package unnamed

import com.belvirel.navigation.core.Graph

/** The receiver a graph's screens are registered in: the graph's entry point and transitions. */
class GraphBuilder(
    val animation: ScreenActions,
    val graphBuilder: ScreenEntryPoint,
) {
    companion object {
        /**
         * Registers [graph] as a nested graph of [builder]'s graph, on the same router and root
         * registry; [onBuild] registers the nested graph's screens.
         */
        @JvmStatic
        fun addGraph(builder: GraphBuilder, graph: Graph, onBuild: (ScreenEntryPoint) -> Unit) {
            val entry = builder.graphBuilder
            GraphNavigator.createGraphNavigation(
                entry.navGraphBuilder,
                graph,
                entry.navGraphRegistry,
                entry.router,
                builder.animation,
                GraphNavigator.enterSpec,
                onBuild,
            )
        }
    }
}
