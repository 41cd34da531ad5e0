package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

/**
 * type picks the screen: 0 shows the KYC verification screen, and any other value shows the
 * transfer screen.
 */
class ScreenNavigatorInvoker(
    val entryPoint: ScreenEntryPoint,
    val type: Int,
) {

    @Composable
    operator fun invoke(event: AnimatedContentScope, request: NavBackStackEntry) {
        // Each branch looks up its own navigator type.
        when (type) {
            0 -> {
                // The navigator is built once for the destination and reused on recomposition.
                val screen = remember {
                    val router = entryPoint.router
                    val binding = HandlerRegistry.handlers[SettingsKycVerificationView::class]
                    // Throws if no binding is registered for SettingsKycVerificationView or if the binding returns some other type.
                    binding?.invoke(router) as? SettingsKycVerificationView
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + SettingsKycVerificationView::class.simpleName
                        )
                }
                KycVerificationRoute(screen)
            }

            else -> {
                val screen = remember {
                    val router = entryPoint.router
                    val binding = HandlerRegistry.handlers[TransferNavigator::class]
                    // Throws if no binding is registered for TransferNavigator or if the binding returns some other type.
                    binding?.invoke(router) as? TransferNavigator
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + TransferNavigator::class.simpleName
                        )
                }
                TransferScreen(screen)
            }
        }
        // In both branches the dialog host follows the screen content.
        DialogHost(entryPoint.router.dialogHostController)
    }
}
