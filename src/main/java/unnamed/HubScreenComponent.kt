/*
 * Screen holder for Screen.Hub that passes its owner, class and clear-args flag to
 * BaseScreenHolder2 and serves as a HubRouter.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class HubScreenComponent(
    screenOwner: NavRouter,
    clazz: KClass<Screen.Hub>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.Hub>(
        screenOwner,
        clazz,
        clearArgsOnRead,
    ),
    HubRouter
