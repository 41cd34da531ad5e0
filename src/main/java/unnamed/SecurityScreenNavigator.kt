/*
 * Declares the navigation the security settings screen needs: going back, opening the PIN code,
 * email or phone, notification, two-factor, password, security settings and OAuth login screens,
 * and handling SecurityEffect events.
 */
package unnamed

import com.belvirel.corenavigation.Screen

interface SecurityScreenNavigator : NavigableView<Screen.SettingsSecurity> {
    fun goBack()
    fun openPinCode(pinCode: Screen.PinCodeEnter)
    fun openEmailPhone(emailPhone: Screen.EmailPhone)
    fun openSecuritySettings()
    fun openNotifications(notifications: Screen.SettingsNotifications)
    fun openTwoFa(twoFa: Screen.SecurityTwoFa)
    fun openChangePassword()
    fun openOauthLogin()

    /** Carries out one of the security settings' events. */
    fun onEffect(effect: SecurityEffect)
}
