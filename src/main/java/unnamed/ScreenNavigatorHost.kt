/*
 * Chooses a screen by variant. A value of 0 shows the IP address screen, and any other value shows
 * the settings screen. Each branch builds its navigator once, from the factory registered for the
 * navigator class and the host router. It then renders the screen and runs an effect on the router
 * state.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun ScreenNavigatorHost(host: NavigationHost, variant: Int) {
    when (variant) {
        0 -> {
            val navigator = remember {
                // A missing factory and a factory that returns another type both end in
                // IllegalStateException, and the message names the expected class.
                val factory = NavigatorRegistry.factories[IpAddressNavigator::class]
                (factory?.invoke(host.router) as? IpAddressNavigator)
                    ?: throw IllegalStateException(
                        "No ScreenNavigator binding found for class: " + IpAddressNavigator::class.simpleName
                    )
            }
            IpAddressScreen(navigator)
            RouterStateEffect(host.router.state)
        }

        else -> {
            // This branch follows the same lookup and failure rule as variant 0, but for
            // SettingNavigator.
            val navigator = remember {
                val factory = NavigatorRegistry.factories[SettingNavigator::class]
                (factory?.invoke(host.router) as? SettingNavigator)
                    ?: throw IllegalStateException(
                        "No ScreenNavigator binding found for class: " + SettingNavigator::class.simpleName
                    )
            }
            SettingScreen(navigator)
            RouterStateEffect(host.router.state)
        }
    }
}
