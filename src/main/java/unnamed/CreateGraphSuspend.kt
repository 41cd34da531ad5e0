package unnamed

import androidx.navigation.NavHostController
import com.belvirel.navigation.NavigationBarGraphs
import com.belvirel.navigation.core.Graph

/**
 * Suspends for as long as eventFlow is collected. Any event may reset navigation.
 */
internal suspend fun createGraphSuspend(graphNavigator: NavHostController, graph: Graph) {
    GraphNavigator.eventFlow.collect {
        // Throws ClassCastException on the first event unless graph is NavigationBarGraphs.
        val startDestination = (graph as NavigationBarGraphs).startDest.name
        // Pops back to the tab's start screen; popBackStack updates the controller's state when
        // the stack changed.
        graphNavigator.popBackStack(startDestination, inclusive = false, saveState = false)
    }
}
