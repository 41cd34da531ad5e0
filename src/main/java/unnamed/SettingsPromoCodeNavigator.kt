/*
 * Binds NavigableView to the SettingsPromoCode screen type and adds no members.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface SettingsPromoCodeNavigator : NavigableView<Screen.SettingsPromoCode>
