package unnamed

import androidx.compose.runtime.remember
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
            // What NavigatorScreenContent(1, entry) renders; that class stays out of the build until
            // its other kind, PaymentsHistoryRoute, compiles.
            val router = remember {
                @Suppress("UNCHECKED_CAST")
                val factory = (HandlerRegistry.handlers as Map<*, *>)[SourceOfRateRouter::class] as ((NavRouter) -> Any?)?
                factory?.invoke(entry.router) as? SourceOfRateRouter
                    ?: error("No ScreenNavigator binding found for class: ${SourceOfRateRouter::class.simpleName}")
            }
            SourceOfRateScreen(router)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
