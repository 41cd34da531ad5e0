/*
 * Implements SettingsAccountView with navigation only: going back opens the active-sessions
 * screen, and asking for the logout dialog opens the account-deleting screen.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlin.reflect.KClass

class SettingsAccountPresenter(
    stack: NavRouter,
    screenClass: KClass<Screen.SettingsAccount>,
    clearArgsOnRead: Boolean,
) : BaseScreenHolder2<Screen.SettingsAccount>(
    stack,
    screenClass,
    clearArgsOnRead
), SettingsAccountView {
    override fun goBack() {
        stack.navigate(Screen.SettingsSecurityActiveSessions)
    }

    override fun showLogoutDialog() {
        stack.navigate(Screen.SettingsAccountDeleting)
    }
}
