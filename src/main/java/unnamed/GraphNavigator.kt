package unnamed

import android.annotation.SuppressLint
import com.belvirel.navigation.core.Graph

object GraphNavigator {

    /**
     * The drop-oldest overflow strategy means a full buffer discards its oldest event instead of
     * suspending the emitter.
     */
    val eventFlow = OffsetFactory.createSharedFlow(0, 1, OverflowStrategy.DROP_OLDEST, 1)
    val enterSpec = TransitionSpecs.enter
    val exitSpec = TransitionSpecs.exit

    @SuppressLint("RestrictedApi")
    fun createGraphNavigation(
        navGraph: GraphBuilderScope,
        graph: Graph,
        authGraphNavigator: AuthGraphNavigator,
        navRouter: NavRouter,
        preheater: ValueNotifier,
        contentWrapper: ComposableFunction5,
        onBuild: Function1<*, *>,
    ) {
        // Registers one destination under the graph's name; its composable content is built from
        // the graph, both navigators, the wrapper and onBuild.
        AnnotationOps.addDestination(
            navGraph,
            graph.name,
            preheater.executorProvider,
            preheater.applicationContext,
            preheater.lock,
            preheater.currentValue,
            preheater.listeners,
            ComposableBlock(
                true,
                -792334030,
                NavigationHostContent2(
                    graph,
                    authGraphNavigator,
                    contentWrapper,
                    navRouter,
                    preheater,
                    onBuild
                )
            ),
        )
    }
}
