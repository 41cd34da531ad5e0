/*
 * Binds BaseScreenHolder2 to the MerchantBrandChanging screen, forwarding router, screen key and
 * clear-on-read flag, and exposes it as MerchantBrandChangingHandler.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class MerchantBrandChangingNavigator(
    navRouter: NavRouter,
    screenKey: KClass<Screen.MerchantBrandChanging>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.MerchantBrandChanging>(navRouter, screenKey, clearArgsOnRead),
    MerchantBrandChangingHandler
