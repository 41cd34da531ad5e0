package unnamed

import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Registers the merchant statistics graph with the default transitions. buildHandler returns the same handler instance on every call.
 */
class MerchantStatisticsScreen : RouteBase(RootGraphs.MerchantStatisticsGraph.DEFAULT) {

    /** Registers MerchantStatistics. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.MerchantStatistics::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.MerchantStatistics::class.qualifiedName!!) { NavigatorScreenHost(entry)(this, it) }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
