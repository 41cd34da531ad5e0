package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Screen holder typed to Screen.KycStopper; all arguments pass straight through.
 */
class KycStopperDestination(
    router: NavRouter,
    key: ScreenKey,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.KycStopper>(
    router, key, clearArgsOnRead
), KycStopperRoute
