/*
 * Receive action carrying a Screen.GenerateAddress configuration, compared by that config.
 */
package unnamed

import com.belvirel.corenavigation.Screen

internal data class GenerateAddress(val config: Screen.GenerateAddress) : ReceiveAction
