package unnamed

import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the trade history (orders) graph. buildHandler returns the same handler instance on every call.
 */
class TradeHistoryGraphRoute : RouteBase(RootGraphs.TradeHistoryGraph.DEFAULT) {

    /** Registers TradeHistory. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.TradeHistory::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.TradeHistory::class.qualifiedName!!) { ScreenNavigatorContent(entry, 1)(this, it) }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
