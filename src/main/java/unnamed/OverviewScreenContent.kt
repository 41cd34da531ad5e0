package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

/**
 * Destination content that resolves its [OverviewNavigator] from the registered bindings
 * and shows the overview route with the dialog host.
 */
fun overviewScreenContent(
    host: ScreenEntryPoint,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val overviewNavigator = remember { navigatorFor<OverviewNavigator>(host.router) }
    OverviewRoute(overviewNavigator)

    DialogHost(host.router.dialogHostController)
}
