package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Ties BaseScreenHolder2 to Screen.MerchantBrandChanging. It adds no members of its own.
 */
class MerchantBrandChangingNavigator(
    navRouter: NavRouter,
    screenKey: ScreenKey,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.MerchantBrandChanging>(navRouter, screenKey, clearArgsOnRead),
    MerchantBrandChangingHandler
