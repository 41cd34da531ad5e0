package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the KYC stopper graph. buildHandler returns the same handler instance on every call.
 */
class KycRoute : RouteBase(RootGraphs.KycStopperGraph) {

    /** Registers no screen yet. No content exists yet for KycStopper, so it is not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { _ -> }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
