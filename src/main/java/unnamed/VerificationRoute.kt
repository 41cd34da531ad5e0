package unnamed

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the webhook logs graph. buildHandler returns the same handler instance on every call.
 */
class VerificationRoute : RouteBase(RootGraphs.WebHookLogsGraph.DEFAULT) {

    /** Registers WebhookLogs with its WebhookLogsNavigation binding. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.WebhookLogs::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.WebhookLogs::class.qualifiedName!!) {
            val navigation = remember { navigatorFor<WebhookLogsNavigation>(entry.router) }
            WebhookLogsRoute(navigation)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
