package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * Screen receiver for Screen.Hub that also serves as its HubRouter.
 */
class HubScreenComponent(
    screenOwner: NavRouter,
    clazz: KClass<Screen.Hub>,
    built: Boolean,
) : BaseScreenHolder2<Screen.Hub>(
        screenOwner,
        clazz,
        built,
    ),
    HubRouter
