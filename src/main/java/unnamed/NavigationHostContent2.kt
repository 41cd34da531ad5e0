package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.rememberNavController
import com.belvirel.navigation.NavigationBarGraphs
import com.belvirel.navigation.core.Graph

class NavigationHostContent2(
    private val graph: Graph,
    private val navigator: AuthGraphNavigator,
    private val contentWrapper: GraphContentWrapper,
    private val router: NavRouter,
    private val scope: ScreenActions,
    private val onBuild: (ScreenEntryPoint) -> Unit,
) {
    @Composable
    operator fun invoke(event: AnimatedContentScope, request: NavBackStackEntry) {
        // The graph's own controller, saved and restored with the composition.
        val navController = rememberNavController()
        // Only NavigationBarGraphs start this effect; other graphs skip it.
        if (graph is NavigationBarGraphs) {
            LaunchedEffect(navController, graph) { createGraphSuspend(navController, graph) }
        }
        // Built on first composition and kept afterwards. It copies router's controllers, intent
        // handler and start destination, but wraps navController and gets its own dialog host controller.
        val graphRouter = remember {
            val d = router
            val navigationHelper = NavigationHelper(navController)
            val dialogHostController = DefaultDialogHostController()
            NavRouter(d.rootNavController, navigationHelper, d.currentNavController, d.intentHandler, dialogHostController, d.setStartDest)
        }
        val startDest = navigator.startDest
        // Rebuilt only when graph or the navigator's graph changes. onBuild runs before
        // builder.build().
        val navGraph = remember(graph, startDest) {
            val startDestination = graph.route.name
            val route = graph.name
            val builder = NavGraphBuilder(navController.navigatorProvider, startDestination, route)
            val entryPoint = ScreenEntryPoint(graph, graphRouter, navigator, builder, scope)
            onBuild(entryPoint)
            builder.build()
        }
        val content: @Composable () -> Unit = remember(navController, navGraph) {
            { ScaffoldContent2(scope, navController, navGraph)() }
        }
        contentWrapper(graphRouter, navigator, content)
    }
}
