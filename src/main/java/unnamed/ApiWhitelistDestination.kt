package unnamed

import com.belvirel.navigation.RootGraphs

class ApiWhitelistDestination : RouteBase(RootGraphs.ApiWhitelistGraph) {

    private val content = ApiWhitelistContent()

    override val defaultScope: RouteContent.TransitionEnvelope<Any?>
        get() = GraphTransitions.DEFAULT

    /**
     * Every call returns the same content instance, created with this destination.
     */
    override fun buildHandler(): (ScreenEntryPoint) -> Unit = content
}
