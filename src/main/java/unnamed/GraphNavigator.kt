package unnamed

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.belvirel.navigation.core.Graph
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object GraphNavigator {

    /**
     * The drop-oldest overflow strategy means a full buffer discards its oldest event instead of
     * suspending the emitter.
     */
    val eventFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** The content wrapper the tab graphs are registered with; it draws the graph as it is. */
    val enterSpec: GraphContentWrapper = { _, _, content -> content() }

    /** The content wrapper a root graph gets unless its route gives another; it draws the graph as it is. */
    val exitSpec: GraphContentWrapper = { _, _, content -> content() }

    fun createGraphNavigation(
        navGraph: NavGraphBuilder,
        graph: Graph,
        authGraphNavigator: AuthGraphNavigator,
        navRouter: NavRouter,
        preheater: ScreenActions,
        contentWrapper: GraphContentWrapper,
        onBuild: (ScreenEntryPoint) -> Unit,
    ) {
        // Registers one destination under the graph's name; its composable content is built from
        // the graph, both navigators, the wrapper and onBuild.
        val content = NavigationHostContent2(
            graph,
            authGraphNavigator,
            contentWrapper,
            navRouter,
            preheater,
            onBuild
        )
        navGraph.composable(
            graph.name,
            enterTransition = preheater.enterTransition,
            exitTransition = preheater.exitTransition,
            popEnterTransition = preheater.popEnterTransition,
            popExitTransition = preheater.popExitTransition,
            sizeTransform = preheater.sizeTransform,
        ) { entry -> content(this, entry) }
    }
}
