/*
 * Navigation holder for the MerchantCurrencyParams screen that forwards router, screen class and
 * clearArgsOnRead to BaseScreenHolder2 and implements CoinParamsScreenConfig.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class MerchantCurrencyParamsRoute (router: NavRouter,
                                   clazz: KClass<Screen.MerchantCurrencyParams>,
                                   clearArgsOnRead: Boolean)
    : BaseScreenHolder2<Screen.MerchantCurrencyParams>(router, clazz, clearArgsOnRead),
    CoinParamsScreenConfig
