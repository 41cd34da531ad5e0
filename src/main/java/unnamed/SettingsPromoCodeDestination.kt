package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * The promo code page's navigator. Adds no behaviour of its own. All handling comes from BaseScreenHolder2.
 */
class SettingsPromoCodeDestination(
    navRouter: NavRouter,
    key: KClass<Screen.SettingsPromoCode>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.SettingsPromoCode>(navRouter, key, clearArgsOnRead),
    SettingsPromoCodeNavigator
