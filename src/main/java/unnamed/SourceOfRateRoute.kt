package unnamed

import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the merchant source-of-rate graph. buildHandler returns the same handler instance on every call.
 */
class SourceOfRateRoute : RouteBase(RootGraphs.SettingsMerchantSourceOfRateGraph.DEFAULT) {

    /** Registers SourceOfRate. */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.SourceOfRate::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.SourceOfRate::class.qualifiedName!!) {
            NavigatorScreenContent(1, entry).render(this, it)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
