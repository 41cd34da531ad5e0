/*
 * A ReceiveAction that carries a ramp screen config; two instances are equal when their configs
 * are equal.
 */
package unnamed

import com.belvirel.corenavigation.Screen

data class ReceiveViaRamp(val config: Screen.ReceiveViaRamp) : ReceiveAction
