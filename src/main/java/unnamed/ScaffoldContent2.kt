/*
 * Fills the screen with a NavHost driven by controller title and graph subtitle, taking its enter,
 * exit and pop transitions from callbacks.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

class ScaffoldContent2(
    val callbacks: ScreenActions,
    val title: NavHostController,
    val subtitle: NavGraph
) {
    @Composable
    operator fun invoke() {
        // A transition the callbacks leave null is taken from ScreenActions.Default.
        val default = ScreenActions.Default
        // Each default transition is asserted non-null, so a transition that is null in both
        // callbacks and ScreenActions.Default throws. sizeTransform is passed as is, with no
        // fallback.
        NavHost(
            title, subtitle, Modifier.fillMaxSize(),
            enterTransition = callbacks.enterTransition ?: default.enterTransition!!,
            exitTransition = callbacks.exitTransition ?: default.exitTransition!!,
            popEnterTransition = callbacks.popEnterTransition ?: default.popEnterTransition!!,
            popExitTransition = callbacks.popExitTransition ?: default.popExitTransition!!,
            sizeTransform = callbacks.sizeTransform,
        )
    }
}
