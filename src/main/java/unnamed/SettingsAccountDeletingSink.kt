package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Ties navigation to the SettingsAccountDeleting screen; its one member leaves for sign-in.
 */
interface SettingsAccountDeletingSink : NavigableView<Screen.SettingsAccountDeleting> {
    /** The account is deleted and its session ended: the app leaves for sign-in. */
    fun navigateToSignIn()

}
