package unnamed

import com.belvirel.navigation.NavigationBarGraphs
import com.belvirel.navigation.core.Graph

/**
 * Suspends for as long as eventFlow is collected. Any event may reset navigation.
 */
internal suspend fun createGraphSuspend(graphNavigator: Navigator, graph: Graph) {
    GraphNavigator.eventFlow.collect {
        // Throws ClassCastException on the first event unless graph is NavigationBarGraphs.
        val startDestination = (graph as NavigationBarGraphs).startDestination.name
        if (graphNavigator.state.shouldNavigate(
                inclusive = false,
                saveState = false,
                destinationName = startDestination,
            )
        ) {
            graphNavigator.state.reset()
        }
    }
}
