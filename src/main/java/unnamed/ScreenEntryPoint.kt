/*
 * Bundles the route, router, registry, builder and animation for one graph. It records screen
 * names and runs builder lambdas on a GraphBuilder that gets this entry point.
 */
package unnamed

import androidx.navigation.NavGraphBuilder
import com.belvirel.navigation.core.Graph

data class ScreenEntryPoint(
    val route: Graph,
    val router: NavRouter,
    val navGraphRegistry: AuthGraphNavigator,
    val navGraphBuilder: NavGraphBuilder,
    val animation: ScreenActions
) {
    val screens = ArrayList<String>()

    fun addScreen(screen: String) {
        // A linear scan; adding the same name twice throws IllegalArgumentException.
        require(!screens.contains(screen)) { "Duplicate screen: $screen found in NavGraph" }
        screens.add(screen)
    }

    fun configureNavGraph(builderAction: GraphBuilder.() -> Unit) {
        GraphBuilder(animation, this).builderAction()
    }
}
