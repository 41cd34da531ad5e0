package unnamed

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the balance report graph. buildHandler returns the same handler instance on every call.
 */
class BalanceReportDestination : RouteBase(RootGraphs.BalanceReportGraph) {

    /** Registers BalanceReport. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.BalanceReport::class.qualifiedName!!)
        // The balance report's branch of NavScreenContent (which also draws the security settings).
        entry.navGraphBuilder.composable(Screen.BalanceReport::class.qualifiedName!!) {
            val router = remember { navigatorFor<BalanceReportRouter>(entry.router) }
            BalanceReportScreen(router)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
