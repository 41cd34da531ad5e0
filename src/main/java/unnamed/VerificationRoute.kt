package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the webhook logs graph. buildHandler returns the same handler instance on every call.
 */
class VerificationRoute : RouteBase(RootGraphs.WebHookLogsGraph.DEFAULT) {

    /** Registers no screen yet. No content exists yet for WebhookLogs, so it is not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { _ -> }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
