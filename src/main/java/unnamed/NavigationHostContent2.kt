package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.belvirel.navigation.NavigationBarGraphs
import com.belvirel.navigation.core.Graph

class NavigationHostContent2(
    private val graph: Graph,
    private val navigator: AuthGraphNavigator,
    private val contentWrapper: ComposableFunction5<NavRouter, GraphNavigator, @Composable () -> Unit, Unit>,
    private val router: NavRouter,
    private val scope: ValueNotifier,
    private val onBuild: (ScreenEntryPoint) -> Unit,
) : ComposableFunction4<NavigationEvent, NavigationRequest, Unit> {
    @Composable
    override operator fun invoke(event: NavigationEvent, request: NavigationRequest) {
        val context = LocalContext.current
        val emptyAssetDirs = emptyArray<BackStackNavigator>()
        // Saver that stores the navigation state and restores it for this context
        val vl = StateSaver(SaverSaveAction(1), SaverRestoreAction(context, 3))
        // Recreated only when the context changes, so the callback never holds an earlier context.
        val onResult = remember(context) { ActionRunnable(context, 2) }
        val v = UtilityHolder.rememberSaveableValue(emptyAssetDirs, vl, null, onResult)
        // Only NavigationBarGraphs start this effect; other graphs skip it.
        if (graph is NavigationBarGraphs) {
            val function =
                remember(v, graph) { CreateGraphSuspend(v, graph, null) }
            ComposeRememberUtils.launchEffect(Unit, function)
        }
        // Built on first composition and kept afterwards. It copies router's controllers, intent
        // handler and start destination, but wraps v and gets its own dialog host controller.
        val tk = remember {
            val d = router
            val ln = KeyedNavigationWrapper(v, 0)
            val er = DefaultDialogHostController()
            NavRouter(d.rootNavController, ln, d.currentNavController, d.intentHandler, er, d.setStartDest)
        }
        val qk = navigator.getGraph()
        // Rebuilt only when graph or the navigator's graph changes. onBuild runs before
        // cf.build().
        val bf = remember(graph, qk) {
            val name = graph.startDestination().name
            val name1 = graph.name
            val t = v.impl.navigatorProvider
            val cf = RouteGraphBuilder(t, name, name1)
            val qn = ScreenEntryPoint(graph, tk, navigator, cf, scope)
            onBuild(qn)
            cf.build()
        }
        val fy =
            RememberUtils.rememberCachedLambda(
                1860372651,
                ScaffoldContent2(scope, v, bf)
            )
        contentWrapper(tk, navigator, fy)
    }
}
