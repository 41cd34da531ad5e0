package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Binds the AddCoinRequest screen to its owner and route class.
 */
class AddCoinRequestForm(
    owner: ScreenOwner,
    routeClass: KClass<*>,
    flag: Boolean,
) : ScreenReceiver<Screen.AddCoinRequest>(owner, routeClass, flag), AddCoinRequestHandler
