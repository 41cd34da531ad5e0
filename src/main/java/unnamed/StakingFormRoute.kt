package unnamed

import com.belvirel.navigation.RootGraphs

public class StakingFormRoute :
    RouteBase(RootGraphs.StakingFormGraph.DEFAULT) {

    public val content: Function1<ScreenContext, Unit> = GraphBuilder(10)

    override val defaultScope: ValueNotifier
        get() = GraphTransitions.DEFAULT

    /**
     * Every call returns the same content instance, created once per route object.
     */
    override fun buildHandler(): Function1<ScreenContext, Unit> =
        content
}
