package unnamed

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the convert graph. buildHandler returns the same handler instance on every call.
 */
class ConvertNavGraph : RouteBase(RootGraphs.ConvertGraph) {

    /**
     * Registers Convert, ConvertHistory (the history icon opens it) and ConvertDetails (an order tapped
     * in the history); each screen takes its navigator from HandlerRegistry once. ScreenContentLambda3,
     * which would draw ConvertHistory, also draws a staking screen that is out of the build.
     */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.Convert::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.Convert::class.qualifiedName!!) {
            val navigation = remember { navigatorFor<ConvertNavigation>(entry.router) }
            ConvertRoute(navigation)
            DialogHost(entry.router.dialogHostController)
        }
        entry.addScreen(Screen.ConvertHistory::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.ConvertHistory::class.qualifiedName!!) {
            val navigation = remember { navigatorFor<ConvertHistoryNavigation>(entry.router) }
            ConvertHistoryRoute(navigation)
            DialogHost(entry.router.dialogHostController)
        }
        entry.addScreen(Screen.ConvertDetails::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.ConvertDetails::class.qualifiedName!!) {
            val navigator = remember { navigatorFor<ConvertDetailsNavigator>(entry.router) }
            ConvertDetailsRoute(navigator)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
