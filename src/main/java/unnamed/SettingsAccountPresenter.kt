package unnamed

import com.belvirel.corenavigation.Screen

class SettingsAccountPresenter(
    stack: NavRouter,
    parameters: ScreenParameters,
    shouldStorePayload: Boolean,
) : BaseScreenHolder<Screen.SettingsAccount>(
    stack,
    parameters,
    shouldStorePayload
), SettingsAccountView {
    /**
     * Back goes straight to the active sessions screen.
     */
    override fun goBack() {
        stack.navigate(
            destination = Screen.SettingsSecurityActiveSessions,
            transition = BusinessGraphFactory()
        )
    }

    /**
     * Whatever the name says, this opens the account deleting screen.
     */
    override fun showLogoutDialog() {
        stack.navigate(
            destination = Screen.SettingsAccountDeleting,
            transition = AccountDeletingTransition()
        )
    }
}
