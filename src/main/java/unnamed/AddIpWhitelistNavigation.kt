package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Screen holder for Screen.AddIpWhitelist; it adds no members to its base class.
 */
class AddIpWhitelistNavigation(
    router: NavRouter,
    holderClass: U81,
    isOpenedOnTop: Boolean
) : BaseScreenHolder2<Screen.AddIpWhitelist>(
    router, holderClass, isOpenedOnTop
), NavigationDestination
