package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the send graph that uses the default graph transitions.
 */
class SendRoute : RouteBase(RootGraphs.SendGraph.DEFAULT) {

    override val defaultScope: ValueNotifier
        get() = GraphTransitions.DEFAULT

    override val buildHandler: (ScreenEntryPoint) -> Unit = Arguments3(13)
}
