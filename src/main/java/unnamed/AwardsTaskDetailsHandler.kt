package unnamed

import com.belvirel.corenavigation.Screen

/**
 * All behaviour comes from CommonImpl, typed to the AwardsTaskDetails screen.
 */
class AwardsTaskDetailsHandler(
    router: NavRouter,
    screenType: U81,
    flag: Boolean
) : BaseScreenHolder.CommonImpl<Screen.AwardsTaskDetails>(router, screenType, flag),
    AwardsTaskDetailsCallback
