package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

/**
 * Content for one screen. The arity value picks which screen is shown.
 */
class ScreenContentLambda(
    val owner: ScreenEntryPoint,
    val arity: Int,
) {

    @Composable
    operator fun invoke(event: AnimatedContentScope, request: NavBackStackEntry) {
        // An arity of 0 shows the award center. Any other value shows the whitelist route, so no arity is
        // rejected.
        when (arity) {
            0 -> {
                // The navigator is built once for the destination and reused on recomposition.
                val screen = remember {
                    val router = owner.router
                    val binding = HandlerRegistry.handlers[AwardsNavigator::class]
                    // Throws if no binding is registered for AwardsNavigator or if the binding returns some other type.
                    binding?.invoke(router) as? AwardsNavigator
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + AwardsNavigator::class.simpleName
                        )
                }
                AwardCenterScreen(screen)
            }

            else -> {
                val screen = remember {
                    val router = owner.router
                    val binding = HandlerRegistry.handlers[SecureWalletsScreen::class]
                    // Throws if no binding is registered for SecureWalletsScreen or if the binding returns some other type.
                    binding?.invoke(router) as? SecureWalletsScreen
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + SecureWalletsScreen::class.simpleName
                        )
                }
                WhitelistRoute(screen)
            }
        }
        // In both branches the dialog host follows the screen content.
        DialogHost(owner.router.dialogHostController)
    }
}
