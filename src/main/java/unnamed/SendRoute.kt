package unnamed

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the send graph that uses the default graph transitions. buildHandler returns the same handler instance on every call.
 */
class SendRoute : RouteBase(RootGraphs.SendGraph.DEFAULT) {

    /**
     * Registers the form (Withdrawal, the graph's start) and WithdrawalSummary; each screen takes
     * its navigator from HandlerRegistry once. No content exists yet for Transitional, so it is
     * not registered.
     */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.Withdrawal::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.Withdrawal::class.qualifiedName!!) {
            val navigator = remember { navigatorFor<WithdrawalScreenNavigator>(entry.router) }
            WithdrawalRoute(navigator)
            DialogHost(entry.router.dialogHostController)
        }
        entry.addScreen(Screen.WithdrawalSummary::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.WithdrawalSummary::class.qualifiedName!!) {
            val navigator = remember { navigatorFor<WithdrawalSummaryObserver>(entry.router) }
            WithdrawalSummaryRoute(navigator)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
