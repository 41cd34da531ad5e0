package unnamed

import com.belvirel.navigation.RootGraphs

class KycNavigationEntry : RouteBase(
    route = RootGraphs.KycGraph.DEFAULT
) {
    override fun getDefaultScope(): ScreenActions {
        return GraphTransitions.DEFAULT
    }

    /**
     * The same builder instance is returned on every call.
     */
    val graphBuilder = GraphBuilderLambda(2)

    override fun buildHandler(): (ScreenEntryPoint) -> Unit {
        return graphBuilder
    }
}
