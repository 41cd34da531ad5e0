package unnamed

import com.belvirel.navigation.RootGraphs

class EnterPinCodeGraphRoute :
    RouteBase(RootGraphs.EnterPinCodeGraph.DEFAULT) {

    private val navGraphBuilder =
        RecordErrorMapper(9)

    /**
     * Every read returns the same builder instance, created once per route.
     */
    override val buildHandler: (GraphBuilder) -> Unit
        get() = this.navGraphBuilder

}
