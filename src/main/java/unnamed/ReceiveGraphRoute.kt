package unnamed

import com.belvirel.navigation.RootGraphs

class ReceiveGraphRoute : RouteBase<RootGraphs.ReceiveGraph>(RootGraphs.ReceiveGraph) {
    /**
     * The lambda is created once, so buildHandler returns the same instance on every call.
     */
    val screenBuilder: (ScreenContext) -> Unit = { screenContext -> receiveGraphScreens(screenContext) }

    override fun buildHandler(): ((ScreenContext) -> Unit) = screenBuilder
    override fun getDefaultScope(): ScreenTransitions = GraphTransitions.DEFAULT
}
