package unnamed

import com.belvirel.navigation.RootGraphs

class AwardsDestination : RouteBase(RootGraphs.AwardsGraph) {
    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    val content = GraphLambdas(3)

    /**
     * Each call returns the same handler instance, created once per destination.
     */
    override fun buildHandler(): (ScreenContext) -> Unit {
        return content
    }
}
