package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * Forwards router, screen type and dialog flag unchanged to BaseScreenHolder2.
 */
class ChangePasswordRoute(
    router: NavRouter,
    screenType: KClass<Screen.SecurityPassword>,
    showDialog: Boolean
) : BaseScreenHolder2<Screen.SecurityPassword>(
    router,
    screenType,
    showDialog
), ChangePasswordNavigation
