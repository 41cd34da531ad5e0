package unnamed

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
        entry.navGraphBuilder.composable(Screen.BalanceReport::class.qualifiedName!!) { NavScreenContent(entry, 0)(this, it) }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
