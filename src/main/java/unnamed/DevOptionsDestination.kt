/*
 * Passes the router, DevOptions route key and clear-args flag straight to BaseScreenHolder2, and
 * adds WithdrawalScreenSource.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class DevOptionsDestination(
    router: NavRouter,
    routeKey: KClass<Screen.DevOptions>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.DevOptions>(router, routeKey, clearArgsOnRead), WithdrawalScreenSource
