/*
 * Builds the business route's content: a BusinessNavigator made by the HandlerRegistry binding for
 * the entry point's router, kept across recompositions by remember, then the route and the
 * router's dialog host.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

/**
 * Kind 0 of screenContent (ScreenContentLambda2.kt): the business route.
 */
fun businessScreenContent(state: ScreenEntryPoint): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val navigator = remember {
        val binding = HandlerRegistry.handlers[BusinessNavigator::class]
        // A missing binding, or one that returns something other than a BusinessNavigator, throws
        // instead of drawing the route.
        binding?.invoke(state.router) as? BusinessNavigator
            ?: throw IllegalStateException(
                "No ScreenNavigator binding found for class: " + BusinessNavigator::class.qualifiedName
            )
    }
    BusinessRoute(navigator)
    DialogHost(state.router.dialogHostController)
}
