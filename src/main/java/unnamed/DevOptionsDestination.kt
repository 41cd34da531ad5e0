package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Holds Screen.DevOptions and also serves as a WithdrawalScreenSource.
 */
class DevOptionsDestination(
    router: NavRouter,
    routeKey: RouteKey,
    callIsolated: Boolean
) : BaseScreenHolder2<Screen.DevOptions>(router, routeKey, callIsolated), WithdrawalScreenSource
