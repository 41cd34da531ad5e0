package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Passes router, screen type and enabled flag straight to the base holder and adds no members.
 */
internal class ConvertDetailsState(
    router: NavRouter,
    screenType: ScreenType,
    isEnabled: Boolean,
) : BaseScreenHolder2<Screen.ConvertDetails>(router, screenType, isEnabled), ConvertDetailsNavigator
