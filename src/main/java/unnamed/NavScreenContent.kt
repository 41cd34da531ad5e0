package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

/**
 * Renders the balance report ([screenType] 0) or the security settings screen (any other value)
 * with the navigator bound in the registry.
 */
class NavScreenContent(
    val owner: ScreenEntryPoint,
    val screenType: Int,
) {

    @Composable
    operator fun invoke(event: AnimatedContentScope, request: NavBackStackEntry) {
        // Zero shows the balance report; every other value shows the security settings.
        when (screenType) {
            0 -> {
                // The navigator is built once for the destination and reused on recomposition.
                val screen = remember {
                    val router = owner.router
                    val binding = HandlerRegistry.handlers[BalanceReportRouter::class]
                    // Throws if no binding is registered for BalanceReportRouter or if the binding returns some other type.
                    binding?.invoke(router) as? BalanceReportRouter
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + BalanceReportRouter::class.simpleName
                        )
                }
                BalanceReportScreen(screen)
            }

            else -> {
                val screen = remember {
                    val router = owner.router
                    val binding = HandlerRegistry.handlers[SecurityScreenNavigator::class]
                    // Throws if no binding is registered for SecurityScreenNavigator or if the binding returns some other type.
                    binding?.invoke(router) as? SecurityScreenNavigator
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + SecurityScreenNavigator::class.simpleName
                        )
                }
                SecurityScreen(screen)
            }
        }
        // In both branches the dialog host follows the screen content.
        DialogHost(owner.router.dialogHostController)
    }
}
