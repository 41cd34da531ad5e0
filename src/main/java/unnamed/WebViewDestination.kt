package unnamed

import com.belvirel.navigation.RootGraphs

/**
 * Route for the in-app browser graph. buildHandler returns the same handler instance on every call.
 */
class WebViewDestination : RouteBase(RootGraphs.WebViewGraph.DEFAULT) {

    /** Registers WebView. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        showWebViewScreen(entry)
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
