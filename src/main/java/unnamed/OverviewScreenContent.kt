package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

/**
 * Destination content that resolves its [OverviewNavigator] from the registered bindings
 * and shows the overview route with the dialog host.
 */
fun overviewScreenContent(
    host: ScreenEntryPoint,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val overviewNavigator = remember {
        // remember has no keys, so the binding is looked up once while this destination stays in
        // composition; a missing binding ends in this exception.
        @Suppress("UNCHECKED_CAST")
        val factory = (HandlerRegistry.handlers as Map<*, *>)[OverviewNavigator::class] as ((NavRouter) -> Any?)?
        factory?.invoke(host.router) as? OverviewNavigator
            ?: throw IllegalStateException(
                "No ScreenNavigator binding found for class: " + OverviewNavigator::class.simpleName
            )
    }
    OverviewRoute(overviewNavigator)

    DialogHost(host.router.dialogHostController)
}
