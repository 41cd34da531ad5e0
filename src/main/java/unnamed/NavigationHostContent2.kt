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
        val v = rememberNavController()
        // Only NavigationBarGraphs start this effect; other graphs skip it.
        if (graph is NavigationBarGraphs) {
            LaunchedEffect(v, graph) { createGraphSuspend(v, graph) }
        }
        // Built on first composition and kept afterwards. It copies router's controllers, intent
        // handler and start destination, but wraps v and gets its own dialog host controller.
        val tk = remember {
            val d = router
            val ln = NavigationHelper(v)
            val er = DefaultDialogHostController()
            NavRouter(d.rootNavController, ln, d.currentNavController, d.intentHandler, er, d.setStartDest)
        }
        val qk = navigator.startDest
        // Rebuilt only when graph or the navigator's graph changes. onBuild runs before
        // cf.build().
        val bf = remember(graph, qk) {
            val name = graph.route.name
            val name1 = graph.name
            val cf = NavGraphBuilder(v.navigatorProvider, name, name1)
            val qn = ScreenEntryPoint(graph, tk, navigator, cf, scope)
            onBuild(qn)
            cf.build()
        }
        val fy: @Composable () -> Unit = remember(v, bf) {
            { ScaffoldContent2(scope, v, bf)() }
        }
        contentWrapper(tk, navigator, fy)
    }
}
