package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * All behaviour comes from BaseScreenHolder2, typed to the AwardsTaskDetails screen.
 */
class AwardsTaskDetailsHandler(
    router: NavRouter,
    screenType: KClass<Screen.AwardsTaskDetails>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.AwardsTaskDetails>(router, screenType, clearArgsOnRead),
    AwardsTaskDetailsCallback
