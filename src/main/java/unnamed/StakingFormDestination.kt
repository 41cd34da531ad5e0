package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * Holder for Screen.StakingForm; checkByClass is passed unchanged to the base holder.
 */
class StakingFormDestination(router: NavRouter, screenClass: KClass<Screen.StakingForm>, checkByClass: Boolean) : BaseScreenHolder2<Screen.StakingForm>(router, screenClass, checkByClass), StakingFormNavigator
