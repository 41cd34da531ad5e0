package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Forwards router, screen type and dialog flag unchanged to BaseScreenHolder.
 */
class SettingsAccountDeletingRoute(
    router: NavRouter,
    screenType: ScreenDescriptor,
    showDialog: Boolean
) : BaseScreenHolder<Screen.SettingsAccountDeleting>(
    router,
    screenType,
    showDialog
), SettingsAccountDeletingSink
