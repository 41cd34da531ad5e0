package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

/**
 * Binds SecurityEnableTwoFa navigation to the router; all three arguments pass straight to
 * BaseScreenHolder2. Once the app is enabled, or on back from the first step, the screen closes.
 */
class SecurityEnableTwoFaScreen(
    navRouter: NavRouter,
    clazz: KClass<Screen.SecurityEnableTwoFa>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.SecurityEnableTwoFa>(
    navRouter,
    clazz,
    clearArgsOnRead
), SecurityEnableTwoFaNavigation {

    override fun onEvent(effect: EnableTwoFaEffect) {
        navigateBack()
    }
}
