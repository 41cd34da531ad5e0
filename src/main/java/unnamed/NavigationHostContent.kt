/*
 * Composable navigation destination that shows CreateTicketScreen with a SupportNewTicketCallback
 * built from the host's router, then the router's dialog host.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

class NavigationHostContent(private val host: ScreenEntryPoint) {
    @Composable
    operator fun invoke(event: AnimatedContentScope, item: NavBackStackEntry) {
        val router = host.router
        // The callback is resolved once and kept across recompositions; a missing binding, or one
        // that returns another type, throws an IllegalStateException naming the class.
        val createTicketRoute = remember {
            val binding = HandlerRegistry.handlers[SupportNewTicketCallback::class]
            binding?.invoke(router) as? SupportNewTicketCallback
                ?: error(
                    "No ScreenNavigator binding found for class: " +
                        "${SupportNewTicketCallback::class.simpleName}"
                )
        }
        CreateTicketScreen(createTicketRoute)

        // Runs after the screen and hosts the router's dialogs.
        DialogHost(host.router.dialogHostController)
    }
}
