package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * Screen holder typed to Screen.KycStopper; all arguments pass straight through.
 */
class KycStopperDestination(
    router: NavRouter,
    key: KClass<Screen.KycStopper>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.KycStopper>(
    router, key, clearArgsOnRead
), KycStopperRoute
