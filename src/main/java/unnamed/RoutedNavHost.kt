package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.belvirel.navigation.core.Graph

/**
 * The root NavHost: every root graph that [router] holds is registered under the route "root",
 * starting at [startRoute]. It opens the external deep links that [deepLinkHandler] passes on.
 */
@Composable
fun RoutedNavHost(
    startRoute: Graph?,
    navController: NavHostController,
    router: GraphHolder,
    dialogHandle: DialogHandle,
    deepLinkHandler: DeepLinkHandler,
) {
    // The graph is built again only when the start route changes
    val rebuild = remember(startRoute) {
        val startDestination = startRoute?.name
            ?: throw IllegalStateException("start route must be set before calling RoutedNavHost")
        val builder = NavGraphBuilder(navController.navigatorProvider, startDestination, "root")
        router.registerGraph(
            builder,
            NavRouter(
                NavigationHelper(navController),
                deepLinkHandler,
                dialogHandle,
                router::setStartDest,
            )
        )
        builder.build()
    }
    // rebuild holds either the stored graph or the one just built.
    val graph = rebuild
    val transitions = ScreenActions.Default
    NavHost(
        navController,
        graph,
        Modifier.fillMaxSize(),
        exitTransition = transitions.exitTransition!!,
        popExitTransition = transitions.popExitTransition!!,
    )
    // Links from outside the app (the launch intent, later intents) open their route's graph on the
    // root controller, as a screen's own links do; a link opened again stacks no second copy.
    LaunchedEffect(deepLinkHandler, navController) {
        deepLinkHandler.deepLinks.collect { link ->
            val route = DeepLinkRoute.find(link.value.orEmpty())
            if (route != null) NavigationHelper(navController).navigate(route.toGraph()) { launchSingleTop = true }
        }
    }
}
