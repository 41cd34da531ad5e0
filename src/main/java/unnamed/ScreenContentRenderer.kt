package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

/**
 * Kind 0 renders the PrimaryScreenNavigator screen; any other kind renders the unlock-transaction
 * screen.
 */
class ScreenContentRenderer(
    val owner: ScreenEntryPoint,
    val kind: Int,
) {

    @Composable
    operator fun invoke(event: AnimatedContentScope, request: NavBackStackEntry) {
        // The two branches differ only in navigator class and screen.
        when (kind) {
            0 -> {
                // The navigator is built once for the destination and reused on recomposition.
                val screen = remember {
                    val router = owner.router
                    @Suppress("UNCHECKED_CAST")
                    val binding = (HandlerRegistry.handlers as Map<*, *>)[PrimaryScreenNavigator::class] as ((NavRouter) -> Any?)?
                    // Throws if no binding is registered for PrimaryScreenNavigator or if the binding returns some other type.
                    binding?.invoke(router) as? PrimaryScreenNavigator
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + PrimaryScreenNavigator::class.simpleName
                        )
                }
                ScreenNavigatorRenderer.render(screen)
            }

            else -> {
                val screen = remember {
                    val router = owner.router
                    @Suppress("UNCHECKED_CAST")
                    val binding = (HandlerRegistry.handlers as Map<*, *>)[UnlockTransactionNavigator::class] as ((NavRouter) -> Any?)?
                    // Throws if no binding is registered for UnlockTransactionNavigator or if the binding returns some other type.
                    binding?.invoke(router) as? UnlockTransactionNavigator
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + UnlockTransactionNavigator::class.simpleName
                        )
                }
                UnlockTransactionScreen(screen)
            }
        }
        // In both branches the dialog host follows the screen content.
        DialogHost(owner.router.dialogHostController)
    }
}
