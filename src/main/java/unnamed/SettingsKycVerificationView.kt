/*
 * Binds the NavigableView contract to the Screen.SettingsKycVerification screen type and adds no
 * members.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface SettingsKycVerificationView : NavigableView<Screen.SettingsKycVerification>
