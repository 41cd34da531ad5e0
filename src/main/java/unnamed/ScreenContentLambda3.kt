package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

/**
 * Content of two navigation screens; [index] selects which one is shown.
 */
class ScreenContentLambda3(
    val holder: ScreenEntryPoint,
    val index: Int,
) {

    @Composable
    operator fun invoke(event: AnimatedContentScope, request: NavBackStackEntry) {
        // Index 0 shows the convert history screen; every other value shows the staked coin screen.
        when (index) {
            0 -> {
                // The navigator is built once for the destination and reused on recomposition.
                val screen = remember {
                    val router = holder.router
                    @Suppress("UNCHECKED_CAST")
                    val binding = (HandlerRegistry.handlers as Map<*, *>)[ConvertHistoryNavigation::class] as ((NavRouter) -> Any?)?
                    // Throws if no binding is registered for ConvertHistoryNavigation or if the binding returns some other type.
                    binding?.invoke(router) as? ConvertHistoryNavigation
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + ConvertHistoryNavigation::class.simpleName
                        )
                }
                ConvertHistoryRoute(screen)
            }

            else -> {
                val screen = remember {
                    val router = holder.router
                    @Suppress("UNCHECKED_CAST")
                    val binding = (HandlerRegistry.handlers as Map<*, *>)[StakedCoinDetailsView::class] as ((NavRouter) -> Any?)?
                    // Throws if no binding is registered for StakedCoinDetailsView or if the binding returns some other type.
                    binding?.invoke(router) as? StakedCoinDetailsView
                        ?: throw IllegalStateException(
                            "No ScreenNavigator binding found for class: " + StakedCoinDetailsView::class.simpleName
                        )
                }
                StakingScreen(screen)
            }
        }
        // In both branches the dialog host follows the screen content.
        DialogHost(holder.router.dialogHostController)
    }
}
