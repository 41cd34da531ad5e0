/*
 * Renders the main screen by resolving a ScreenNavigator from NavigatorRegistry and hosting
 * navigation for the current destination with the router's dialog controller and intent handler.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object ScreenRenderer {

    @Composable
    fun renderScreen(
        router: NavRouter,
        destinationProvider: DestinationSource,
        graphBuilder: GraphBuilder
    ) {
        // remember keeps this lookup across recompositions; a missing binding, or one returning
        // another type, throws through error.
        val navigator = remember {
            NavigatorRegistry.bindings[ScreenNavigator::class]?.invoke(router) as? ScreenNavigator
                ?: error(
                    "No ScreenNavigator binding found for class: ${ScreenNavigator::class.qualifiedName}"
                )
        }

        MainScreen(screenNavigator = navigator) {
            // The destination is read inside the content lambda, so it is fetched again each time
            // that content composes.
            val destination = destinationProvider.destination()
            RoutedNavHost(
                destination = destination,
                graphBuilder = graphBuilder,
                destinationProvider = destinationProvider,
                dialogHostController = router.dialogHostController,
                intentHandler = router.intentHandler
            )
        }
    }
}
