package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * Holder for Screen.StakingForm; clearArgsOnRead is passed unchanged to the base holder.
 */
class StakingFormDestination(router: NavRouter, screenClass: KClass<Screen.StakingForm>, clearArgsOnRead: Boolean) : BaseScreenHolder2<Screen.StakingForm>(router, screenClass, clearArgsOnRead), StakingFormNavigator
