package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route in the authorization graph. buildHandler returns the same handler instance on every call.
 */
class RouteScreen : RouteBase(RootGraphs.AuthorizationGraph) {

    val handler = FormArgsBuilder(1)

    override fun getDefaultScope(): ScreenActions = DefaultPagingConfig.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
