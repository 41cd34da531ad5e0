package unnamed

import com.belvirel.corenavigation.Screen

internal class LanguageMenuPresenter(
    tk: NavRouter,
    u: ScreenDependencies,
    z: Boolean
) : BaseScreenHolder2<Screen.LanguageMenu>(tk, u, z), LanguageMenuView {

    /**
     * Both methods navigate on the inherited stack, differing only in target screen and options.
     */
    override fun openLanguageDisplay() {
        stack.navigate(Screen.LanguageDisplay, SettingsGraphFactory(5))
    }

    override fun openLanguageNotification() {
        stack.navigate(Screen.LanguageNotification, BatchSuccessMapper(2))
    }
}
