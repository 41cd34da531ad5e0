package unnamed

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs

/**
 * Route for the awards graph. buildHandler returns the same handler instance on every call.
 */
class AwardsDestination : RouteBase(RootGraphs.AwardsGraph) {

    /** Registers Awards and a task's details (AwardsTaskDetails). */
    val handler: (ScreenEntryPoint) -> Unit = { entry ->
        entry.addScreen(Screen.Awards::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.Awards::class.qualifiedName!!) {
            val screen = remember {
                @Suppress("UNCHECKED_CAST")
                val binding = (HandlerRegistry.handlers as Map<*, *>)[AwardsNavigator::class] as ((NavRouter) -> Any?)?
                binding?.invoke(entry.router) as? AwardsNavigator
                    ?: throw IllegalStateException("No ScreenNavigator binding found for class: " + AwardsNavigator::class.simpleName)
            }
            AwardCenterScreen(screen)
            DialogHost(entry.router.dialogHostController)
        }
        entry.addScreen(Screen.AwardsTaskDetails::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.AwardsTaskDetails::class.qualifiedName!!) {
            val screen = remember {
                @Suppress("UNCHECKED_CAST")
                val binding = (HandlerRegistry.handlers as Map<*, *>)[AwardsTaskDetailsCallback::class] as ((NavRouter) -> Any?)?
                binding?.invoke(entry.router) as? AwardsTaskDetailsCallback
                    ?: throw IllegalStateException("No ScreenNavigator binding found for class: " + AwardsTaskDetailsCallback::class.simpleName)
            }
            TaskDetailRoute(screen)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
