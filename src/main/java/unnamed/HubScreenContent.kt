package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

/**
 * Destination content that resolves its [HubRouter] from the registered bindings and shows the hub
 * page with the dialog host: the hub branch of ScreenNavigatorContent (id 0), which waits out of
 * the build on its other branch (OrdersPaginatedScreen).
 */
fun hubScreenContent(
    host: ScreenEntryPoint,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val hubRouter = remember {
        @Suppress("UNCHECKED_CAST")
        val factory = (HandlerRegistry.handlers as Map<*, *>)[HubRouter::class] as ((NavRouter) -> Any?)?
        factory?.invoke(host.router) as? HubRouter
            ?: throw IllegalStateException(
                "No ScreenNavigator binding found for class: " + HubRouter::class.simpleName
            )
    }
    PickerContent(hubRouter)

    DialogHost(host.router.dialogHostController)
}
