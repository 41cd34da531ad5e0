package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * Implements PayoutNavigator; router, screen class and modal flag go to the base holder.
 */
class PayoutApiHolder(
    router: NavRouter,
    kClass: KClass<Screen.PayoutApi>,
    isModalBottom: Boolean
) : PayoutNavigator, BaseScreenHolder2<com.belvirel.corenavigation.Screen.PayoutApi>(router, kClass, isModalBottom)
