package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

internal class LanguageMenuPresenter(
    router: NavRouter,
    screenClass: KClass<Screen.LanguageMenu>,
    clearArgsOnRead: Boolean
) : BaseScreenHolder2<Screen.LanguageMenu>(router, screenClass, clearArgsOnRead), LanguageMenuView {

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
