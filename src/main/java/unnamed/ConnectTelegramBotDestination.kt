package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the connect-Telegram-bot graph. buildHandler returns the same handler instance on every call.
 */
class ConnectTelegramBotDestination : RouteBase(RootGraphs.ConnectTelegramBotGraph.DEFAULT) {

    /** Registers no screen yet. No content exists yet for ConnectTelegram, so it is not registered. */
    val handler: (ScreenEntryPoint) -> Unit = { _ -> }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
