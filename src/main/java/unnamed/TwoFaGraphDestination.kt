package unnamed

import com.belvirel.navigation.RootGraphs

class TwoFaGraphDestination : RouteBase(RootGraphs.TwoFaGraph) {
    override val defaultScope: GraphTransitions
        get() = GraphTransitionPresets.DEFAULT
    /**
     * Created once per instance, so every buildHandler call returns the same object.
     */
    val screenFactory = NavGraphLambda(this, 4)
    override fun buildHandler(): Function1<ScreenContext, D83> {
        return screenFactory
    }
}
