/*
 * Marker that carries a Screen.Withdrawal config; equality compares that config.
 */
package unnamed

import com.belvirel.corenavigation.Screen

data class Send(val config: Screen.Withdrawal) : Marker
