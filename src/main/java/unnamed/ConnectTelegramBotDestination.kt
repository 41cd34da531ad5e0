package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the connect-Telegram-bot graph. buildHandler returns the same handler instance on every call.
 */
class ConnectTelegramBotDestination : RouteBase(RootGraphs.ConnectTelegramBotGraph.DEFAULT) {

    /** Registers ConnectTelegram, the graph's only screen. */
    val handler: (ScreenEntryPoint) -> Unit = { entry -> showConnectTelegramScreen(entry) }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
