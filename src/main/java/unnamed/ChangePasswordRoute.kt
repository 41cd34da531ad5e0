package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * Forwards router, screen type and dialog flag unchanged to BaseScreenHolder2.
 */
class ChangePasswordRoute(
    router: NavRouter,
    screenType: KClass<Screen.SecurityPassword>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.SecurityPassword>(
    router,
    screenType,
    clearArgsOnRead
), ChangePasswordNavigation
