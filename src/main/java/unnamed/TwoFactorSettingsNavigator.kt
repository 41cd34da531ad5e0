package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Navigation of the two-factor settings (Screen.SecurityTwoFa): back, and the screen's effects.
 */
interface TwoFactorSettingsNavigator : NavigableView<Screen.SecurityTwoFa> {
    fun onEvent(effect: SwitchInfoEffect)
}
