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
                val screen = remember { navigatorFor<ConvertHistoryNavigation>(holder.router) }
                ConvertHistoryRoute(screen)
            }

            else -> {
                val screen = remember { navigatorFor<StakedCoinDetailsView>(holder.router) }
                StakingScreen(screen)
            }
        }
        // In both branches the dialog host follows the screen content.
        DialogHost(holder.router.dialogHostController)
    }
}
