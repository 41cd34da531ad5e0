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
     * Registers Convert; the screen takes its navigator from HandlerRegistry once. ConvertHistory waits
     * for ScreenContentLambda3 (its ConvertHistoryRoute and navigator); no content exists yet for
     * ConvertDetails, so it is not registered.
     */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.Convert::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.Convert::class.qualifiedName!!) {
            val navigation = remember {
                @Suppress("UNCHECKED_CAST")
                val binding = (HandlerRegistry.handlers as Map<*, *>)[ConvertNavigation::class] as ((NavRouter) -> Any?)?
                binding?.invoke(entry.router) as? ConvertNavigation
                    ?: throw IllegalStateException("No ScreenNavigator binding found for class: " + ConvertNavigation::class.simpleName)
            }
            ConvertRoute(navigation)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
