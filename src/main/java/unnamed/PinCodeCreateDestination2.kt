/*
 * Wraps a pin-code-create screen config, and its toString prints only that config.
 */
package unnamed

import com.belvirel.corenavigation.Screen

data class PinCodeCreateDestination2(
    val config: Screen.PinCodeCreate,
) : IPinCodeCreateDestination {
    override fun toString(): String = "PinCodeCreate(config=$config)"
}
