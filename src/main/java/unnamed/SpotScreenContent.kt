package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

/**
 * Destination content that resolves its [SpotCoreNavigator] from the registered bindings
 * and shows the spot screen with the dialog host.
 */
fun spotScreenContent(
    host: ScreenEntryPoint,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val spotNavigator = remember { navigatorFor<SpotCoreNavigator>(host.router) }
    SpotCoreScreen(spotNavigator)

    DialogHost(host.router.dialogHostController)
}
