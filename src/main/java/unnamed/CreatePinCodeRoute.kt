package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Routes to the default create-PIN-code graph. buildHandler is created once per route instance.
 */
class CreatePinCodeRoute : RouteBase(RootGraphs.CreatePinCodeGraph.DEFAULT) {

    override val buildHandler : (ScreenEntryPoint) -> Unit = GraphContentBuilder(1)
}
