/*
 * Implements SecureWalletsScreen only by forwarding the router, screen class and clearArgsOnRead
 * to BaseScreenHolder2. It adds no members.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class SecureWalletsDestination(
    nav: NavRouter,
    screenKey: KClass<Screen.SecureWallets>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.SecureWallets>(
    nav,
    screenKey,
    clearArgsOnRead
), SecureWalletsScreen
