/*
 * Composable entry that resolves a MerchantStatisticsNavigator from HandlerRegistry using the
 * host's router, then draws the route and a DialogHost on that router's dialog controller.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

class NavigatorScreenHost(
    @JvmField val host: ScreenEntryPoint
) {
    @Composable
    operator fun invoke(
        event: AnimatedContentScope,
        request: NavBackStackEntry,
    ) {
        // remember limits the lookup to the first composition; a missing binding, or one that
        // produces another type, throws.
        val navigator = remember {
            val factory = HandlerRegistry.handlers[MerchantStatisticsNavigator::class]
            factory?.invoke(host.router) as? MerchantStatisticsNavigator
                ?: error("No ScreenNavigator binding found for class: ${MerchantStatisticsNavigator::class.simpleName}")
        }
        MerchantStatisticsRoute(navigator)
        DialogHost(host.router.dialogHostController)
    }
}
