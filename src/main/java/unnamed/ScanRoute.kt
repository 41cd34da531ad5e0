package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the referral programme graph. buildHandler returns the same handler instance on every call.
 */
class ScanRoute : RouteBase(RootGraphs.ReferralsFullScreenGraph) {

    /** Registers no screen yet. No content exists yet for ReferralProgram, so it is not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { _ -> }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
