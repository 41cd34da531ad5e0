package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Screen receiver for Screen.Hub that also serves as its HubRouter.
 */
class HubScreenComponent(
    screenOwner: ScreenOwner,
    clazz: U81,
    built: Boolean,
) : ScreenReceiver<Screen.Hub>(
        screenOwner,
        clazz,
        built,
    ),
    HubRouter
