package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class NavigationHostContent(private val host: ScreenEntryPoint) {
    @Composable
    operator fun invoke(event: NavigationEvent, item: NavigationRequest) {
        val router = host.router
        // The lookup runs once and its result is kept across recompositions; a missing binding
        // throws.
        val createTicketRoute = remember {
            HandlerRegistry.handlers[CreateTicketRoute::class]
                ?.invoke(router) as? CreateTicketRoute
                ?: error(
                    "No ScreenNavigator binding found for class: " +
                        "${CreateTicketRoute::class.simpleName}"
                )
        }
        CreateTicketScreen(createTicketRoute)

        // Runs after the screen, reacting to the router's state.
        NavigationEffects(host.router.state)
    }
}
