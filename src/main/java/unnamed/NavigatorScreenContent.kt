/*
 * Renders one of two destinations chosen by kind, then a dialog host for the router. Kind 0 shows
 * the payments history route; any other value shows the source-of-rate screen. Each destination
 * gets a navigator built from the factory registered for its class.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

class NavigatorScreenContent(
    private val kind: Int,
    private val host: ScreenEntryPoint
) {
    @Composable
    fun render(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Remembered without keys, so a later change of kind or host does not rebuild the
        // navigator.
        val navigator = remember {
            when (kind) {
                0 -> resolveNavigator<ScreenNavigator>(host.router)
                else -> resolveNavigator<SourceOfRateRouter>(host.router)
            }
        }
        when (kind) {
            0 -> PaymentsHistoryRoute(navigator as ScreenNavigator)
            else -> SourceOfRateScreen(navigator as SourceOfRateRouter)
        }
        DialogHost(host.router.dialogHostController)
    }
}

// Builds the navigator with the factory registered for its class
private inline fun <reified T : Any> resolveNavigator(context: NavRouter): T {
    val factory = HandlerRegistry.handlers[T::class]
    val navigator = if (factory != null) factory(context) else null
    // A missing factory and a result of the wrong type both end in this exception.
    return navigator as? T
        ?: throw IllegalStateException("No ScreenNavigator binding found for class: " + T::class.qualifiedName)
}
