package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the staking form graph. buildHandler returns the same handler instance on every call.
 */
class StakingFormRoute : RouteBase(RootGraphs.StakingFormGraph.DEFAULT) {

    /** Registers no screen yet. No content exists yet for StakingForm, so it is not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { _ -> }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
