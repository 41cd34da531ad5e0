/*
 * Registers two destinations in the awards nav graph, routed by the qualified class names of
 * Screen.Awards and Screen.AwardsTaskDetails. Each destination builds its navigator from the
 * entry's router and draws a DialogHost after the screen.
 */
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
            // remember keeps one navigator for this back-stack entry across recompositions,
            // instead of creating a new one on every pass.
            val screen = remember { navigatorFor<AwardsNavigator>(entry.router) }
            AwardCenterScreen(screen)
            DialogHost(entry.router.dialogHostController)
        }
        entry.addScreen(Screen.AwardsTaskDetails::class.qualifiedName!!)
        entry.navGraphBuilder.composable(Screen.AwardsTaskDetails::class.qualifiedName!!) {
            val screen = remember { navigatorFor<AwardsTaskDetailsCallback>(entry.router) }
            TaskDetailRoute(screen)
            DialogHost(entry.router.dialogHostController)
        }
    }

    override val defaultScope: ScreenActions
        get() = GraphTransitions.DEFAULT

    override fun buildHandler(): (ScreenEntryPoint) -> Unit = handler
}
