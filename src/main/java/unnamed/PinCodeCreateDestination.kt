/*
 * Navigation destination that carries a pin-code creation screen config. Its text form is
 * PinCodeCreate(config=…).
 */
package unnamed

import com.belvirel.corenavigation.Screen

data class PinCodeCreateDestination(
    val config: Screen.PinCodeCreate
) : NavDestination {
    override fun toString(): String = "PinCodeCreate(config=$config)"
}
