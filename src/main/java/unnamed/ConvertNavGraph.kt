package unnamed

import com.belvirel.navigation.RootGraphs

class ConvertNavGraph : RouteBase(RootGraphs.ConvertGraph) {
    /**
     * Built once per instance; buildHandler returns this same value on every call.
     */
    val handler: ScreenContext.() -> Unit = ConfigSuccessMapper(4)

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): ScreenContext.() -> Unit = handler
}
