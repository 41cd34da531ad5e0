package unnamed

import com.belvirel.corenavigation.Screen

/**
 * Ties the navigable view to the two-factor enable screen; the screen's effects come to [onEvent].
 */
interface SecurityEnableTwoFaNavigation : NavigableView<Screen.SecurityEnableTwoFa> {
    fun onEvent(effect: EnableTwoFaEffect)
}
