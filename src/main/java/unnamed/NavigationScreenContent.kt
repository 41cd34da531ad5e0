package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

/**
 * Renders the address whitelist details ([variant] 0) or the ready-to-scan QR code screen (any
 * other value) with the navigator bound in the registry.
 */
class NavigationScreenContent(
    val entryPoint: ScreenEntryPoint,
    val variant: Int,
) {

    @Composable
    operator fun invoke(event: AnimatedContentScope, request: NavBackStackEntry) {
        // Zero shows the address details; every other value shows the QR code to scan.
        when (variant) {
            0 -> {
                // The navigator is built once for the destination and reused on recomposition.
                val screen = remember {
                    val router = entryPoint.router
                    val binding = HandlerRegistry.handlers[DetailsActions::class]
                    // Throws if no binding is registered for DetailsActions or if the binding returns some other type.
                    binding?.invoke(router) as? DetailsActions
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + DetailsActions::class.simpleName
                        )
                }
                AddressDetailsRoute(screen)
            }

            else -> {
                val screen = remember {
                    val router = entryPoint.router
                    val binding = HandlerRegistry.handlers[ReadyToScanQrCodeHandler::class]
                    // Throws if no binding is registered for ReadyToScanQrCodeHandler or if the binding returns some other type.
                    binding?.invoke(router) as? ReadyToScanQrCodeHandler
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + ReadyToScanQrCodeHandler::class.simpleName
                        )
                }
                ReceiveRoute(screen)
            }
        }
        // In both branches the dialog host follows the screen content.
        DialogHost(entryPoint.router.dialogHostController)
    }
}
