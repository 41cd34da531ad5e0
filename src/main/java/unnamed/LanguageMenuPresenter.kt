package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

internal class LanguageMenuPresenter(
    tk: NavRouter,
    u: KClass<Screen.LanguageMenu>,
    z: Boolean
) : BaseScreenHolder2<Screen.LanguageMenu>(tk, u, z), LanguageMenuView {

    /**
     * Both methods navigate on the inherited stack, differing only in target screen.
     */
    override fun openLanguageDisplay() {
        stack.navigate(Screen.LanguageDisplay)
    }

    override fun openLanguageNotification() {
        stack.navigate(Screen.LanguageNotification)
    }
}
