package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Ties navigation to the SettingsAccountDeleting screen and adds no members.
 */
interface SettingsAccountDeletingSink : NavigableView<Screen.SettingsAccountDeleting> {

}
