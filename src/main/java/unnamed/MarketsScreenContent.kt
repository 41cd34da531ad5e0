package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

/**
 * Destination content that resolves its [MarketsNavigationListener] from the registered bindings
 * and shows the spot market list with the dialog host.
 */
fun marketsScreenContent(
    host: ScreenEntryPoint,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val marketsNavigator = remember { navigatorFor<MarketsNavigationListener>(host.router) }
    SpotMarketsComponents.SpotMarketsRoute(marketsNavigator)

    DialogHost(host.router.dialogHostController)
}
