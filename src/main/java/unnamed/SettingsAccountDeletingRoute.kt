package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * Forwards router, screen type and dialog flag unchanged to BaseScreenHolder2.
 */
class SettingsAccountDeletingRoute(
    router: NavRouter,
    screenType: KClass<Screen.SettingsAccountDeleting>,
    showDialog: Boolean
) : BaseScreenHolder2<Screen.SettingsAccountDeleting>(
    router,
    screenType,
    showDialog
), SettingsAccountDeletingSink
