/*
 * Binds the ConnectTelegram screen type to the shared screen-holder base, passing the router, type
 * and args-clearing flag straight through.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class ConnectTelegramDestination(
    router: NavRouter,
    screenType: KClass<Screen.ConnectTelegram>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.ConnectTelegram>(router, screenType, clearArgsOnRead), ConnectTelegramRoute
