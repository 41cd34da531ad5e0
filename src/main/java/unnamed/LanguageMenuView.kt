package unnamed

import com.belvirel.corenavigation.Screen

/** Navigation from the language menu: the app language list or the notification language list. */
interface LanguageMenuView : NavigableView<Screen.LanguageMenu> {
    fun openLanguageDisplay()

    fun openLanguageNotification()
}
