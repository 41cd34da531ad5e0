/*
 * Passes the router, screen class and clear-args-on-read flag unchanged to BaseScreenHolder2, and
 * marks the holder as a NavigationDestination.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class AddIpWhitelistNavigation(
    router: NavRouter,
    holderClass: KClass<Screen.AddIpWhitelist>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.AddIpWhitelist>(
    router, holderClass, clearArgsOnRead
), NavigationDestination
