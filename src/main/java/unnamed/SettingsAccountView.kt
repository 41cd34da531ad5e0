/*
 * Navigable view for account settings that can go back and show a logout dialog.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface SettingsAccountView : NavigableView<Screen.SettingsAccount> {
    fun goBack()

    fun showLogoutDialog()
}
