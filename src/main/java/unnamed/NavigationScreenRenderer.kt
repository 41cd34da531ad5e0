package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

/**
 * Renders the screen selected by [screenType] with a navigator resolved from the registry
 * and remembered in the composition, then hosts the router's dialogs.
 */
class NavigationScreenRenderer(
    val host: ScreenEntryPoint,
    val screenType: Int,
) {

    @Composable
    operator fun invoke(event: AnimatedContentScope, request: NavBackStackEntry) {
        // Zero shows the sessions screen; every other value shows the PIN-code creation route.
        when (screenType) {
            0 -> {
                // The navigator is built once for the destination and reused on recomposition.
                val screen = remember {
                    val router = host.router
                    val binding = HandlerRegistry.handlers[SecuritySessionsListener::class]
                    // Throws if no binding is registered for SecuritySessionsListener or if the binding returns some other type.
                    binding?.invoke(router) as? SecuritySessionsListener
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + SecuritySessionsListener::class.simpleName
                        )
                }
                SessionsScreen(screen)
            }

            else -> {
                val screen = remember {
                    val router = host.router
                    val binding = HandlerRegistry.handlers[PinCodeCreateCallback::class]
                    // Throws if no binding is registered for PinCodeCreateCallback or if the binding returns some other type.
                    binding?.invoke(router) as? PinCodeCreateCallback
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + PinCodeCreateCallback::class.simpleName
                        )
                }
                PinCodeCreateRoute(screen)
            }
        }
        // In both branches the dialog host follows the screen content.
        DialogHost(host.router.dialogHostController)
    }
}
