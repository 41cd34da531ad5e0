/*
 * Starts graph navigation for a tab. It takes the nav graph, registry and router from the tab's
 * graph builder and passes them to GraphNavigator with the bar graphs, paging params and update
 * callback.
 */
package unnamed

import com.belvirel.navigation.NavigationBarGraphs

internal object NavigationGraphHelper {

    fun navigate(
        tab: GraphBuilder,
        graphs: NavigationBarGraphs,
        params: DefaultPagingConfig,
        update: (String) -> Unit
    ) {
        val graphBuilder = tab.graphBuilder
        // The animation is always GraphNavigator.enterSpec; callers cannot pick another.
        GraphNavigator.createGraphNavigation(
            navGraph = graphBuilder.navGraph,
            graphs = graphs,
            graphRegistry = graphBuilder.graphRegistry,
            router = graphBuilder.router,
            params = params,
            animationSpec = GraphNavigator.enterSpec,
            update = update
        )
    }
}
